/*
 * Writes medication events into the device calendar through the CalendarContract provider. Each
 * public method builds a title, description, start day and time and an optional weekly rule, and
 * insertEvent stores them as one row in the first calendar the provider lists. Every title ends
 * with ": " and the medication name, which is what removeMedicationEvents matches. The provider
 * calls need the calendar permissions that hasCalendarPermissions checks. Inserting throws
 * IllegalStateException when no calendar exists or the insert returns null.
 */
package com.example.leki.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.Reminder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone

/**
 * Zapisuje wydarzenia leków w kalendarzu systemowym (CalendarContract)
 */
class CalendarIntegration(private val context: Context) {

    /**
     * True only when both READ_CALENDAR and WRITE_CALENDAR are granted.
     */
    fun hasCalendarPermissions(): Boolean = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        .all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Zakup leku w dniu, w którym według prognozy skończy się zapas (jutro, gdy brak prognozy)
     */
    fun addMedicationReminderEvent(medication: Medication) {
        // expectedEnd goes through dateOrTomorrow, so an unparseable value also means tomorrow.
        // The event is one-off, at 9:00, lasting 30 minutes.
        insertEvent("Kup lek: ${medication.name}", "Dawka: ${medication.dosage}, zapas: ${medication.currentStock}",
            dateOrTomorrow(medication.expectedEnd), LocalTime.of(9, 0), null)
    }

    /**
     * Przyjęcie leku o godzinie przypomnienia, powtarzane w jego dni tygodnia
     */
    fun addMedicationReminder(medication: Medication, reminder: Reminder) {
        // Day numbers 1 to 7 map to MO through SU, and blanks and non-numbers are dropped: "1,
        // 3,x" gives "MO,WE". A 0 or an 8 throws IndexOutOfBoundsException. reminder.time must
        // parse as an ISO local time such as 08:00. The weekly rule starts today.
        val days = reminder.daysOfWeek.split(",").mapNotNull { it.trim().toIntOrNull() }
            .joinToString(",") { listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")[it - 1] }
        insertEvent("Przyjmij lek: ${medication.name}", "Dawka: ${medication.dosage}",
            LocalDate.now(), LocalTime.parse(reminder.time), "FREQ=WEEKLY;BYDAY=$days")
    }

    /**
     * The same one-off 9:00 event as the purchase reminder, dated from nextPurchaseDate.
     */
    fun addRefillReminder(medication: Medication) {
        insertEvent("Uzupełnij zapas: ${medication.name}", "Zostało ${medication.currentStock} dawek",
            dateOrTomorrow(medication.nextPurchaseDate), LocalTime.of(9, 0), null)
    }

    /**
     * Deleting first keeps repeated syncs from duplicating events. It also removes that
     * medication's purchase and refill events, since all three title forms end with the name.
     * Reminders whose medicationId matches no listed medication are skipped.
     */
    fun syncAllMedications(medications: List<Medication>, reminders: List<Reminder>) {
        medications.forEach { medication ->
            removeMedicationEvents(medication.name)
            reminders.filter { it.medicationId == medication.id }.forEach { addMedicationReminder(medication, it) }
        }
    }

    fun removeMedicationEvents(medicationName: String) {
        // "%: name" matches any title ending in ": " and the name, in every calendar, not only the
        // one insertEvent writes to.
        context.contentResolver.delete(CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.TITLE} LIKE ?", arrayOf("%: $medicationName"))
    }

    /**
     * A null date or one that LocalDate.parse rejects (it expects yyyy-MM-dd) yields tomorrow's
     * date.
     */
    private fun dateOrTomorrow(date: String?): LocalDate =
        date?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now().plusDays(1)

    private fun insertEvent(title: String, description: String, date: LocalDate, time: LocalTime, rrule: String?) {
        // The chosen day and time, taken in the device's zone, converted to epoch milliseconds.
        val start = date.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId())
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // One-off events get a DTEND 30 minutes (1,800,000 ms) after the start. Recurring
            // events get RRULE and DURATION instead, as the provider requires for repeating
            // events.
            if (rrule == null) put(CalendarContract.Events.DTEND, start + 30 * 60 * 1000) else {
                put(CalendarContract.Events.RRULE, rrule)
                put(CalendarContract.Events.DURATION, "PT30M")
            }
        }
        context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            ?: throw IllegalStateException("Nie udało się dodać wydarzenia do kalendarza")
    }

    /**
     * Takes the first calendar row; a null cursor or an empty result throws.
     */
    private fun calendarId(): Long = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars._ID), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        ?: throw IllegalStateException("Brak kalendarza na urządzeniu")
}
