/*
 * Room row for the reminders table, converting to and from the API Reminder model. Flags are kept
 * as integers, and lastSynced is set locally when each instance is built.
 */
package com.example.leki.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.leki.data.api.models.Reminder

/**
 * medicationId is a plain column with no foreign key, so deleting a medication does not remove its
 * reminders.
 */
@Entity(tableName = "reminders")
data class ReminderEntity(
    @PrimaryKey val id: Int,
    val medicationId: Int,
    val userId: Int,
    val time: String,
    val daysOfWeek: String,
    val isActive: Int,
    val type: String,
    val notificationsEnabled: Int,
    val offsetMinutes: Int,
    val medicationName: String? = null,
    val isRecurring: Boolean? = null,
    val notes: String? = null,
    val lastSynced: Long = System.currentTimeMillis()
) {
    /**
     * Copies all fields except lastSynced.
     */
    fun toReminder(): Reminder {
        return Reminder(
            id = id,
            medicationId = medicationId,
            userId = userId,
            time = time,
            daysOfWeek = daysOfWeek,
            isActive = isActive,
            type = type,
            notificationsEnabled = notificationsEnabled,
            offsetMinutes = offsetMinutes,
            medicationName = medicationName,
            isRecurring = isRecurring,
            notes = notes
        )
    }
    
    companion object {
        /**
         * lastSynced falls back to the current time, so converting and saving records the moment
         * of the write.
         */
        fun fromReminder(reminder: Reminder): ReminderEntity {
            return ReminderEntity(
                id = reminder.id,
                medicationId = reminder.medicationId,
                userId = reminder.userId,
                time = reminder.time,
                daysOfWeek = reminder.daysOfWeek,
                isActive = reminder.isActive,
                type = reminder.type,
                notificationsEnabled = reminder.notificationsEnabled,
                offsetMinutes = reminder.offsetMinutes,
                medicationName = reminder.medicationName,
                isRecurring = reminder.isRecurring,
                notes = reminder.notes
            )
        }
    }
}
