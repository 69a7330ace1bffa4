/*
 * Seeds four medications, one in each stock status, plus intake logs for one of them. It then
 * checks the stats screen's figures, a pull-to-refresh that picks up a new medication, and the
 * export button.
 */
package com.example.leki

import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val server = TestServer()

    @After fun tearDown() = server.stop()

    @Test
    fun showsTheServersFiguresThenRefreshesAndExports() {
        // 48 units with 20 used leave 28 days, the "Zostało 28 dni" checked below.
        val apap = server.addMedication("Apap", packageSize = 24, packages = 2, daysAgo = 20, barcode = "5909991000011")
        server.addMedication("Ibuprom", packageSize = 10, daysAgo = 5)           // critical, 5 days
        server.addMedication("Polopiryna", packageSize = 10, daysAgo = 15)       // expired
        server.addMedication("Claritine", packageSize = 10)                      // warning, 10 days
        // Three taken out of four logs gives the 75% compliance.
        listOf(1, 1, 1, 0).forEach { server.call("POST", "intake/log", """{"id_lek":$apap,"czy_przyjeto":$it}""") }

        val main = server.launchLoggedIn()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_stats
        fun text(id: String) = Screen.find<TextView>(main, id).text.toString()
        // Only Apap has intake logs, so compliance details cover one medication; this text is used
        // as the sign that the screen has loaded.
        Screen.waitFor { Screen.texts(main).contains("Szczegóły zgodności dostępne dla 1 leków") }
        assertEquals("4", text("tvTotalMedications"))
        assertEquals(String.format("%.2f zł", 2 * 12.99), text("tvTotalCost"))
        assertEquals("75%", text("tvCompliancePercent"))
        assertEquals(listOf("1", "1", "1", "1"), listOf("tvActiveCount", "tvWarningCount", "tvCriticalCount", "tvExpiredCount").map(::text))
        // One critical medication out of four gives 25.
        assertEquals(25, Screen.find<ProgressBar>(main, "pbCritical").progress)
        val texts = Screen.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Zostało 5 dni", "Zostało 10 dni", "Zostało 28 dni", "Aspiryna", "45 razy")))
        // Polopiryna appears nowhere on this screen.
        assertTrue(texts.toString(), !texts.contains("Polopiryna"))

        server.addMedication("Magne B6")
        swipeToRefresh(Screen.find(main, "swipeRefresh"))
        // A medication added after loading only shows once the screen is refreshed.
        assertTrue(Screen.waitFor { text("tvTotalMedications") == "5" })

        Screen.click(main, "btnExportStats")
        // Export only reports that it is not ready yet.
        assertEquals("Eksport statystyk do PDF - funkcja w przygotowaniu", Screen.toast())
    }
}
