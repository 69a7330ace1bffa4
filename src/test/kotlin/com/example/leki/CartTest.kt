/*
 * Robolectric tests of the cart screen. Items are seeded on the server through cart/add, and the
 * tests then read the rows, confirm purchases, remove an item and pull to refresh, checking each
 * step against the server's cart and medication records. The second test moves the default time
 * zone west of UTC to check that the picked purchase date is the local day, and that a purchase
 * the app cannot apply to stock stays in the cart. swipeToRefresh fires a SwipeRefreshLayout's
 * listener directly through reflection.
 */
package com.example.leki

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import java.time.LocalDate
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")                                          // room for both rows
class CartTest {
    private val server = TestServer()

    @After fun tearDown() {
        server.stop()
        // setDefault(null) restores the JVM's own default zone after the second test changes it.
        TimeZone.setDefault(null)
    }

    @Test
    fun listsTheItemsConfirmsAPurchaseIntoTheStockRemovesAnItemAndRefreshes() {
        val apap = server.addMedication("Apap", packageSize = 24, daysAgo = 20, barcode = "5909991000011")
        val ibuprom = server.addMedication("Ibuprom", dosage = "200 mg")
        // Apap is added with high priority, two packages and a note; Ibuprom with medium priority
        // and the server's defaults for the rest.
        server.call("POST", "cart/add", """{"id_lek":$apap,"priorytet":"wysoka","ilosc_opakowan":2,"notatka":"Na zapas"}""")
        server.call("POST", "cart/add", """{"id_lek":$ibuprom,"priorytet":"srednia"}""")

        val main = server.launchLoggedIn()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cart
        // Built with String.format, so the expected cost has two decimal places and the default
        // locale's decimal separator.
        val cost = String.format("%.2f", 2 * 12.99)
        // waitFor's result is not asserted here; if the rows are wrong, the containsAll below
        // fails and prints the full text list.
        Screen.waitFor { Screen.texts(main).containsAll(listOf("Pozycje: 2, łączny koszt: $cost zł", "Apap", "Ibuprom")) }
        val texts = Screen.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Apap", "500 mg", "2 opak.",
            "Koszt: $cost zł", "Krytyczne: 4 dni", "Na zapas", "Ibuprom", "200 mg", "1 opak.", "30 dni do wygaśnięcia")))
        val rows = Screen.find<RecyclerView>(main, "rvCart")
        // Reads each row's priority chip colour by child position: the first child is Apap and the
        // second Ibuprom.
        fun colour(row: Int) = rows.getChildAt(row).findViewById<Chip>(R.id.chipPriority).chipBackgroundColor?.defaultColor
        assertEquals(main.getColor(R.color.error), colour(0))                  // "wysoka"
        assertEquals(main.getColor(R.color.warning), colour(1))                // "srednia"

        Screen.click(main, "btnConfirmPurchase")                               // the first row: Apap
        Screen.click(main, "btnPlus")
        Screen.click(main, "btnConfirm")
        Screen.waitFor { !Screen.texts(main).contains("Apap") }
        val bought = server.medication(apap)
        // After one plus press the server holds 3 packages and today's purchase date for Apap.
        // Apap has also left the cart, which now has one entry.
        assertEquals(3, bought["ilosc_zakupionych_opakowan"].asInt)
        assertEquals(LocalDate.now().toString(), bought["data_zakupu"].asString)
        assertEquals(1, server.call("GET", "cart")["data"].asJsonArray.size())

        // Tapping Ibuprom and then "Usuń z koszyka" must empty the cart both on screen and on the
        // server.
        Screen.tap(main, "Ibuprom")
        Screen.tap(main, "Usuń z koszyka")
        assertTrue(Screen.waitFor { Screen.texts(main).contains(main.getString(R.string.cart_empty)) })
        assertEquals(0, server.call("GET", "cart")["data"].asJsonArray.size())

        // This item is added on the server only, so it must appear after the refresh.
        server.call("POST", "cart/add", """{"id_lek":$apap}""")
        swipeToRefresh(Screen.find(main, "swipeRefresh"))
        assertTrue(Screen.waitFor { Screen.texts(main).contains("Apap") })
    }

    @Test
    fun aPurchaseWhoseStockCannotBeUpdatedStaysInTheCartAndThePickedDayIsTheLocalOne() {
        // Etc/GMT+1 is one hour behind UTC, so close to midnight a UTC-based day differs from
        // LocalDate.now().
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+1"))                 // west of UTC
        val main = server.launchLoggedIn()
        val apap = server.addMedication("Apap")                                // after the start's sync: not kept locally
        server.call("POST", "cart/add", """{"id_lek":$apap}""")
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cart
        Screen.waitFor { Screen.texts(main).contains("Apap") }

        Screen.click(main, "btnConfirmPurchase")
        Screen.click(main, "btnSelectDate")
        Screen.idle(500)
        Screen.tap(main, "OK")                                                 // the picker's day: today
        // The date shown must be today's date in the local zone.
        assertEquals(LocalDate.now().toString(), Screen.find<TextView>(main, "tvPurchaseDate").text)
        Screen.click(main, "btnConfirm")
        // The stock update fails, and the toast carries the medication's id; the item must stay
        // active in the cart.
        assertTrue(Screen.waitFor { Screen.toast() == "Nie znaleziono leku (ID: $apap)" })
        assertEquals(1, server.call("GET", "cart?only_active=true")["data"].asJsonArray.size())
    }
}

/** Pulls [layout] down: SwipeRefreshLayout calls its listener, as a finished drag does. */
fun swipeToRefresh(layout: SwipeRefreshLayout) =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        as SwipeRefreshLayout.OnRefreshListener).onRefresh()
