package com.example.leki

import androidx.navigation.Navigation
import com.example.leki.util.Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.host.Screen
import stubs.server.LekiServer

/**
 * The replacement server for one test: the app is pointed at it, the user has an API key on it,
 * and data can be put in through its REST API.
 */
class TestServer {
    init {
        // WorkManager keeps its instance in a static field, which outlives the previous test's
        // application in this JVM: the next getInstance builds one for this test's application.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
    private val server = LekiServer()
    private val url = server.start().also { System.setProperty("leki.api.url", it) }
    private var key: String? = null
    val apiKey: String = call("POST", "auth/login",
        """{"username":"${LekiServer.USERNAME}","password":"${LekiServer.PASSWORD}"}""")["data"].asJsonObject["api_key"].asString
        .also { key = it }

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        key?.let { connection.setRequestProperty("X-API-Key", it) }
        body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser().parse(stream.bufferedReader().readText()).asJsonObject
    }

    /** A medication bought [daysAgo] days ago; returns its id. */
    fun addMedication(name: String, dosage: String = "500 mg", packageSize: Int = 30, packages: Int = 1,
                      dosesPerDay: Int = 1, daysAgo: Long = 0, barcode: String? = null): Int =
        call("POST", "medications", """{"nazwa":"$name","dawka_leku":"$dosage","ilosc_w_opak":$packageSize,
            "ilosc_zakupionych_opakowan":$packages,"ilosc_dawkowan":$dosesPerDay,"schemat_dawkowania":"codziennie",
            "data_zakupu":"${LocalDate.now().minusDays(daysAgo)}"${barcode?.let { ",\"kod_kreskowy\":\"$it\"" } ?: ""}}""")["data"]
            .asJsonObject["id"].asInt

    /** The medications as the server's list gives them. */
    fun medications(): List<JsonObject> = call("GET", "medications")["data"].asJsonArray.map { it.asJsonObject }

    fun medication(id: Int): JsonObject = medications().single { it["id_lek"].asInt == id }

    /** Starts the app as a user who logged in before: splash, sync, then the dashboard. */
    fun launchLoggedIn(): MainActivity = launchLoggedInController().get()

    /** The same start, keeping the activity's controller (to recreate it, as a turned phone does). */
    fun launchLoggedInController(): ActivityController<MainActivity> {
        Prefs(RuntimeEnvironment.getApplication()).saveApiKey(apiKey)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.waitFor { controller.get().currentDestination() == R.id.navigation_dashboard }
        Screen.idle(1000)
        return controller
    }

    fun stop() = server.stop()
}

fun MainActivity.currentDestination(): Int? =
    Navigation.findNavController(this, R.id.nav_host_fragment_activity_main).currentDestination?.id

/** Runs [worker] once through the app's WorkManager (the application's configuration) and waits for its end. */
fun runWorker(worker: Class<out androidx.work.ListenableWorker>): androidx.work.WorkInfo.State {
    val workManager = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
    val request = androidx.work.OneTimeWorkRequest.Builder(worker).build()
    workManager.enqueue(request)
    val state = { workManager.getWorkInfoById(request.id).get()?.state }
    Screen.waitFor(20000) { state()?.isFinished == true }
    return state()!!
}

/** The texts of the notifications the app has posted. */
fun postedNotifications(): List<String> =
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        .allNotifications.map { org.robolectric.Shadows.shadowOf(it).let { n -> "${n.contentTitle} | ${n.contentText}" } }
