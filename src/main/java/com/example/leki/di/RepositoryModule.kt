/*
 * Creates each repository once for the app. The cart and intake repositories talk only to
 * ApiClient, while the medication and reminder repositories also get their Room DAO.
 */
package com.example.leki.di

import com.example.leki.data.api.ApiClient
import com.example.leki.data.database.dao.MedicationDao
import com.example.leki.data.database.dao.ReminderDao
import com.example.leki.data.repository.CartRepository
import com.example.leki.data.repository.IntakeRepository
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * These are singletons and so is ApiClient, so every repository shares one client, and any
     * state a repository keeps lives as long as the process.
     */
    @Provides
    @Singleton
    fun provideCartRepository(apiClient: ApiClient): CartRepository = CartRepository(apiClient)

    @Provides
    @Singleton
    fun provideIntakeRepository(apiClient: ApiClient): IntakeRepository = IntakeRepository(apiClient)

    @Provides
    @Singleton
    fun provideMedicationRepository(apiClient: ApiClient, medicationDao: MedicationDao): MedicationRepository =
        MedicationRepository(apiClient, medicationDao)

    @Provides
    @Singleton
    fun provideReminderRepository(apiClient: ApiClient, reminderDao: ReminderDao): ReminderRepository =
        ReminderRepository(apiClient, reminderDao)
}
