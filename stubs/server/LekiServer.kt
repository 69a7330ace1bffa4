// A small in-memory replacement of the app's REST server, for running and testing the app here (the real
// server can't be had). It serves the paths that the app's Retrofit interfaces (com.example.leki.data.api.*Api)
// call, under /api/v1/ with the JDK's HttpServer and Gson: login and X-API-Key check, the envelope
// {"status","data","message","meta"}, and routing to LekiStore, which holds the data and computes the answers.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom

class LekiServer {
    companion object {
        const val USERNAME = "jan"
        const val PASSWORD = "leki123"
        const val EMAIL = "jan@example.com"
        const val USER_ID = 1
    }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val store = LekiStore()
    private val keys = mutableSetOf<String>()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Binds 127.0.0.1 ([port] 0 = any free port) and returns the base URL "http://127.0.0.1:<port>/api/v1/". */
    fun start(port: Int = 0): String {
        check(server == null) { "LekiServer already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/api/v1/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Req(val method: String, val seg: List<String>, val query: JsonObject, val body: JsonObject, val key: String?)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val (code, envelope) = try {
            200 to answer(route(parse(ex)))
        } catch (e: ApiError) {
            e.code to obj("status" to "error", "data" to null, "message" to e.message, "meta" to null)
        } catch (e: Exception) {
            500 to obj("status" to "error", "data" to null, "message" to "Błąd serwera: ${e.message}", "meta" to null)
        }
        val bytes = gson.toJson(envelope).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(a: Answer) = obj("status" to "success", "data" to a.data, "message" to a.message, "meta" to null)

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

    private fun parse(ex: HttpExchange): Req {
        val path = ex.requestURI.rawPath
        val seg = path.removePrefix("/api/v1/").trim('/').split('/').filter { it.isNotEmpty() }.map(::decode)
        val query = JsonObject()
        ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val (k, v) = (it.split('=', limit = 2) + "").let { p -> decode(p[0]) to decode(p[1].replace("+", " ")) }
            query.add(k, JsonPrimitive(v))
        }
        val text = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val body = if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject
        return Req(ex.requestMethod.uppercase(), seg, query, body, ex.requestHeaders.getFirst("X-API-Key")?.trim())
    }

    private fun route(r: Req): Answer {
        val s = r.seg
        fun on(method: String, pattern: String): Boolean {
            val p = pattern.split('/')
            return r.method == method && p.size == s.size && p.indices.all { p[it] == "*" || p[it] == s[it] }
        }
        fun id(i: Int) = s[i].toInt()

        if (on("POST", "auth/login")) return login(r.body)
        when {
            r.key.isNullOrEmpty() -> throw ApiError(401, "Brak klucza API (nagłówek X-API-Key). Zaloguj się.")
            r.key !in keys -> throw ApiError(401, "Nieprawidłowy lub wygasły klucz API. Zaloguj się ponownie.")
        }
        return when {
            on("GET", "medications") -> store.listMeds()
            on("POST", "medications") -> store.createMed(r.body)
            on("POST", "medications/search") -> store.search(r.body.str("query"))
            on("PUT", "medications/*") -> store.updateMed(id(1), r.body)
            on("DELETE", "medications/*") -> store.deleteMed(id(1))

            on("POST", "barcode/scan") -> store.scan(r.body)
            on("POST", "barcode/add-from-baza") -> store.addFromBaza(r.body)

            on("GET", "reminders") -> store.listRems(r.query)
            on("POST", "reminders") -> store.createRem(r.body)
            on("GET", "reminders/today") -> store.todayReminders()
            on("GET", "reminders/overdue") -> store.overdue()
            on("PUT", "reminders/*") -> store.updateRem(id(1), r.body)
            on("DELETE", "reminders/*") -> store.deleteRem(id(1))
            on("POST", "reminders/*/complete") -> store.complete(id(1))

            on("POST", "intake/log") -> store.logIntake(r.body)
            on("GET", "intake/history") -> store.history()

            on("GET", "cart") -> store.listCart(r.query)
            on("POST", "cart/add") -> store.addToCart(r.body)
            on("POST", "cart/confirm-purchase/*") -> store.purchase(id(2))
            on("DELETE", "cart/*") -> store.deleteCart(id(1))

            on("GET", "stats/dashboard") -> Answer(store.dashboard())
            on("GET", "stats/compliance") -> Answer(store.compliance(r.query))
            else -> throw ApiError(404, "Nie znaleziono endpointu: ${r.method} /api/v1/${s.joinToString("/")}")
        }
    }

    private fun login(b: JsonObject): Answer {
        val user = b.str("username"); val pass = b.get("password")?.takeUnless { it.isJsonNull }?.asString
        // A refused login is an ordinary answer with status "error", which the app shows as it is.
        if (user != USERNAME || pass != PASSWORD) throw ApiError(200, "Nieprawidłowa nazwa użytkownika lub hasło")
        val key = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        keys += key
        return Answer(obj("user_id" to USER_ID, "username" to USERNAME, "email" to EMAIL, "api_key" to key), "Zalogowano pomyślnie")
    }
}
