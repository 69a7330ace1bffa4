// Data and rules of the small in-memory replacement of the app's REST server (LekiServer), used for running
// and testing the app here because the real server can't be had. Everything lives in memory for one user
// (id 1); every answer is computed from what the server was sent, with today's date (LocalDate.now()).
// JSON keys are exactly the ones the app's Gson models (com.example.leki.data.api.models) read.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** An error answer: HTTP [code], status "error" and a Polish message. */
class ApiError(val code: Int, message: String) : Exception(message)

/** The parts of a success answer's envelope. */
class Answer(val data: Any?, val message: String? = null)

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg p: Pair<String, Any?>) = JsonObject().also { o -> p.forEach { (k, v) -> o.add(k, json(v)) } }

// Reading request bodies and query strings (both held as JsonObject). Gson in the app omits nulls.
internal fun JsonObject.str(k: String): String? =
    get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }?.trim()?.ifEmpty { null }

internal fun JsonObject.int(k: String): Int? = get(k)?.takeUnless { it.isJsonNull }?.asInt

private val DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val HM = DateTimeFormatter.ofPattern("HH:mm")
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** A date as yyyy-MM-dd (also accepted: dd.MM.yyyy); blank means absent. */
internal fun JsonObject.date(k: String): LocalDate? = str(k)?.let { s ->
    runCatching { LocalDate.parse(s) }.recoverCatching { LocalDate.parse(s, DMY) }.getOrNull()
        ?: throw ApiError(400, "Nieprawidłowy format daty w polu '$k' (oczekiwano RRRR-MM-DD)")
}

/** A time as HH:mm (seconds dropped). */
internal fun JsonObject.time(k: String): String? = str(k)?.take(5)

private fun money(x: Double) = Math.round(x * 100) / 100.0

class LekiStore {
    data class Med(
        val id: Int, val nazwa: String, val kod: String?, val dawka: String, val tabletsPerDose: Int?, val dawkowan: Int,
        val schemat: String, val wOpak: Int, val opakowan: Int, val zakup: LocalDate, val uwagi: String?
    )
    data class Rem(
        val id: Int, val lek: Int, val czas: String, val dni: String, val offset: Int, val aktywne: Int, val typ: String,
        val powiadomienia: Int, val notes: String?,
        val done: MutableSet<LocalDate> = mutableSetOf() // days marked done by "complete"
    )
    data class Log(val id: Int, val lek: Int, val data: LocalDate, val czas: String?, val przyjeto: Int, val dawek: Int, val notatka: String?, val zrodlo: String)
    data class Cart(val id: Int, val lek: Int, val priorytet: String, val ilosc: Int, val kupiony: Int, val dodano: LocalDateTime, val notatka: String?)

    private val meds = sortedMapOf<Int, Med>()
    private val rems = sortedMapOf<Int, Rem>()
    private val logs = sortedMapOf<Int, Log>()
    private val cart = sortedMapOf<Int, Cart>()
    private var nextId = 1

    private fun today() = LocalDate.now()
    private fun med(id: Int, code: Int = 404) = meds[id] ?: throw ApiError(code, "Nie znaleziono leku o id $id")
    private fun <T> find(map: Map<Int, T>, id: Int, what: String) = map[id] ?: throw ApiError(404, "Nie znaleziono $what o id $id")

    // ---------- medications: stock arithmetic ----------
    private fun daily(m: Med) = m.dawkowan * (m.tabletsPerDose ?: 1).coerceAtLeast(1)
    private fun total(m: Med) = m.wOpak * m.opakowan
    private fun end(m: Med): LocalDate = m.zakup.plusDays((total(m) / daily(m)).toLong())
    fun daysLeft(m: Med) = ChronoUnit.DAYS.between(today(), end(m)).toInt()
    private fun stock(m: Med) = (total(m) - daily(m) * ChronoUnit.DAYS.between(m.zakup, today()).coerceAtLeast(0)).coerceIn(0L, total(m).toLong()).toInt()
    private fun price(m: Med) = MedicineTable.byEan(m.kod)?.price
    private fun active(m: Med) = daysLeft(m) >= 0
    private fun critical(m: Med) = daysLeft(m) in 0..7

    fun medJson(m: Med) = obj(
        "id_lek" to m.id, "user_id" to LekiServer.USER_ID, "nazwa" to m.nazwa, "kod_kreskowy" to m.kod, "dawka_leku" to m.dawka,
        "ilosc_w_opak" to m.wOpak, "data_zakupu" to m.zakup, "data_ponownego_zakupu" to end(m).minusDays(7),
        "potrzeby_na_miesiac" to daily(m) * 30.0 / m.wOpak, "aktualny_zapas" to stock(m), "przewidywany_koniec" to end(m),
        "uwagi" to m.uwagi, "schemat_dawkowania" to m.schemat, "ilosc_dawkowan" to m.dawkowan, "tablets_per_dose" to m.tabletsPerDose,
        "ilosc_zakupionych_opakowan" to m.opakowan, "status" to if (active(m)) "active" else "expired",
        "days_remaining" to daysLeft(m), "cena" to price(m), "koszt" to price(m)?.let { money(it * m.opakowan) }
    )

    /** A medication from a MedicationRequest body; with [old], only the fields given replace its values. */
    private fun medFrom(b: JsonObject, old: Med?): Med {
        val m = Med(
            id = old?.id ?: nextId++,
            nazwa = b.str("nazwa") ?: old?.nazwa ?: throw ApiError(400, "Nazwa leku jest wymagana"),
            kod = b.str("kod_kreskowy") ?: old?.kod,
            dawka = b.str("dawka_leku") ?: old?.dawka ?: throw ApiError(400, "Dawka leku jest wymagana"),
            tabletsPerDose = b.int("tablets_per_dose") ?: old?.tabletsPerDose,
            dawkowan = b.int("ilosc_dawkowan") ?: old?.dawkowan ?: 0,
            schemat = b.str("schemat_dawkowania") ?: old?.schemat ?: "codziennie",
            wOpak = b.int("ilosc_w_opak") ?: old?.wOpak ?: 0,
            opakowan = b.int("ilosc_zakupionych_opakowan") ?: old?.opakowan ?: 1,
            zakup = b.date("data_zakupu") ?: old?.zakup ?: today(),
            uwagi = b.str("uwagi") ?: old?.uwagi
        )
        if (m.wOpak <= 0) throw ApiError(400, "Ilość w opakowaniu musi być większa od zera")
        if (m.dawkowan <= 0) throw ApiError(400, "Liczba dawkowań na dzień musi być większa od zera")
        return m
    }

    fun listMeds() = Answer(meds.values.map(::medJson))
    fun createMed(b: JsonObject): Answer = medFrom(b, null).let { meds[it.id] = it; Answer(obj("id" to it.id), "Dodano lek ${it.nazwa}") }
    fun updateMed(id: Int, b: JsonObject): Answer = medFrom(b, med(id)).let { meds[id] = it; Answer(null, "Zaktualizowano lek ${it.nazwa}") }
    fun deleteMed(id: Int): Answer {
        val m = med(id)
        meds.remove(id); rems.values.removeIf { it.lek == id }; logs.values.removeIf { it.lek == id }; cart.values.removeIf { it.lek == id }
        return Answer(null, "Usunięto lek ${m.nazwa}")
    }
    fun search(term: String?): Answer {
        val t = term.orEmpty()
        return Answer(meds.values.filter { it.nazwa.contains(t, true) || it.kod?.contains(t, true) == true }.map(::medJson))
    }

    // ---------- barcode ----------
    private fun infoJson(i: MedicineInfo) = obj(
        "nazwa_handlowa" to i.name, "dawka" to i.dose, "cena" to i.price, "kod_ean" to i.ean,
        "producent" to i.producer, "kategoria" to i.category, "atc" to i.atc
    )

    fun scan(b: JsonObject): Answer {
        val code = b.str("barcode")
        val format = b.str("format") ?: "EAN_13"
        val own = meds.values.firstOrNull { it.kod == code }
        val info = MedicineTable.byEan(code)
        val base = arrayOf("barcode" to code, "format" to format)
        return when {
            own != null -> Answer(obj(*base, "found" to true, "source" to "user_medications", "medication" to medJson(own),
                "medication_info" to null, "message" to "Znaleziono lek ${own.nazwa} w Twojej apteczce"))
            info != null -> Answer(obj(*base, "found" to true, "source" to "medications_database", "medication" to null,
                "medication_info" to infoJson(info), "message" to "Znaleziono lek ${info.name} w bazie leków"))
            else -> Answer(obj(*base, "found" to false, "source" to null, "medication" to null, "medication_info" to null,
                "message" to "Nie znaleziono leku o kodzie $code"))
        }
    }

    fun addFromBaza(b: JsonObject): Answer {
        val code = b.str("barcode")
        val info = MedicineTable.byEan(code) ?: throw ApiError(404, "Nie znaleziono leku o kodzie $code w bazie leków")
        val body = obj("nazwa" to info.name, "kod_kreskowy" to info.ean, "dawka_leku" to info.dose,
            "ilosc_w_opak" to (b.int("ilosc_w_opak") ?: info.packageSize), "ilosc_dawkowan" to b.int("ilosc_dawkowan"),
            "schemat_dawkowania" to b.str("schemat_dawkowania"), "ilosc_zakupionych_opakowan" to 1, "data_zakupu" to b.str("data_zakupu"))
        val m = medFrom(body, null).also { meds[it.id] = it }
        return Answer(obj("medication" to medJson(m), "message" to "Dodano lek ${m.nazwa} do Twojej apteczki"), "Dodano lek ${m.nazwa}")
    }

    // ---------- reminders ----------
    private fun dayList(s: String) = s.split(',').mapNotNull { it.trim().toIntOrNull() }
    private fun remJson(r: Rem) = obj(
        "id" to r.id, "id_lek" to r.lek, "user_id" to LekiServer.USER_ID, "czas_przyjecia" to r.czas, "dni_tygodnia" to r.dni,
        "czy_aktywne" to r.aktywne, "typ_przypomnienia" to r.typ, "powiadomienia_wlaczone" to r.powiadomienia, "offset_minuty" to r.offset,
        "medicationName" to meds[r.lek]?.nazwa, "isRecurring" to (dayList(r.dni).size == 7), "notes" to r.notes
    )

    private fun remFrom(b: JsonObject, old: Rem?): Rem {
        return Rem(
            id = old?.id ?: nextId++, lek = b.int("id_lek") ?: old!!.lek, czas = b.time("czas_przyjecia") ?: old!!.czas,
            dni = b.str("dni_tygodnia") ?: old?.dni ?: "1,2,3,4,5,6,7", offset = b.int("offset_minuty") ?: old?.offset ?: 0,
            aktywne = b.int("czy_aktywne") ?: old?.aktywne ?: 1, typ = b.str("typ_przypomnienia") ?: old?.typ ?: "przyjecie",
            powiadomienia = b.int("powiadomienia_wlaczone") ?: old?.powiadomienia ?: 1, notes = b.str("notes") ?: old?.notes,
            done = old?.done ?: mutableSetOf()
        )
    }

    private fun todayRems(): List<Rem> {
        val dow = today().dayOfWeek.value
        return rems.values.filter { it.aktywne == 1 && dow in dayList(it.dni) }.sortedBy { it.czas }
    }
    private fun isOverdue(r: Rem) = LocalTime.parse(r.czas).isBefore(LocalTime.now()) && today() !in r.done

    fun listRems(q: JsonObject): Answer {
        val activeOnly = q.str("active_only")?.lowercase() in setOf("true", "1")
        return Answer(rems.values.filter { !activeOnly || it.aktywne == 1 }.map(::remJson))
    }
    fun createRem(b: JsonObject) = remFrom(b, null).let { rems[it.id] = it; Answer(obj("id" to it.id), "Dodano przypomnienie") }
    fun updateRem(id: Int, b: JsonObject) = remFrom(b, find(rems, id, "przypomnienia")).let { rems[id] = it; Answer(null, "Zaktualizowano przypomnienie") }
    fun deleteRem(id: Int): Answer { find(rems, id, "przypomnienia"); rems.remove(id); return Answer(null, "Usunięto przypomnienie") }
    fun todayReminders() = Answer(todayRems().map(::remJson))
    fun overdue() = Answer(todayRems().filter(::isOverdue).map(::remJson))

    fun complete(id: Int): Answer {
        val r = find(rems, id, "przypomnienia")
        if (today() in r.done) return Answer(null, "Przypomnienie jest już oznaczone jako wykonane dzisiaj")
        val log = Log(nextId++, r.lek, today(), r.czas, 1, 1, null, "przypomnienie")
        logs[log.id] = log
        r.done += today()
        return Answer(null, "Oznaczono przyjęcie leku ${meds[r.lek]?.nazwa}")
    }
    // ---------- intake ----------
    /** Late: taken more than 30 min after the latest reminder time (of that medication, that day) not after the intake time. */
    private fun late(l: Log): Boolean {
        if (l.przyjeto != 1 || l.czas == null) return false
        val t = LocalTime.parse(l.czas)
        val ref = rems.values.filter { it.lek == l.lek && it.aktywne == 1 && l.data.dayOfWeek.value in dayList(it.dni) }
            .map { LocalTime.parse(it.czas) }.filter { !it.isAfter(t) }.maxOrNull() ?: return false
        return Duration.between(ref, t).toMinutes() > 30
    }

    private fun logJson(l: Log) = obj(
        "id" to l.id, "id_lek" to l.lek, "user_id" to LekiServer.USER_ID, "data_przyjecia" to l.data, "czas_przyjecia" to l.czas,
        "czy_przyjeto" to l.przyjeto, "czy_spoznione" to if (late(l)) 1 else 0, "ilosc_dawek" to l.dawek, "notatka" to l.notatka,
        "zrodlo" to l.zrodlo, "medicationName" to meds[l.lek]?.nazwa, "dosage" to meds[l.lek]?.dawka, "notes" to l.notatka
    )

    fun logIntake(b: JsonObject): Answer {
        val lek = b.int("id_lek")!!
        val m = med(lek, 400)
        val l = Log(nextId, lek, b.date("data_przyjecia") ?: today(), b.time("czas_przyjecia") ?: LocalTime.now().format(HM),
            b.int("czy_przyjeto") ?: 1, b.int("ilosc_dawek") ?: 1, b.str("notatka"), "aplikacja")
        logs[nextId++] = l
        return Answer(obj("id" to l.id), "Zapisano przyjęcie leku ${m.nazwa}")
    }

    private val newestFirst = compareByDescending<Log> { it.data }.thenByDescending { it.czas ?: "" }.thenByDescending { it.id }

    fun history() = Answer(logs.values.sortedWith(newestFirst).map(::logJson))

    /** ComplianceStats over the intake logs of the last [days] days (today included). */
    fun compliance(q: JsonObject): JsonObject {
        val days = q.int("days") ?: 30
        val from = today().minusDays(days - 1L)
        val window = logs.values.filter { !it.data.isBefore(from) && !it.data.isAfter(today()) }
        val per = window.groupBy { it.lek }.toSortedMap().map { (id, ls) ->
            val taken = ls.count { it.przyjeto == 1 }
            obj("id_lek" to id, "nazwa" to meds[id]?.nazwa, "total_doses" to ls.size, "taken_doses" to taken,
                "compliance_percent" to Math.round(taken * 1000.0 / ls.size) / 10.0, "late_doses" to ls.count(::late))
        }
        val avg = if (window.isEmpty()) 0.0 else Math.round(window.count { it.przyjeto == 1 } * 10000.0 / window.size) / 10000.0
        return obj("average_compliance" to avg, "medications_stats" to per)
    }

    // ---------- cart ----------
    private fun cartJson(c: Cart): JsonObject {
        val m = meds[c.lek]; val cena = m?.let(::price)
        return obj(
            "id_koszyk" to c.id, "id_lek" to c.lek, "priorytet" to c.priorytet, "ilosc_opakowan" to c.ilosc, "czy_kupiony" to c.kupiony,
            "data_dodania" to c.dodano.format(STAMP), "notatka" to c.notatka, "nazwa" to m?.nazwa, "dawka_leku" to m?.dawka,
            "cena" to cena, "koszt_laczny" to cena?.let { money(it * c.ilosc) }, "dni_do_konca" to m?.let(::daysLeft)
        )
    }
    private fun rank(p: String) = when (p.lowercase()) { "wysoka", "pilne" -> 0; "niska" -> 2; else -> 1 }
    private fun criticalItem(c: Cart) = c.kupiony == 0 && meds[c.lek]?.let { daysLeft(it) <= 7 } == true

    fun listCart(q: JsonObject): Answer {
        val onlyActive = q.str("only_active")?.lowercase() in setOf("true", "1")
        val list = cart.values.filter { !onlyActive || it.kupiony == 0 }
            .sortedWith(compareBy<Cart>({ it.kupiony }, { rank(it.priorytet) }, { meds[it.lek]?.let(::daysLeft) ?: 0 }, { it.id }))
        return Answer(list.map(::cartJson))
    }

    fun addToCart(b: JsonObject): Answer {
        val lek = b.int("id_lek")!!
        val m = med(lek, 400)
        val n = b.int("ilosc_opakowan") ?: 1
        val old = cart.values.firstOrNull { it.lek == lek && it.kupiony == 0 }
        val row = old?.copy(ilosc = old.ilosc + n, priorytet = b.str("priorytet") ?: old.priorytet, notatka = b.str("notatka") ?: old.notatka)
            ?: Cart(nextId++, lek, b.str("priorytet") ?: "normalny", n, 0, LocalDateTime.now(), b.str("notatka"))
        cart[row.id] = row
        return Answer(obj("id" to row.id), if (old != null) "Zwiększono ilość leku ${m.nazwa} w koszyku" else "Dodano lek ${m.nazwa} do koszyka")
    }

    fun deleteCart(id: Int): Answer { find(cart, id, "pozycji koszyka"); cart.remove(id); return Answer(null, "Usunięto pozycję z koszyka") }

    fun purchase(id: Int): Answer {
        val c = find(cart, id, "pozycji koszyka")
        if (c.kupiony == 1) throw ApiError(400, "Ta pozycja koszyka jest już oznaczona jako kupiona")
        cart[id] = c.copy(kupiony = 1)
        val m = med(c.lek)
        meds[m.id] = m.copy(opakowan = m.opakowan + c.ilosc)
        return Answer(null, "Potwierdzono zakup: dodano ${c.ilosc} opak. leku ${m.nazwa}")
    }

    // ---------- stats ----------
    fun byStatus(): JsonObject {
        val d = meds.values.map(::daysLeft)
        return obj("active" to d.count { it > 14 }, "warning" to d.count { it in 8..14 }, "critical" to d.count { it in 0..7 }, "expired" to d.count { it < 0 })
    }

    fun dashboard(): JsonObject {
        val all = meds.values
        val comp = compliance(JsonObject())
        val upcoming = all.filter { active(it) && daysLeft(it) <= 30 }.sortedBy(::daysLeft)
            .map { obj("id_lek" to it.id, "medication" to it.nazwa, "expiry_date" to end(it), "days_left" to daysLeft(it)) }
        val act = cart.values.filter { it.kupiony == 0 }
        return obj(
            "total_medications" to all.size, "active_medications" to all.count(::active), "expired_medications" to all.count { !active(it) },
            "critical_medications" to all.count(::critical), "total_cost" to money(all.sumOf { m -> price(m)?.times(m.opakowan) ?: 0.0 }),
            "medications_by_status" to byStatus(), "upcoming_expirations" to upcoming,
            "cart" to obj("total_items" to cart.size, "active_items" to act.size, "critical_items" to act.count(::criticalItem)),
            "reminders" to obj("total_active" to rems.values.count { it.aktywne == 1 }, "today_count" to todayRems().size),
            "compliance" to obj("average_compliance" to comp["average_compliance"], "medications_with_stats" to comp.getAsJsonArray("medications_stats").size())
        )
    }
}
