/*
 * Declares the Retrofit endpoints for medication reminders: listing, creating, updating and
 * deleting them, looking them up per medication, for today or overdue, and marking them complete
 * or uncomplete. Each suspend call returns the raw HTTP Response around an ApiResponse body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.CreateResponse
import com.example.leki.data.api.models.Reminder
import com.example.leki.data.api.models.ReminderRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfejs API do obsługi przypomnień
 */
interface ReminderApi {
    /**
     * Called with no argument, it sends active_only=true. Passing null drops the parameter from
     * the query.
     */
    @GET("reminders")
    suspend fun getReminders(@Query("active_only") activeOnly: Boolean? = true): Response<ApiResponse<List<Reminder>>>

    @POST("reminders")
    suspend fun createReminder(@Body request: ReminderRequest): Response<ApiResponse<CreateResponse>>

    @PUT("reminders/{id}")
    suspend fun updateReminder(@Path("id") id: Int, @Body request: ReminderRequest): Response<ApiResponse<Unit>>

    @DELETE("reminders/{id}")
    suspend fun delete(@Path("id") id: Int): Response<ApiResponse<Unit>>

    @GET("reminders/medication/{lek_id}")
    suspend fun getRemindersForMedication(@Path("lek_id") medicationId: Int): Response<ApiResponse<List<Reminder>>>

    @GET("reminders/today")
    suspend fun getTodayReminders(): Response<ApiResponse<List<Reminder>>>

    @GET("reminders/overdue")
    suspend fun getOverdueReminders(): Response<ApiResponse<List<Reminder>>>

    /**
     * complete and uncomplete are separate POSTs on the same reminder id, and neither sends a
     * request body.
     */
    @POST("reminders/{id}/complete")
    suspend fun markComplete(@Path("id") id: Int): Response<ApiResponse<Unit>>

    @POST("reminders/{id}/uncomplete")
    suspend fun markUncomplete(@Path("id") id: Int): Response<ApiResponse<Unit>>
}
