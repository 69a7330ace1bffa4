/*
 * Robolectric test of the dashboard. It seeds three medications, one daily reminder and two intake
 * logs on the server, then waits for the figures and lists to load. It checks the counts, the
 * compliance and the expiration sections, and then checks that back must be pressed twice to exit.
 */
package com.example.leki

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    @Test
    fun showsTheServersFiguresAndTheLocalListsThenBackTwiceExits() {
        server.addMedication("Apap", packageSize = 60)
        val critical = server.addMedication("Ibuprom", packageSize = 10, daysAgo = 5)
        server.addMedication("Polopiryna", packageSize = 10, daysAgo = 15)
        // Days 1 to 7 at 00:00, so the reminder counts for today whatever the weekday.
        server.call("POST", "reminders", """{"id_lek":$critical,"czas_przyjecia":"00:00","dni_tygodnia":"1,2,3,4,5,6,7"}""")
        // One taken and one missed log give the expected 50% compliance.
        server.call("POST", "intake/log", """{"id_lek":$critical,"czy_przyjeto":1}""")
        server.call("POST", "intake/log", """{"id_lek":$critical,"czy_przyjeto":0}""")

        val main = server.launchLoggedIn()
        // Statistics come first; the lists and today's count follow, so the wait covers the last of them.
        Screen.waitFor { Screen.find<TextView>(main, "tvTodayRemindersCount").text == "1" && Screen.texts(main).count { it == "Ibuprom" } == 2 }
        val texts = Screen.texts(main)
        assertEquals("3", Screen.find<TextView>(main, "tvTotalMedications").text)
        assertEquals("50%", Screen.find<TextView>(main, "tvCompliancePercent").text)
        assertEquals("1", Screen.find<TextView>(main, "tvTodayRemindersCount").text)
        assertTrue(texts.toString(), texts.contains("Zostało 5 dni"))          // upcoming expirations
        assertTrue(texts.toString(), texts.contains("Zapas skończył się 5 dni temu"))
        assertEquals(2, texts.count { it == "Ibuprom" })                        // critical and upcoming
        assertTrue(texts.contains("Polopiryna"))                                 // expired section

        // The first back only shows the hint toast; the second finishes the activity.
        main.onBackPressed()
        assertEquals("Naciśnij powrót jeszcze raz, aby zamknąć aplikację", Screen.toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
