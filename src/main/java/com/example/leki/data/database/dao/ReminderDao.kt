/*
 * Room DAO for the reminders table, with the same split between re-emitting Flow queries and
 * one-shot suspend calls. Every list query sorts by the time column as text, so the order is
 * lexical rather than numeric.
 */
package com.example.leki.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.leki.data.database.entities.ReminderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderDao {
    /**
     * Text ordering gives true clock order only if times use a fixed width. For example, "9:00"
     * sorts after "10:00", but "09:00" sorts before it.
     */
    @Query("SELECT * FROM reminders ORDER BY time ASC")
    fun getAllReminders(): Flow<List<ReminderEntity>>
    
    @Query("SELECT * FROM reminders WHERE medicationId = :medicationId ORDER BY time ASC")
    fun getRemindersForMedication(medicationId: Int): Flow<List<ReminderEntity>>
    
    @Query("SELECT * FROM reminders WHERE id = :id")
    suspend fun getReminderById(id: Int): ReminderEntity?
    
    @Query("SELECT * FROM reminders ORDER BY time ASC")
    suspend fun getAllRemindersList(): List<ReminderEntity>
    
    @Query("SELECT * FROM reminders WHERE medicationId = :medicationId ORDER BY time ASC")
    suspend fun getRemindersForMedicationList(medicationId: String): List<ReminderEntity>
    
    /**
     * BETWEEN includes both ends and compares the strings as text, so the same fixed-width format
     * is needed for both bounds.
     */
    @Query("SELECT * FROM reminders WHERE time BETWEEN :startTime AND :endTime ORDER BY time ASC")
    suspend fun getRemindersBetweenTimes(startTime: String, endTime: String): List<ReminderEntity>
    
    /**
     * isActive is stored as an integer, so only the value 1 counts as active. Any other value is
     * excluded.
     */
    @Query("SELECT * FROM reminders WHERE isActive = 1 ORDER BY time ASC")
    fun getActiveReminders(): Flow<List<ReminderEntity>>
    
    /**
     * REPLACE overwrites an existing reminder that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminder(reminder: ReminderEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminders(reminders: List<ReminderEntity>)
    
    @Update
    suspend fun updateReminder(reminder: ReminderEntity)
    
    @Delete
    suspend fun deleteReminder(reminder: ReminderEntity)
    
    @Query("DELETE FROM reminders WHERE id = :id")
    suspend fun deleteReminderById(id: Int)
    
    @Query("DELETE FROM reminders")
    suspend fun deleteAllReminders()
}
