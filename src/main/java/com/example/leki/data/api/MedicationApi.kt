/*
 * Declares the Retrofit endpoints for medications: paged and sorted listing, reading, creating,
 * updating and deleting one by id, term search, and the expired and critical lists. Each suspend
 * call returns the raw HTTP Response, which leaves status checks to the caller.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.CreateResponse
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.MedicationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfejs API do obsługi leków
 */
interface MedicationApi {
    /**
     * Null arguments are dropped from the query, so getMedications() sends no paging or sorting,
     * while getMedications(limit = 10, offset = 20) adds limit=10&offset=20.
     */
    @GET("medications")
    suspend fun getMedications(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("order") order: String? = null
    ): Response<ApiResponse<List<Medication>>>

    @GET("medications/{id}")
    suspend fun getMedication(@Path("id") id: Int): Response<ApiResponse<Medication>>

    @POST("medications")
    suspend fun createMedication(@Body request: MedicationRequest): Response<ApiResponse<CreateResponse>>

    @PUT("medications/{id}")
    suspend fun updateMedication(@Path("id") id: Int, @Body request: MedicationRequest): Response<ApiResponse<Unit>>

    @DELETE("medications/{id}")
    suspend fun deleteMedication(@Path("id") id: Int): Response<ApiResponse<Unit>>

    /**
     * The term goes into the URL path, where Retrofit percent-encodes it, so spaces or slashes in
     * it do not split the path.
     */
    @GET("medications/search/{term}")
    suspend fun search(@Path("term") term: String): Response<ApiResponse<List<Medication>>>

    @GET("medications/expired")
    suspend fun getExpired(): Response<ApiResponse<List<Medication>>>

    @GET("medications/critical")
    suspend fun getCritical(): Response<ApiResponse<List<Medication>>>
}
