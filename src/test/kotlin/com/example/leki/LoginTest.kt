/*
 * Robolectric test of logging in. A wrong password must show the server's message on the password
 * field and stay on login. The right password must open the dashboard and store a key that the
 * app's ApiClient can use. Meanwhile the messages published to OkHttpClient's java.util.logging
 * logger are collected, to check that requests are logged without the password or the issued key.
 */
package com.example.leki

import com.example.leki.data.api.ApiClient
import com.example.leki.util.Prefs
import com.google.android.material.textfield.TextInputLayout
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.Screen
import stubs.server.LekiServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    @Test
    fun wrongPasswordShowsTheServersMessageThenTheRightOneOpensTheDashboard() {
        val logged = mutableListOf<String>()                                   // what the HTTP log writes
        // The handler below adds each published record's message to logged.
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        logger.addHandler(handler)
        logger.level = Level.INFO                                              // as a device's log takes it
        // Started without a stored login, so the app must land on the login destination.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.waitFor { main.currentDestination() == R.id.navigation_login }

        Screen.type(main, "etUsername", LekiServer.USERNAME)
        Screen.type(main, "etPassword", "zle-haslo")
        Screen.click(main, "btnLogin")
        Screen.waitFor { Screen.find<TextInputLayout>(main, "tilPassword").error != null }
        assertEquals("Nieprawidłowa nazwa użytkownika lub hasło", Screen.find<TextInputLayout>(main, "tilPassword").error)
        assertEquals(R.id.navigation_login, main.currentDestination())

        Screen.type(main, "etPassword", LekiServer.PASSWORD)
        Screen.click(main, "btnLogin")
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_dashboard })
        // A new Prefs on the same application reads the preferences file the app wrote.
        val prefs = Prefs(RuntimeEnvironment.getApplication())
        assertTrue(prefs.isLoggedIn())
        // The stored key is the one the server issued: the app's own client is let in with it.
        assertEquals("success", runBlocking { ApiClient(prefs).medicationApi.getMedications() }.body()?.status)
        // The requests are logged, but neither the password nor the key that the server issued.
        assertTrue(logged.any { "auth/login" in it })
        // The failure message lists everything logged, to show which message held the secret.
        assertFalse(logged.toString(), logged.any { LekiServer.PASSWORD in it || prefs.getApiKey() in it })
        // Removing the handler and resetting the level keep later tests from writing into this
        // list.
        logger.removeHandler(handler)
        logger.level = null
    }
}
