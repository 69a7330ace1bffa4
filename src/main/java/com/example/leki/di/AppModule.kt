/*
 * Hilt bindings for the app-wide scope: one Room database built from the application context, its
 * DAOs taken from that database, the system notification manager and a calendar helper.
 */
package com.example.leki.di

import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import com.example.leki.data.database.AppDatabase
import com.example.leki.data.database.dao.MedicationDao
import com.example.leki.data.database.dao.ReminderDao
import com.example.leki.util.CalendarIntegration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Not scoped, so each injection point gets a new CalendarIntegration.
     */
    @Provides
    fun provideCalendarIntegration(@ApplicationContext context: Context): CalendarIntegration =
        CalendarIntegration(context)

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "leki_database")
            .fallbackToDestructiveMigration().build()

    @Provides
    fun provideMedicationDao(database: AppDatabase): MedicationDao = database.medicationDao()

    @Provides
    fun provideReminderDao(database: AppDatabase): ReminderDao = database.reminderDao()

    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
