/*
 * Builds medication notifications from today's reminders as a background WorkManager job. doWork
 * loads the reminders and takes the first emission of the medication flow to look up each
 * reminder's medication by id. It posts one upcoming-medication notification per matched reminder,
 * with a days-until-end figure, and then one daily summary of name and time pairs.
 * calculateDaysUntilExpiry turns the expected end string into whole days and falls back to 30. Any
 * exception in doWork asks WorkManager to retry.
 */
package com.example.leki.service

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Worker do wysyłania powiadomień o harmonogramie przyjmowania leków
 */
@HiltWorker
class ScheduleNotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val reminderRepository: ReminderRepository,
    private val medicationRepository: MedicationRepository,
    private val notificationService: NotificationService
) : CoroutineWorker(context, params) {
    
    override suspend fun doWork(): Result {
        return try {
            // Pobierz dzisiejsze przypomnienia
            val todayReminders = reminderRepository.getTodayReminders()
            
            // With no reminders today, nothing is fetched or posted and the job still reports
            // success.
            if (todayReminders.isNotEmpty()) {
                // Pobierz informacje o lekach
                val allMedications = medicationRepository.getAllMedications().first()
                // If two medications share an id, the later one in the list wins.
                val medicationMap = allMedications.associateBy { it.id }
                
                // Przygotuj listę leków
                val medicationsList = mutableListOf<Pair<String, String>>()
                
                for ((index, reminder) in todayReminders.withIndex()) {
                    // A reminder whose medication id has no match is left out of both its own
                    // notification and the summary.
                    val medication = medicationMap[reminder.medicationId] ?: continue
                    medicationsList.add(Pair(medication.name, reminder.time))
                    
                    // Wysyłaj indywidualne powiadomienia dla każdego leku
                    val daysUntilExpiry = calculateDaysUntilExpiry(medication.expectedEnd)
                    // The notification id is 10000 plus the reminder's position in today's list,
                    // so skipped reminders still use up an index; for example, the third reminder
                    // always gets 10002.
                    notificationService.showUpcomingMedicationsNotification(
                        medication.name,
                        reminder.time,
                        daysUntilExpiry,
                        10000 + index // Unikalne ID dla uniknięcia kolizji
                    )
                }
                
                // Wysyłaj podsumowanie dnia
                if (medicationsList.isNotEmpty()) {
                    notificationService.showDailyScheduleSummaryNotification(medicationsList)
                }
                
                Log.d(
                    "ScheduleNotificationWorker",
                    "Sent notifications for ${todayReminders.size} medications"
                )
            }
            
            Result.success()
        } catch (e: Exception) {
            Log.e("ScheduleNotificationWorker", "Error sending schedule notifications", e)
            // A failure is retried rather than failed, so WorkManager runs the job again with
            // backoff.
            Result.retry()
        }
    }
    
    /**
     * Oblicza liczbę dni do wygaśnięcia
     */
    private fun calculateDaysUntilExpiry(expirationDateStr: String?): Int {
        return try {
            if (expirationDateStr.isNullOrEmpty()) return 30
            
            val expirationDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(expirationDateStr)?.time ?: return 30
            
            val currentDate = System.currentTimeMillis()
            // The parsed date is midnight in the default time zone, and the division truncates
            // toward zero: an end 2.5 days away gives 2, one 12 hours past gives 0, and older
            // dates give negative values.
            val daysUntil = (expirationDate - currentDate) / (1000 * 60 * 60 * 24)
            
            daysUntil.toInt()
        } catch (e: Exception) {
            30
        }
    }
}
