/*
 * Checks every stored medication on a recurring background schedule and, when the supply computed
 * from purchased packages covers seven days or fewer, adds it to the cart with quantity 1 and
 * priority "wysoka", then tries to create a calendar reminder for it. schedule registers the
 * periodic job under a fixed unique name and cancel removes it by that same name, so both must
 * keep using WORK_NAME. Failures for a single medication or its calendar event are logged and
 * skipped, while a failure outside the loop asks WorkManager to retry the whole run.
 */
package com.example.leki.background

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.example.leki.data.repository.CartRepository
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.util.CalendarIntegration
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class AutoCartWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val medicationRepository: MedicationRepository,
    private val cartRepository: CartRepository,
    private val calendarIntegration: CalendarIntegration
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "AutoCartWorker"
        private const val WORK_NAME = "auto_cart_check"

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            // The run waits until the device is online and the battery is not low, so the actual
            // spacing between runs can exceed twelve hours.
            val workRequest = PeriodicWorkRequestBuilder<AutoCartWorker>(12, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            // KEEP leaves an already enqueued job untouched, so calling schedule again does not
            // restart the 12-hour period or create a second job.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
            
            Log.d(TAG, "AutoCartWorker scheduled to run every 12 hours")
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            Log.d(TAG, "AutoCartWorker cancelled")
        }
    }

    override suspend fun doWork(): Result {
        return try {
            Log.d(TAG, "AutoCartWorker started - checking medications")
            
            // Sprawdź wszystkie leki
            val medications = medicationRepository.getAllMedicationsAsList()
            Log.d(TAG, "Found ${medications.size} medications to check")
            
            var addedCount = 0
            
            for (medication in medications) {
                try {
                    // Oblicz ile dni zostało leku na podstawie zakupionych opakowań
                    val currentStock = medication.packagesPurchased * medication.packageSize
                    val dailyUsage = medication.dosesPerDay
                    // A zero or negative daily dose count yields 999, which avoids dividing by
                    // zero and keeps such a medication above the threshold and out of the cart.
                    val remainingDays = if (dailyUsage > 0) currentStock / dailyUsage else 999
                    
                    Log.d(TAG, "Medication ${medication.name}: $remainingDays days remaining")
                    
                    // Jeśli zostało 7 dni lub mniej, dodaj do koszyka z wysokim priorytetem
                    if (remainingDays <= 7) {
                        Log.d(TAG, "Adding ${medication.name} to cart (low stock)")
                        
                        val addResult = cartRepository.addToCart(
                            medicationId = medication.id,
                            quantity = 1,
                            priority = "wysoka", // Wysoki priorytet dla automatycznych
                            notes = "Automatycznie dodane - zostało $remainingDays dni"
                        )
                        
                        // Only a successful add is counted and followed by a calendar event; a
                        // failed add is logged with its exception message and the loop moves on.
                        if (addResult.isSuccess) {
                            addedCount++
                            Log.d(TAG, "Successfully added ${medication.name} to cart")
                            
                            // Automatycznie dodaj wydarzenie do kalendarza
                            try {
                                // Calendar errors are caught here so they neither undo the count
                                // nor reach the per-medication handler below.
                                calendarIntegration.addMedicationReminderEvent(medication)
                                Log.d(TAG, "Calendar event added for ${medication.name}")
                            } catch (e: Exception) {
                                Log.e(TAG, "Failed to add calendar event for ${medication.name}", e)
                            }
                        } else {
                            Log.w(TAG, "Failed to add ${medication.name} to cart: ${addResult.exceptionOrNull()?.message}")
                        }
                    }
                } catch (e: Exception) {
                    // Catching per medication keeps one bad record from stopping the checks for
                    // the rest.
                    Log.e(TAG, "Error processing medication ${medication.name}", e)
                }
            }
            
            Log.d(TAG, "AutoCartWorker completed - added $addedCount medications to cart")
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "AutoCartWorker failed", e)
            // Reached mostly when loading the medication list fails, since errors inside the loop
            // are caught per item; retry makes WorkManager rerun the work later under its backoff
            // policy.
            Result.retry()
        }
    }
}
