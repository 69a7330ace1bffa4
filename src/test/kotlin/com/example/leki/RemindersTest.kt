/*
 * Exercises the reminders screen: overdue counting, adding through the dialog with a medication
 * chosen in advance, deleting from a row's menu, and editing while keeping the chosen weekdays.
 * Each step checks the shown text first and then the reminder fields the server stored, read
 * through server.call. A wait follows every action, because the lists and dialogs update
 * asynchronously.
 */
package com.example.leki

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    @Test
    fun addsAReminderInTheDialogThenDeletesItFromTheRowsMenu() {
        val apap = server.addMedication("Apap")
        val ibuprom = server.addMedication("Ibuprom")
        // This reminder counts as overdue, so Ibuprom shows in both the overdue section and the
        // list.
        server.call("POST", "reminders", """{"id_lek":$ibuprom,"czas_przyjecia":"00:00"}""")
        val main = server.launchLoggedIn()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_reminders
        // The lists fill after their diff, so the wait covers them and not only the count.
        Screen.waitFor { main.findViewById<TextView>(R.id.tvOverdueCount)?.text == "1" && Screen.texts(main).count { it == "Ibuprom" } == 2 }
        assertEquals(2, Screen.texts(main).count { it == "Ibuprom" })             // overdue section and list

        // Apap, the medication without a reminder, is chosen for the user; evening, Mon-Sat, 15 min before.
        Screen.click(main, "fabAdd")
        Screen.waitFor { Screen.find<TextView>(main, "actvMedicationName").text.toString() == "Apap" }
        Screen.tap(main, "Wieczór 20:00")
        Screen.click(main, "switchDaily")
        Screen.tap(main, "So")
        Screen.tap(main, "15 min")
        Screen.click(main, "btnSave")
        // Days are stored as numbers with Monday as 1, so Monday to Saturday gives 1,2,3,4,5,6.
        assertTrue(Screen.waitFor { Screen.texts(main).containsAll(listOf("2 aktywnych przypomnień", "Apap", "20:00", "Dni: 1,2,3,4,5,6")) })
        val added = server.call("GET", "reminders")["data"].asJsonArray.map { it.asJsonObject }.single { it["id_lek"].asInt == apap }
        // The time, the days and the 15-minute offset all reach the server.
        assertEquals("20:00 1,2,3,4,5,6 15", "${added["czas_przyjecia"].asString} ${added["dni_tygodnia"].asString} ${added["offset_minuty"].asInt}")

        // Every medication has a reminder now, so nothing is chosen and saving asks for one.
        Screen.click(main, "fabAdd")
        Screen.click(main, "btnSave")
        // With no medication chosen, the save is refused with a toast.
        assertEquals("❌ Wybierz lek z listy", Screen.toast())
        Screen.click(main, "btnCancel")

        // Tapping the row opens its menu dialog.
        Screen.tap(main, "Apap")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)   // "Usuń"
        Screen.idle(300)
        // Confirms the deletion.
        Screen.tap(main, "Usuń")
        Screen.waitFor { !Screen.texts(main).contains("Apap") }
        assertFalse(Screen.texts(main).contains("Apap"))
        // Only Ibuprom's reminder is left on the server.
        assertEquals(1, server.call("GET", "reminders")["data"].asJsonArray.size())
    }

    @Test
    fun theTypedMedicationIsSavedAndAnEditKeepsTheChosenDays() {
        server.addMedication("Apap")
        val ibuprom = server.addMedication("Ibuprom")
        val main = server.launchLoggedIn()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_reminders
        Screen.waitFor { Screen.texts(main).contains("Brak aktywnych przypomnień") }

        Screen.click(main, "fabAdd")
        Screen.waitFor { Screen.find<TextView>(main, "actvMedicationName").text.toString() == "Apap" }
        Screen.type(main, "actvMedicationName", "Ibuprom")                     // typed over the suggestion
        Screen.click(main, "switchDaily")                                      // Mon-Fri are checked
        // Each tap toggles a day: Monday to Friday go off and Saturday and Sunday come on, which
        // leaves 6,7.
        listOf("Pn", "Wt", "Śr", "Cz", "Pt", "So", "Nd").forEach { Screen.tap(main, it) }
        Screen.click(main, "btnSave")
        // Fetches again on every call, so it reads the server's current state; single() needs
        // exactly one reminder.
        val reminder = { server.call("GET", "reminders")["data"].asJsonArray.single().asJsonObject }
        assertTrue(Screen.waitFor { Screen.texts(main).containsAll(listOf("Ibuprom", "Dni: 6,7")) })
        // The id is compared in its JSON text form.
        assertEquals("$ibuprom 6,7", "${reminder()["id_lek"]} ${reminder()["dni_tygodnia"].asString}")

        Screen.tap(main, "Ibuprom")
        // Edit opens the form filled with this reminder.
        Screen.tap(main, "Edytuj")
        Screen.waitFor { Screen.find<View>(main, "layoutDaysOfWeek").visibility == View.VISIBLE }   // the reminder is loaded
        Screen.click(main, "btnSave")
        assertTrue(Screen.waitFor { Screen.toast() == "✅ Przypomnienie zaktualizowane" })
        // Saving without changes keeps 6,7 rather than returning to the Monday-to-Friday set.
        assertEquals("6,7", reminder()["dni_tygodnia"].asString)
    }
}
