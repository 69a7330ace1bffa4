// Tests of the small in-memory replacement of the app's REST server (stubs/server/LekiServer.kt), which stands
// in for the real server (not available) when running and testing the app here. They cover the rules the
// app's jobs rest on: the API key check, the stock / days-remaining / status arithmetic, and the statistics.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LekiServerTest {
    private val server = LekiServer()
    private lateinit var base: String
    private var key: String? = null
    private val today = LocalDate.now()

    private class Reply(val code: Int, val json: JsonObject) {
        val data get() = json["data"]
        val obj: JsonObject get() = data.asJsonObject
    }

    private fun call(method: String, path: String, body: Any? = null, apiKey: String? = key): Reply {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        apiKey?.let { c.setRequestProperty("X-API-Key", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
        return Reply(c.responseCode, JsonParser().parse(text).asJsonObject)
    }

    private fun login(password: String = LekiServer.PASSWORD) =
        call("POST", "auth/login", mapOf("username" to LekiServer.USERNAME, "password" to password), apiKey = null)

    /** Creates a medication bought [daysAgo] days ago and returns it as the server reads it back. */
    private fun medication(name: String, perPack: Int, packs: Int, dosesPerDay: Int, daysAgo: Long, ean: String? = null): JsonObject {
        val body = mutableMapOf<String, Any>("nazwa" to name, "dawka_leku" to "500 mg", "ilosc_w_opak" to perPack,
            "ilosc_zakupionych_opakowan" to packs, "ilosc_dawkowan" to dosesPerDay, "schemat_dawkowania" to "codziennie",
            "data_zakupu" to today.minusDays(daysAgo).toString())
        ean?.let { body["kod_kreskowy"] = it }
        val id = call("POST", "medications", body).obj["id"].asInt
        return call("GET", "medications/$id").obj
    }

    @Before fun setUp() {
        base = server.start()
        key = login().obj["api_key"].asString
    }

    @After fun tearDown() = server.stop()

    @Test fun apiKeyIsRequiredAndIssuedOnlyForTheRightPassword() {
        assertEquals(401, call("GET", "medications", apiKey = null).code)
        assertEquals(401, call("GET", "medications", apiKey = "not-a-key").code)
        val wrong = login("wrong")
        assertEquals(200, wrong.code)
        assertEquals("error", wrong.json["status"].asString)
        assertEquals("Nieprawidłowa nazwa użytkownika lub hasło", wrong.json["message"].asString)
        val ok = call("GET", "medications")
        assertEquals(200, ok.code)
        assertEquals("success", ok.json["status"].asString)
        assertEquals(404, call("GET", "no/such/path").code)
        call("POST", "auth/logout")
        assertEquals(401, call("GET", "medications").code)
    }

    @Test fun stockDaysRemainingAndStatusFollowFromPurchaseDate() {
        // 2 packs x 24 tablets, 2 a day, bought 10 days ago: 24 days of supply, 14 left, 28 tablets left.
        val apap = medication("Apap", perPack = 24, packs = 2, dosesPerDay = 2, daysAgo = 10, ean = "5909991000011")
        assertEquals(28, apap["aktualny_zapas"].asInt)
        assertEquals(14, apap["days_remaining"].asInt)
        assertEquals("active", apap["status"].asString)
        assertEquals(today.plusDays(14).toString(), apap["przewidywany_koniec"].asString)
        assertEquals(today.plusDays(7).toString(), apap["data_ponownego_zakupu"].asString)
        assertEquals(2.5, apap["potrzeby_na_miesiac"].asDouble, 1e-9)
        assertEquals(25.98, apap["koszt"].asDouble, 1e-9) // price of the table entry x packages

        // 10 tablets, 1 a day, bought 15 days ago: ran out 5 days ago.
        val old = medication("Stary", perPack = 10, packs = 1, dosesPerDay = 1, daysAgo = 15)
        assertEquals(0, old["aktualny_zapas"].asInt)
        assertEquals(-5, old["days_remaining"].asInt)
        assertEquals("expired", old["status"].asString)
        assertTrue(old["cena"].isJsonNull)
        assertEquals(listOf(old["id_lek"].asInt), call("GET", "medications/expired").data.asJsonArray.map { it.asJsonObject["id_lek"].asInt })

        val missing = call("POST", "medications", mapOf("nazwa" to "X", "dawka_leku" to "1 mg", "ilosc_w_opak" to 0, "ilosc_dawkowan" to 1))
        assertEquals(400, missing.code)
        assertEquals("error", missing.json["status"].asString)
    }

    @Test fun dashboardAndComplianceAreComputedFromStoredData() {
        val healthy = medication("Magne B6", perPack = 50, packs = 2, dosesPerDay = 1, daysAgo = 0)   // 100 days left
        val critical = medication("Apap", perPack = 10, packs = 1, dosesPerDay = 2, daysAgo = 2)      // 3 days left
        medication("Stary", perPack = 10, packs = 1, dosesPerDay = 1, daysAgo = 15)                   // expired
        val critId = critical["id_lek"].asInt

        // A reminder at 00:00 is overdue until completed; completing it logs a taken dose.
        val rem = call("POST", "reminders", mapOf("id_lek" to critId, "czas_przyjecia" to "00:00")).obj["id"].asInt
        assertEquals(listOf(rem), call("GET", "reminders/overdue").data.asJsonArray.map { it.asJsonObject["id"].asInt })
        call("POST", "reminders/$rem/complete")
        assertEquals(0, call("GET", "reminders/overdue").data.asJsonArray.size())
        call("POST", "intake/log", mapOf("id_lek" to critId, "czy_przyjeto" to 0))
        call("POST", "intake/log", mapOf("id_lek" to healthy["id_lek"].asInt, "data_przyjecia" to today.minusDays(3).toString()))
        call("POST", "intake/log", mapOf("id_lek" to healthy["id_lek"].asInt, "data_przyjecia" to today.minusDays(40).toString()))
        call("POST", "cart/add", mapOf("id_lek" to critId, "ilosc_opakowan" to 2))

        val compliance = call("GET", "stats/compliance?days=30").obj
        assertEquals(2.0 / 3, compliance["average_compliance"].asDouble, 1e-3) // 2 taken of 3 logged in 30 days
        val perMed = compliance["medications_stats"].asJsonArray.map { it.asJsonObject }.associateBy { it["id_lek"].asInt }
        assertEquals(50.0, perMed.getValue(critId)["compliance_percent"].asDouble, 1e-9)
        assertEquals(1, perMed.getValue(healthy["id_lek"].asInt)["total_doses"].asInt)

        val d = call("GET", "stats/dashboard").obj
        assertEquals(3, d["total_medications"].asInt)
        assertEquals(2, d["active_medications"].asInt)
        assertEquals(1, d["expired_medications"].asInt)
        assertEquals(1, d["critical_medications"].asInt)
        val byStatus = d["medications_by_status"].asJsonObject
        assertEquals(listOf(1, 0, 1, 1), listOf("active", "warning", "critical", "expired").map { byStatus[it].asInt })
        val upcoming = d["upcoming_expirations"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Apap" to 3), upcoming.map { it["medication"].asString to it["days_left"].asInt })
        assertEquals(listOf(1, 1), listOf("active_items", "critical_items").map { d["cart"].asJsonObject[it].asInt })
        assertEquals(1, d["reminders"].asJsonObject["today_count"].asInt)
        assertEquals(2.0 / 3, d["compliance"].asJsonObject["average_compliance"].asDouble, 1e-3)
        assertEquals(2, d["compliance"].asJsonObject["medications_with_stats"].asInt)
    }
}
