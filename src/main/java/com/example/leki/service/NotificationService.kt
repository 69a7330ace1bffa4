/*
 * Builds and posts medication notifications on one high-importance channel. Each helper formats a
 * title and text and passes them to show, which makes the notification open MainActivity and clear
 * itself when tapped. The schedule and summary use fixed ids, so each new one replaces the one
 * before.
 */
package com.example.leki.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.leki.MainActivity
import com.example.leki.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Powiadomienia o lekach na jednym kanale aplikacji
 */
class NotificationService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager
) {

    init {
        // Channels exist only from Android 8; creating a channel whose id already exists does not
        // reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Przypomnienia o lekach", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    fun showReminderNotification(medicationName: String, time: String, notificationId: Int) =
        show(notificationId, "Czas na lek: $medicationName", "Zaplanowane przyjęcie o $time")

    fun showScheduleNotification(date: String, medicationsCount: Int, medicationsList: String) =
        show(SCHEDULE_ID, "Plan na $date: $medicationsCount leków", medicationsList)

    fun showUpcomingMedicationsNotification(medicationName: String, time: String, daysUntilExpiry: Int, notificationId: Int) =
        show(notificationId, "$medicationName o $time", "Zapas skończy się za $daysUntilExpiry dni")

    /**
     * Example: [("A", "08:00"), ("B", "20:00")] gives the title "Dzisiejsze leki: 2" and the text
     * "A (08:00), B (20:00)".
     */
    fun showDailyScheduleSummaryNotification(medications: List<Pair<String, String>>) =
        show(SUMMARY_ID, "Dzisiejsze leki: ${medications.size}", medications.joinToString(", ") { "${it.first} (${it.second})" })

    fun showExpiredMedicationNotification(medicationName: String, notificationId: Int) =
        show(notificationId, "Lek się skończył: $medicationName", "Zapas leku $medicationName wyczerpał się, uzupełnij go")

    fun show(notificationId: Int, title: String, text: String) {
        // Request code 0 and an identical intent give every notification the same PendingIntent;
        // apps targeting Android 12 must state mutability, here immutable.
        val intent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        const val CHANNEL_ID = "leki_reminders"
        private const val SCHEDULE_ID = 30000
        private const val SUMMARY_ID = 30001
    }
}
