/*
 * Started service that, on each start, makes sure two daily periodic workers are enqueued and sets
 * alarms for today's reminders, then stops itself. Alarms go through AlarmReceiver with the
 * medication's name and dosage, looked up by id.
 */
package com.example.leki.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Pilnuje godzin przyjęcia leków: ustawia alarmy na dzisiejsze przypomnienia i planuje codzienne
 * powiadomienia o planie dnia
 */
@AndroidEntryPoint(Service::class)
class MedicationMonitorService : Hilt_MedicationMonitorService() {

    @Inject
    lateinit var medicationRepository: MedicationRepository

    @Inject
    lateinit var reminderRepository: ReminderRepository

    /**
     * SupervisorJob keeps a failed launch from cancelling the scope that later starts use; the
     * scope is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val workManager = WorkManager.getInstance(this)
        // KEEP leaves work that is already enqueued in place, so repeated starts do not reset the
        // daily period.
        workManager.enqueueUniquePeriodicWork("reminder_work", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS).build())
        workManager.enqueueUniquePeriodicWork("schedule_notification_work", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ScheduleNotificationWorker>(1, TimeUnit.DAYS).build())

        scope.launch {
            try {
                reminderRepository.getTodayReminders().forEach { reminder ->
                    medicationRepository.getMedicationById(reminder.medicationId)?.let {
                        AlarmReceiver.scheduleAlarm(this@MedicationMonitorService, reminder, it.name, it.dosage)
                    }
                }
            } catch (e: Exception) {
                Log.e("MedicationMonitorService", "Error scheduling today's reminders", e)
            }
            // stopSelf(startId) stops the service only if this was the latest start, so a newer
            // start's work keeps it running.
            stopSelf(startId)
        }
        // If the process is killed, the service is not restarted; the periodic workers stay
        // enqueued.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, MedicationMonitorService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, MedicationMonitorService::class.java))
        }
    }
}
