/*
 * Declares the Retrofit GET endpoints that read dashboard, per-status medication, compliance,
 * trend, usage and summary statistics. Each suspend call returns the raw HTTP Response around an
 * ApiResponse body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.ComplianceStats
import com.example.leki.data.api.models.DashboardStats
import com.example.leki.data.api.models.MedicationsByStatus
import com.example.leki.data.api.models.SummaryStats
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interfejs API do obsługi statystyk
 */
interface StatsApi {
    @GET("stats/dashboard")
    suspend fun getDashboardStats(): Response<ApiResponse<DashboardStats>>

    @GET("stats/medications")
    suspend fun getMedicationStats(): Response<ApiResponse<MedicationsByStatus>>

    /**
     * Called with no argument, it sends days=30, and passing null omits the parameter.
     * IntakeApi.getStats uses the same default.
     */
    @GET("stats/compliance")
    suspend fun getCompliance(@Query("days") days: Int? = 30): Response<ApiResponse<ComplianceStats>>

    @GET("stats/trends")
    suspend fun getTrends(): Response<ApiResponse<Unit>>

    @GET("stats/usage")
    suspend fun getUsageStats(): Response<ApiResponse<Unit>>

    @GET("stats/summary")
    suspend fun getSummary(): Response<ApiResponse<SummaryStats>>
}
