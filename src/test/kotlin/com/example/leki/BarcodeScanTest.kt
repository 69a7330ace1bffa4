/*
 * Robolectric tests of barcode scanning against a TestServer. Each test seeds the server, starts
 * the app logged in, points the camera at a generated EAN-13 picture through the leki.camera.image
 * system property, and navigates to the scan screen. The tests cover updating the stock of an
 * owned medication, an activity recreated while its action dialog is open, and adding a code found
 * in the medicine table versus an unknown code. Results are checked on screen and in the server's
 * medication records.
 */
package com.example.leki

import android.Manifest
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.Pictures
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {
    /**
     * A fresh server for each test, stopped in tearDown.
     */
    private val server = TestServer()

    /**
     * Grants CAMERA to the application before each test, so the scan screen can use the camera
     * without a permission request.
     */
    @Before fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @After fun tearDown() {
        // Clearing the property keeps one test's picture from carrying into the next.
        System.clearProperty("leki.camera.image")
        server.stop()
    }

    /** Shows the camera a picture of [code] and opens the scan screen. */
    private fun scan(main: MainActivity, code: String) {
        System.setProperty("leki.camera.image", Pictures.ean13(code).path)
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_barcode_scan)
    }

    /**
     * Finds the server record whose kod_kreskowy equals code. Records with a JSON null barcode are
     * skipped, since asString would reject them.
     */
    private fun serverMedication(code: String) = server.medications().firstOrNull { !it["kod_kreskowy"].isJsonNull && it["kod_kreskowy"].asString == code }

    @Test
    fun aCodeOfOwnMedicationOpensItsActionsAndUpdateStockAddsAPackageOnTheServer() {
        // Seeded with one package, so adding the default single package must leave 2.
        server.addMedication("Apap", packages = 1, barcode = "5909991000011")
        val main = server.launchLoggedIn()
        scan(main, "5909991000011")
        assertTrue(Screen.waitFor { Screen.texts(main).containsAll(listOf("Apap", "Aktualizuj zapas")) })

        Screen.click(main, "btnUpdateStock")
        Screen.tap(main, "Aktualizuj")                                        // one more package (the default)
        assertTrue(Screen.waitFor { Screen.toast() == "Zapas zaktualizowany (+1 opakowań)" })
        assertEquals(2, serverMedication("5909991000011")!!["ilosc_zakupionych_opakowan"].asInt)
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_dashboard })
    }

    @Test
    fun anActionDialogRecreatedWithItsActivityClosesRatherThanShowNothing() {
        server.addMedication("Apap", barcode = "5909991000011")
        val activity = server.launchLoggedInController()
        // launchLoggedInController returns the controller, so the activity can be recreated later.
        scan(activity.get(), "5909991000011")
        assertTrue(Screen.waitFor { Screen.texts(activity.get()).contains("Aktualizuj zapas") })

        System.clearProperty("leki.camera.image")                             // the camera sees nothing now
        activity.recreate()                                                   // e.g. the phone is turned
        Screen.idle(1000)
        // The screen reopens its dialog from the kept result; the restored one, with no medication, is gone.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // Apap's name on screen shows that the reopened dialog belongs to the scanned medication.
        assertTrue(Screen.texts(activity.get()).contains("Apap"))
    }

    @Test
    fun aDatabaseCodeIsAddedFromTheDatabaseAndAnUnknownCodeIsAddedAsNew() {
        val main = server.launchLoggedIn()

        scan(main, "5909991000028")                                           // Ibuprom, only in the medicine table
        assertTrue(Screen.waitFor { Screen.texts(main).contains("Dodaj z bazy") })
        // The package size and doses per day are filled in before adding. The server record must
        // then carry the name from the medicine table.
        Screen.click(main, "btnAddFromBaza")
        Screen.type(main, "etPackageSize", "24")
        Screen.type(main, "etDosesPerDay", "2")
        Screen.tap(main, "Dodaj")
        assertTrue(Screen.waitFor { main.currentDestination() == R.id.navigation_dashboard })
        assertEquals("Ibuprom", serverMedication("5909991000028")!!["nazwa"].asString)

        scan(main, "5901234123457")                                           // unknown: searched, then offered as new
        assertTrue(Screen.waitFor { Screen.texts(main).contains("Dodaj nowy lek") })
        Screen.tap(main, "Anuluj")
        Screen.click(main, "btnRetry")                                        // the same code is read again
        assertTrue(Screen.waitFor { Screen.texts(main).contains("Dodaj nowy lek") })
        Screen.type(main, "etPackageSize", "30")
        Screen.tap(main, "Dodaj")                                             // no name yet: the dialog stays
        assertEquals("Wypełnij wszystkie wymagane pola", Screen.toast())
        Screen.type(main, "etMedicationName", "Witamina C")
        Screen.tap(main, "Dodaj")
        // The new record is looked up by the scanned code, so it must have been saved with that
        // barcode.
        assertTrue(Screen.waitFor { serverMedication("5901234123457")?.get("nazwa")?.asString == "Witamina C" })
    }
}
