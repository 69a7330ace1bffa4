/*
 * Robolectric test of the intake history screen. Intakes are logged on the server a chosen number
 * of days back, and the screen is opened from the dashboard. A new intake is saved through the
 * screen's form, and the totals are checked under each period filter.
 */
package com.example.leki

import android.widget.TextView
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class IntakeHistoryTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    /**
     * Posts an intake dated daysAgo days before today at 08:00; taken is 1 for taken and 0 for
     * missed.
     */
    private fun log(medication: Int, daysAgo: Long, taken: Int) = server.call("POST", "intake/log",
        """{"id_lek":$medication,"czy_przyjeto":$taken,"data_przyjecia":"${LocalDate.now().minusDays(daysAgo)}","czas_przyjecia":"08:00"}""")

    @Test
    fun addsAnIntakeAndSeesItListedThenFiltersByPeriod() {
        val apap = server.addMedication("Apap")
        // Logs at three, twenty and sixty days back: two taken and one missed.
        log(apap, 3, 1); log(apap, 20, 0); log(apap, 60, 1)
        val main = server.launchLoggedIn()
        Screen.click(main, "tvTodayIntakeStatus")
        assertEquals(R.id.navigation_intake_history, main.currentDestination())
        val total = { main.findViewById<TextView>(R.id.tvTotalIntakes)?.text.toString() }
        Screen.waitFor { total() == "3" }

        Screen.click(main, "fabAddIntake")
        Screen.type(main, "etMedicationName", "apap")
        Screen.type(main, "etNotes", "po śniadaniu")
        Screen.click(main, "btnSave")
        Screen.waitFor { total() == "4" }
        // With today's taken intake added there are 4 intakes: 3 taken and 1 missed, and 3 of 4
        // gives 75%.
        assertTrue(Screen.texts(main).containsAll(listOf("4", "3", "1", "75%")))   // total, taken, missed, compliance
        val logged = server.call("GET", "intake/history")["data"].asJsonArray.first().asJsonObject
        assertEquals("$apap 1 po śniadaniu", "${logged["id_lek"]} ${logged["czy_przyjeto"]} ${logged["notatka"].asString}")

        // The filters widen step by step. Today holds 1, the week adds the 3-day log, the month
        // adds the 20-day log, and all adds the 60-day log.
        val filtered = listOf("btnToday", "btnWeek", "btnMonth", "btnAll").map { Screen.click(main, it); total() }
        assertEquals(listOf("1", "2", "3", "4"), filtered)
        Screen.click(main, "btnToday")
        assertTrue(Screen.waitFor { Screen.texts(main).containsAll(listOf("Apap", "${LocalDate.now()}", "✓ Przyjęty", "po śniadaniu", "100%")) })

        // Reloading after another intake keeps today's figures: two intakes, not all five.
        Screen.click(main, "fabAddIntake")
        Screen.type(main, "etMedicationName", "apap")
        Screen.click(main, "btnSave")
        // Waits for the total to leave 1, then requires exactly 2.
        Screen.waitFor { total() != "1" }
        assertEquals("2", total())
    }
}
