/*
 * Runs as a background job that posts one notification per reminder due today, then one summary
 * notification listing them. Medication names come from a single snapshot of the medication list,
 * kept as a map keyed by id. Any exception makes the job return retry, so a run that fails partway
 * repeats in full, posting its notifications again.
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
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Worker that checks today's medication reminders
 * and sends notifications to the user
 */
@HiltWorker
class ReminderWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val reminderRepository: ReminderRepository,
    private val medicationRepository: MedicationRepository,
    private val notificationService: NotificationService
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Get today's reminders
            val reminders = reminderRepository.getTodayReminders()

            // With nothing due, no summary is posted either.
            if (reminders.isEmpty()) {
                return Result.success()
            }

            // Get all medications for lookup
            val allMedications = medicationRepository.getAllMedications().first()
            // first() takes one emission of the flow, so lookups use a snapshot; if ids repeat,
            // the last medication wins.
            val medicationMap = allMedications.associateBy { it.id }

            // Show a notification for each reminder
            reminders.forEachIndexed { index, reminder ->
                val medication = medicationMap[reminder.medicationId]
                // A reminder with no matching medication still gets a notification under the
                // generic name. Its notification id is the reminder id plus index times 1000, so
                // id 5 at index 2 gives 2005.
                val medicationName = medication?.name ?: "Lek"
                
                // Show individual reminder notification
                notificationService.showReminderNotification(
                    medicationName = medicationName,
                    time = reminder.time,
                    notificationId = reminder.id + index * 1000
                )
            }

            // Show summary notification
            val medicationsList = reminders.mapNotNull { reminder ->
                medicationMap[reminder.medicationId]?.let { med ->
                    "${med.name} (${reminder.time})"
                }
            }.joinToString(", ")

            // Pattern is day.month.year, formatted in the device's default locale.
            val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(Date())

            // The list skips reminders with no matching medication, yet medicationsCount counts
            // every reminder.
            notificationService.showScheduleNotification(
                date = today,
                medicationsCount = reminders.size,
                medicationsList = medicationsList
            )

            Result.success()
        } catch (e: Exception) {
            Log.e("ReminderWorker", "Error sending reminders", e)
            // Lets WorkManager run the job again later with its backoff policy.
            Result.retry()
        }
    }
}
