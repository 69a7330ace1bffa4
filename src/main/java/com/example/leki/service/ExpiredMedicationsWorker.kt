/*
 * Worker that refreshes medications from the server, then posts one notification for each
 * medication the repository reports as expired.
 */
package com.example.leki.service

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.leki.data.repository.MedicationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Codziennie powiadamia o lekach, których zapas się skończył
 */
@HiltWorker
class ExpiredMedicationsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val medicationRepository: MedicationRepository,
    private val notificationService: NotificationService
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            medicationRepository.syncMedications()
            // first() takes one snapshot of the flow instead of collecting it, so the work can
            // finish. Medication 5 posts as id 20005 and reuses that id on every run, so a repeat
            // replaces the notification rather than stacking.
            medicationRepository.getExpiredMedications().first().forEach { medication ->
                notificationService.showExpiredMedicationNotification(medication.name, EXPIRED_ID_BASE + medication.id)
            }
            Result.success()
        } catch (e: Exception) {
            Log.e("ExpiredMedicationsWorker", "Error checking expired medications", e)
            // Any failure, the sync included, asks WorkManager to retry later instead of marking
            // the work failed.
            Result.retry()
        }
    }

    companion object {
        private const val EXPIRED_ID_BASE = 20000
    }
}
