/*
 * Synchronizes medications first and then reminders through their repositories as a background
 * WorkManager job. Because the calls run in that order, an exception in the medication sync skips
 * the reminder sync. Success is reported only after both calls return, and any exception turns
 * into a retry.
 */
package com.example.leki.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Worker do synchronizacji danych
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val medicationRepository: MedicationRepository,
    private val reminderRepository: ReminderRepository
) : CoroutineWorker(context, params) {
    
    override suspend fun doWork(): Result {
        return try {
            // Synchronizacja leków
            medicationRepository.syncMedications()
            
            // Synchronizacja przypomnień
            reminderRepository.syncReminders()
            
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
