/*
 * Declares the Room database that holds the medications and reminders tables. Room generates the
 * concrete class, and callers reach each table only through its DAO accessor.
 */
package com.example.leki.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.leki.data.database.dao.MedicationDao
import com.example.leki.data.database.dao.ReminderDao
import com.example.leki.data.database.entities.MedicationEntity
import com.example.leki.data.database.entities.ReminderEntity

/**
 * Room compares the stored schema with these entities, so any column change to either entity
 * requires raising the version above 3.
 */
@Database(
    entities = [MedicationEntity::class, ReminderEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun medicationDao(): MedicationDao
    abstract fun reminderDao(): ReminderDao
}
