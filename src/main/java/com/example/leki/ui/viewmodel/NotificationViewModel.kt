/*
 * Gives the UI one place to check permissions, run background monitoring, schedule alarms and
 * write medication events to the calendar, and publishes two flags as StateFlows. checkPermissions
 * runs at construction and sets permissionsGranted. startBackgroundMonitoring reads that flag,
 * which stays stale until checkPermissions runs again. Work that needs repository data runs in
 * viewModelScope. Calendar-writing methods return without doing anything when calendar permission
 * is missing.
 */
package com.example.leki.ui.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.Reminder
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import com.example.leki.service.AlarmReceiver
import com.example.leki.service.MedicationMonitorService
import com.example.leki.util.CalendarIntegration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    application: Application,
    private val medicationRepository: MedicationRepository,
    private val reminderRepository: ReminderRepository
) : AndroidViewModel(application) {

    /**
     * The application context outlives any screen, so it can be held for the view model's whole
     * lifetime.
     */
    private val context: Context = application.applicationContext
    private val calendarIntegration = CalendarIntegration(context)

    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    private val _serviceRunning = MutableStateFlow(false)
    val serviceRunning: StateFlow<Boolean> = _serviceRunning

    init {
        checkPermissions()
    }

    fun checkPermissions() {
        // Below API 33 notifications need no runtime grant, so they count as granted.
        val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        val hasCalendarPermission = calendarIntegration.hasCalendarPermissions()

        // The flag is true only when both notification and calendar permissions are held.
        _permissionsGranted.value = hasNotificationPermission && hasCalendarPermission
    }

    /**
     * Builds the list for a permission request by API level. On API 33 and above it returns four
     * entries, on API 31 and 32 it returns three without POST_NOTIFICATIONS, and below 31 it
     * returns only the two calendar permissions.
     */
    fun getRequiredPermissions(): Array<String> {
        val permissions = mutableListOf<String>()

        // Notification permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Calendar permissions
        permissions.add(Manifest.permission.READ_CALENDAR)
        permissions.add(Manifest.permission.WRITE_CALENDAR)

        // Exact alarm permission (Android 12+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.SCHEDULE_EXACT_ALARM)
        }

        return permissions.toTypedArray()
    }

    fun startBackgroundMonitoring() {
        // Without the permissions nothing starts and serviceRunning stays false.
        if (!_permissionsGranted.value) return

        MedicationMonitorService.start(context)
        // The flag is set as soon as start is requested, not when the service confirms it is
        // running.
        _serviceRunning.value = true
    }

    fun stopBackgroundMonitoring() {
        MedicationMonitorService.stop(context)
        _serviceRunning.value = false
    }

    fun addMedicationToCalendar(medication: Medication) {
        if (!calendarIntegration.hasCalendarPermissions()) return

        viewModelScope.launch {
            val reminders = reminderRepository.getRemindersForMedicationAsList(
                medication.id.toString()
            )

            // Each stored reminder becomes its own calendar event.
            reminders.forEach { reminder ->
                calendarIntegration.addMedicationReminder(medication, reminder)
            }

            // Add refill reminder if stock is low
            if (medication.currentStock < 10) {
                calendarIntegration.addRefillReminder(medication)
            }
        }
    }

    fun scheduleReminder(reminder: Reminder) {
        viewModelScope.launch {
            val medication = medicationRepository.getMedicationById(reminder.medicationId)
            // If no medication matches the reminder's medicationId, no alarm is scheduled.
            medication?.let {
                AlarmReceiver.scheduleAlarm(
                    context,
                    reminder,
                    it.name,
                    it.dosage
                )
            }
        }
    }

    fun cancelReminder(reminderId: Int) {
        // Runs immediately on the caller's thread with no repository lookup.
        AlarmReceiver.cancelAlarm(context, reminderId)
    }

    fun syncAllWithCalendar() {
        if (!calendarIntegration.hasCalendarPermissions()) return

        viewModelScope.launch {
            // Both lists are loaded one after the other before the single sync call.
            val medications = medicationRepository.getAllMedicationsAsList()
            val reminders = reminderRepository.getAllRemindersAsList()
            calendarIntegration.syncAllMedications(medications, reminders)
        }
    }

    fun removeMedicationFromCalendar(medicationName: String) {
        if (!calendarIntegration.hasCalendarPermissions()) return
        calendarIntegration.removeMedicationEvents(medicationName)
    }
}
