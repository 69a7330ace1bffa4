/*
 * Declares the Retrofit endpoints that read pending and critical notifications and read or save
 * notification settings. Settings are fetched with GET and saved with POST on the same path. Each
 * suspend call returns the raw HTTP Response around an ApiResponse body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.Notification
import com.example.leki.data.api.models.NotificationSettings
import com.example.leki.data.api.models.NotificationSettingsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Interfejs API do obsługi powiadomień
 */
interface NotificationApi {
    @GET("notifications/pending")
    suspend fun getPendingNotifications(): Response<ApiResponse<List<Notification>>>

    @GET("notifications/settings")
    suspend fun getSettings(): Response<ApiResponse<NotificationSettings>>

    @POST("notifications/settings")
    suspend fun updateSettings(@Body request: NotificationSettingsRequest): Response<ApiResponse<Unit>>

    @GET("notifications/critical")
    suspend fun getCriticalNotifications(): Response<ApiResponse<List<Notification>>>
}
