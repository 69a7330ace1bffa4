/*
 * Drives the medications screens of a Robolectric-run MainActivity against a TestServer seeded per
 * test, and checks both what the list, form and detail views show and what the server holds
 * afterwards. Each test seeds medications with server.addMedication, then opens the list with
 * openMedications or openDetail. It acts through Screen helpers and reads the visible rows from
 * the RecyclerView adapter through names and shows. Loading and list diffs finish asynchronously,
 * so every check after an action goes through Screen.waitFor or shows, which wait before they
 * assert. The server is stopped after each test in tearDown.
 */
package com.example.leki

import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.ui.medications.MedicationAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.host.CalendarProviderStub
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class MedicationsTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own server and seeded
     * data never carries over.
     */
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    @Test
    fun listShowsTheServersMedicationsSearchNarrowsItAndDeleteRemovesOnTheServer() {
        server.addMedication("Apap", packageSize = 60)
        // Ten units bought fifteen days ago, at one dose a day, ran out five days ago, so this row
        // is expired.
        server.addMedication("Polopiryna", packageSize = 10, daysAgo = 15)
        val main = openMedications(2)
        val texts = Screen.texts(main)
        // With 60 units at the default one dose a day, both the stock and the days left are 60.
        assertTrue(texts.toString(), texts.containsAll(listOf("Leki: 2", "Apap", "Zapas: 60", "Dni: 60")))

        // The search ignores case, since "polo" still matches Polopiryna.
        Screen.type(main, "etSearch", "polo")
        shows(main, "Polopiryna")
        // The row's cart button opens a view that names this medication; it is cancelled, so
        // nothing is added.
        row(main, 0).findViewById<View>(R.id.btnAddToCart).performClick()
        Screen.idle(500)
        assertEquals("Polopiryna", Screen.find<TextView>(main, "tvMedicationName").text)
        Screen.click(main, "btnCancel")

        // A long press opens the delete choice, and the idle lets it appear before "Usuń" is
        // tapped.
        row(main, 0).performLongClick()
        Screen.idle(300)
        Screen.tap(main, "Usuń")
        shows(main)
        assertTrue(Screen.texts(main).contains("Brak leków"))
        // The deletion reached the server, not only the list.
        assertEquals(listOf("Apap"), server.medications().map { it["nazwa"].asString })
    }

    @Test
    fun addEditShowsFieldErrorsCreatesOnTheServerAndTheListShowsAnEdit() {
        // The id is kept to check the edit on the server at the end.
        val apap = server.addMedication("Apap")
        val main = openMedications(1)
        Screen.click(main, "fabAdd")
        assertEquals(R.id.navigation_add_edit_medication, main.currentDestination())
        // Saving the empty form flags both required text fields.
        Screen.click(main, "btnSave")
        assertEquals("Wymagane", Screen.find<TextInputLayout>(main, "tilName").error)
        assertEquals("Wymagane", Screen.find<TextInputLayout>(main, "tilDosage").error)

        Screen.type(main, "etName", "Witamina C")
        Screen.type(main, "etDosage", "1000 mg")
        Screen.type(main, "etPackageSize", "99999999999")                     // more than an Int holds
        Screen.type(main, "etDosesPerDay", "2")
        Screen.click(main, "btnSave")
        // A package size that doesn't fit an Int is reported like a missing one.
        assertEquals("Wymagane", Screen.find<TextInputLayout>(main, "tilPackageSize").error)
        Screen.type(main, "etPackageSize", "30")
        Screen.type(main, "etPackagesPurchased", "2")
        Screen.type(main, "etNotes", "po jedzeniu")
        Screen.click(main, "btnSave")
        // A valid save returns to the list by itself.
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_medications })
        // The list is in name order, as in the other tests, so the new medication comes after
        // Apap.
        shows(main, "Apap", "Witamina C")
        val created = server.medications().single { it["nazwa"].asString == "Witamina C" }
        // Every typed field reaches the server; the numbers are read back as strings through
        // asString.
        assertEquals(listOf("1000 mg", "30", "2", "2", "po jedzeniu"),
            listOf("dawka_leku", "ilosc_w_opak", "ilosc_dawkowan", "ilosc_zakupionych_opakowan", "uwagi").map { created[it].asString })

        // Row 0 is Apap; the edit loads it into the same form, hence the wait for its name.
        row(main, 0).findViewById<View>(R.id.btnEdit).performClick()
        assertTrue(Screen.waitFor { main.findViewById<TextView>(R.id.etName)?.text.toString() == "Apap" })
        Screen.type(main, "etDosage", "1 g")
        Screen.click(main, "btnSave")
        // The wait needs both the return to the list and the new dosage shown.
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_medications && Screen.texts(main).contains("1 g") })
        assertEquals("1 g", server.medication(apap)["dawka_leku"].asString)
    }

    @Test
    fun detailShowsTheMedicationAndItsOptionsAddItToTheServersCartAndTheCalendar() {
        // Registers a stub under the calendar authority, so the app's calendar inserts land in
        // calendar.events.
        val calendar = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY)
        val apap = server.addMedication("Apap")
        val main = openDetail()
        assertEquals("Dawka: 500 mg", Screen.find<TextView>(main, "tvDosage").text)
        // The default 30 units at one dose a day last 30 days, so the end date is today plus 30.
        assertEquals("Zapas: 30 (koniec ~${LocalDate.now().plusDays(30)})", Screen.find<TextView>(main, "tvStock").text)

        Screen.click(main, "btnOptions")
        Screen.click(main, "btnAddToCart")
        assertTrue(Screen.waitFor { Screen.toast() == "✅ Dodano do koszyka" })
        val item = server.call("GET", "cart")["data"].asJsonArray.single().asJsonObject
        // The cart entry points at Apap with one package.
        assertEquals(listOf(apap, 1), listOf(item["id_lek"].asInt, item["ilosc_opakowan"].asInt))

        Screen.idle(1600)
        Screen.click(main, "btnOptions")
        Screen.click(main, "btnAddToCalendar")
        assertTrue(Screen.waitFor { Screen.toast() == "✅ Dodano do kalendarza" })
        // Exactly one event was written, titled with the medication's name.
        assertEquals(listOf("Kup lek: Apap"), calendar.events.map { it.getAsString(CalendarContract.Events.TITLE) })
    }

    @Test
    fun optionsRefuseToPutInTheCartAMedicationWithNoPackagesBought() {
        // No packages are bought, so the cart add must be refused.
        server.addMedication("Apap", packages = 0)
        val main = openDetail()
        Screen.click(main, "btnOptions")
        Screen.click(main, "btnAddToCart")
        assertTrue(Screen.waitFor { Screen.find<TextView>(main, "tvStatus").text.startsWith("❌") })
        assertEquals("❌ Błąd: Błąd: Ilość opakowań musi być większa niż 0", Screen.find<TextView>(main, "tvStatus").text)
        // The refusal shows in the status line, and the server's cart stays empty.
        assertEquals(0, server.call("GET", "cart")["data"].asJsonArray.size())
    }

    @Test
    fun chipsFilterByStatusAndSevenDaysSortOrdersAndSearchMatchesTheDosageToo() {
        server.addMedication("Apap", packageSize = 60)                                   // 60 days left
        server.addMedication("Ibuprom", dosage = "200 mg", packageSize = 10, daysAgo = 3) // 7 days: critical
        server.addMedication("Rutinoscorbin", packageSize = 20, daysAgo = 12)            // 8 days
        server.addMedication("Polopiryna", packageSize = 10, daysAgo = 15)               // expired
        val main = openMedications(4)
        // The default order is by name.
        shows(main, "Apap", "Ibuprom", "Polopiryna", "Rutinoscorbin")

        // Active drops only the expired row. Critical keeps only Ibuprom, so 7 days counts as
        // critical and 8 does not.
        Screen.click(main, "chipActive"); shows(main, "Apap", "Ibuprom", "Rutinoscorbin")
        Screen.click(main, "chipExpired"); shows(main, "Polopiryna")
        Screen.click(main, "chipCritical"); shows(main, "Ibuprom")
        Screen.click(main, "chipAll")

        sortBy(main, "Nazwa Z-A"); shows(main, "Rutinoscorbin", "Polopiryna", "Ibuprom", "Apap")
        // Fewest days first: Polopiryna at minus five, then 7, 8 and 60.
        sortBy(main, "Najmniej dni zapasu"); shows(main, "Polopiryna", "Ibuprom", "Rutinoscorbin", "Apap")
        sortBy(main, "Najwięcej dni zapasu"); shows(main, "Apap", "Rutinoscorbin", "Ibuprom", "Polopiryna")
        // Under status order only the expired row's place, last, is pinned.
        sortBy(main, "Status")
        assertEquals("Polopiryna", names(main).last())

        // The search also matches the dosage, and ignores case.
        Screen.type(main, "etSearch", "200 MG"); shows(main, "Ibuprom")
    }

    /**
     * Waits for both the destination and the row count, because the list fills after the screen
     * appears. count must equal the seeded medications, or the wait times out and the assertion
     * fails.
     */
    private fun openMedications(count: Int): MainActivity {
        val main = server.launchLoggedIn()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_medications
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_medications && names(main).size == count })
        Screen.idle(300)
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar).visibility)   // loading ends with the list
        return main
    }

    /**
     * Opens the only row's detail. It waits for the options button and for the name, since the
     * detail loads after navigation.
     */
    private fun openDetail(): MainActivity {
        val main = openMedications(1)
        row(main, 0).performClick()
        assertTrue(Screen.waitFor { main.findViewById<View>(R.id.btnOptions) != null && Screen.find<TextView>(main, "tvName").text == "Apap" })
        return main
    }

    /**
     * Reads the names from the adapter's current list rather than from laid-out rows. The result
     * is empty while the list view isn't on screen.
     */
    private fun names(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.rvMedications)?.adapter as MedicationAdapter?)?.currentList.orEmpty().map { it.name }

    /**
     * The wait's result is ignored, so on a timeout the assertion reports the list that was
     * actually shown.
     */
    private fun shows(main: MainActivity, vararg expected: String) {
        Screen.waitFor(3000) { names(main) == expected.toList() }
        assertEquals(expected.toList(), names(main))
    }

    /**
     * The row must be laid out; the !! fails the test if that position has no view holder.
     */
    private fun row(main: MainActivity, position: Int): View =
        Screen.find<RecyclerView>(main, "rvMedications").findViewHolderForAdapterPosition(position)!!.itemView

    private fun sortBy(main: MainActivity, label: String) {
        Screen.click(main, "btnSort")
        Screen.tap(main, label)
    }
}
