package com.example.leki

import com.example.leki.data.api.ApiClient
import com.example.leki.util.Prefs
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        val prefs = Prefs(RuntimeEnvironment.getApplication())
        assertTrue(prefs.isLoggedIn())
        // The stored key is the one the server issued: the app's own client is let in with it.
        assertEquals("success", runBlocking { ApiClient(prefs).medicationApi.getMedications() }.body()?.status)
    }
}
