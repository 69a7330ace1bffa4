/*
 * Runs the app's background workers one at a time through runWorker, with the test user's key
 * saved. It checks what each leaves behind: the local Room database after a sync, notifications
 * about expired medications, and cart items with calendar events from the auto-cart worker.
 * runWorker waits until each run finishes, so the checks that follow see its full effect.
 */
package com.example.leki

import android.provider.CalendarContract
import androidx.room.Room
import androidx.work.WorkInfo
import com.example.leki.background.AutoCartWorker
import com.example.leki.data.database.AppDatabase
import com.example.leki.service.ExpiredMedicationsWorker
import com.example.leki.service.SyncWorker
import com.example.leki.util.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.CalendarProviderStub

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    /**
     * Saves the server's API key as the app's stored key, so the workers call the server as the
     * test user.
     */
    private fun loggedIn() = Prefs(RuntimeEnvironment.getApplication()).saveApiKey(server.apiKey)

    @Test
    fun syncWorkerFillsTheLocalDatabaseFromTheServer() {
        loggedIn()
        val id = server.addMedication("Apap")
        server.call("POST", "reminders", """{"id_lek":$id,"czas_przyjecia":"08:00"}""")
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(SyncWorker::class.java))

        // A second Room instance on the same file name reads what the worker wrote; it is closed
        // after the checks.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "leki_database").build()
        runBlocking {
            assertEquals(listOf("Apap"), db.medicationDao().getAllMedicationsList().map { it.name })
            assertEquals(listOf("08:00"), db.reminderDao().getAllRemindersList().map { it.time })
            // 08:00 falls between 07:30 and 09:00.
            assertEquals(listOf("08:00"), db.reminderDao().getRemindersBetweenTimes("07:30", "09:00").map { it.time })
        }
        db.close()
    }

    @Test
    fun expiredWorkerNotifiesOnlyAboutExpiredMedications() {
        loggedIn()
        server.addMedication("Apap")
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(ExpiredMedicationsWorker::class.java))
        // A fresh 30-day stock is not expired, so nothing is posted.
        assertTrue(postedNotifications().isEmpty())

        server.addMedication("Polopiryna", packageSize = 10, daysAgo = 15)
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(ExpiredMedicationsWorker::class.java))
        // Notifications add up across runs, so a total of one means the second run posted exactly
        // Polopiryna's.
        assertEquals(1, postedNotifications().size)
        assertTrue(postedNotifications().single().contains("Polopiryna"))
    }

    @Test
    fun autoCartPutsMedicationsWithAWeekOrLessInTheCart() {
        loggedIn()
        val calendar = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY)
        // 5 units at one dose a day last 5 days, which is within a week; Apap's 30 days are not.
        val low = server.addMedication("Ibuprom", packageSize = 5)
        server.addMedication("Apap", packageSize = 30)
        // Syncs first so the local database holds both medications before the auto-cart run; the
        // sync's own result is not checked.
        runWorker(SyncWorker::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(AutoCartWorker::class.java))

        val cart = server.call("GET", "cart")["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(low), cart.map { it["id_lek"].asInt })
        assertEquals("wysoka", cart.single()["priorytet"].asString)
        // The priority and the note mark the automatic add and the 5 days left.
        assertEquals("Automatycznie dodane - zostało 5 dni", cart.single()["notatka"].asString)
        assertEquals(listOf("Kup lek: Ibuprom"), calendar.events.map { it.getAsString(CalendarContract.Events.TITLE) })
    }
}
