/*
 * Supplies one ApiClient for the whole app, built from Prefs and shared by the repositories.
 */
package com.example.leki.di

import com.example.leki.data.api.ApiClient
import com.example.leki.util.Prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideApiClient(prefs: Prefs): ApiClient = ApiClient(prefs)
}
