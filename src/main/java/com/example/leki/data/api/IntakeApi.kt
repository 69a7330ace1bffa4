/*
 * Declares the Retrofit endpoints for recording a medication intake and reading intake history,
 * today's entries and compliance statistics. Each suspend call returns the raw HTTP Response
 * around an ApiResponse body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.ComplianceStats
import com.example.leki.data.api.models.CreateResponse
import com.example.leki.data.api.models.IntakeLog
import com.example.leki.data.api.models.IntakeLogRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interfejs API do obsługi logowania przyjęć leków
 */
interface IntakeApi {
    @POST("intake/log")
    suspend fun logIntake(@Body request: IntakeLogRequest): Response<ApiResponse<CreateResponse>>

    /**
     * Every filter defaults to null, and Retrofit leaves null query parameters out, so
     * getHistory() sends a bare request. For example, getHistory(limit = 20, offset = 40) adds
     * only limit=20&offset=40.
     */
    @GET("intake/history")
    suspend fun getHistory(
        @Query("lek_id") medicationId: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Response<ApiResponse<List<IntakeLog>>>

    @GET("intake/today")
    suspend fun getToday(): Response<ApiResponse<List<IntakeLog>>>

    @GET("intake/stats")
    suspend fun getStats(
        @Query("lek_id") medicationId: Int? = null,
        @Query("days") days: Int? = 30
    ): Response<ApiResponse<ComplianceStats>>
}
