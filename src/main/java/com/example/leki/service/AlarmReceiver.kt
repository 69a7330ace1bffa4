/*
 * Schedules and delivers one-shot reminder alarms. scheduleAlarm picks the next matching moment
 * and registers a broadcast back to this receiver, carrying the reminder's id, name, dosage and
 * time. onReceive turns those extras into a notification. The PendingIntent is keyed by reminder
 * id, which lets cancelAlarm reach the same alarm.
 */
package com.example.leki.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.leki.data.api.models.Reminder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Alarm o godzinie przypomnienia (minus wyprzedzenie), który pokazuje powiadomienie o leku
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The reminder id doubles as the notification id, so a repeat alarm for the same reminder
        // replaces its earlier notification; onReceive sets no next alarm.
        NotificationService(context, notificationManager).showReminderNotification(
            medicationName = "${intent.getStringExtra(EXTRA_NAME)} ${intent.getStringExtra(EXTRA_DOSAGE)}",
            time = intent.getStringExtra(EXTRA_TIME) ?: "",
            notificationId = intent.getIntExtra(EXTRA_REMINDER_ID, 0)
        )
    }

    companion object {
        private const val EXTRA_REMINDER_ID = "reminder_id"
        private const val EXTRA_NAME = "medication_name"
        private const val EXTRA_DOSAGE = "dosage"
        private const val EXTRA_TIME = "time"

        /**
         * Najbliższe wystąpienie w jeden z dni tygodnia przypomnienia (1 = poniedziałek)
         */
        fun scheduleAlarm(context: Context, reminder: Reminder, medicationName: String, dosage: String) {
            // Entries that are not integers are dropped; if none remain, no candidate matches and
            // the function returns without scheduling.
            val days = reminder.daysOfWeek.split(",").mapNotNull { it.trim().toIntOrNull() }
            val now = LocalDateTime.now()
            // Eight candidates, today through the same weekday next week, so a reminder whose time
            // has passed today still finds a slot. Example: time 08:00, offset 15, days "1,3", now
            // Monday 09:00. Monday 07:45 is past, Tuesday is day 2, so Wednesday 07:45 is chosen.
            // The weekday test adds the offset back, so it checks the reminder's own day, not the
            // alarm's.
            val trigger = (0L..7L).map { LocalDate.now().plusDays(it).atTime(LocalTime.parse(reminder.time))
                .minusMinutes(reminder.offsetMinutes.toLong()) }
                .firstOrNull { it.isAfter(now) && it.plusMinutes(reminder.offsetMinutes.toLong()).dayOfWeek.value in days }
                ?: return
            val intent = Intent(context, AlarmReceiver::class.java)
                .putExtra(EXTRA_REMINDER_ID, reminder.id)
                .putExtra(EXTRA_NAME, medicationName)
                .putExtra(EXTRA_DOSAGE, dosage)
                .putExtra(EXTRA_TIME, reminder.time)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val triggerAt = trigger.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val pendingIntent = pendingIntent(context, reminder.id, intent)
            // From Android 12 exact alarms need permission; without it the alarm is set inexactly
            // and may fire late.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        }

        fun cancelAlarm(context: Context, reminderId: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Intent matching ignores extras, so a bare intent to this receiver with the same
            // request code finds the alarm and cancels it.
            alarmManager.cancel(pendingIntent(context, reminderId, Intent(context, AlarmReceiver::class.java)))
        }

        private fun pendingIntent(context: Context, reminderId: Int, intent: Intent): PendingIntent =
            PendingIntent.getBroadcast(context, reminderId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
