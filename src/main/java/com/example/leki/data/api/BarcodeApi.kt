/*
 * Declares Retrofit POST endpoints that look up a scanned barcode, add an entry from that lookup
 * and search medications. Each suspend call returns the raw HTTP Response around an ApiResponse
 * envelope.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.AddFromBazaRequest
import com.example.leki.data.api.models.AddFromBazaResponse
import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.BarcodeRequest
import com.example.leki.data.api.models.BarcodeResponse
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.MedicationSearchRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interfejs API do obsługi skanowania kodów kreskowych
 */
interface BarcodeApi {
    @POST("barcode/scan")
    suspend fun scanBarcode(@Body request: BarcodeRequest): Response<ApiResponse<BarcodeResponse>>

    @POST("barcode/add-from-baza")
    suspend fun addFromBaza(@Body request: AddFromBazaRequest): Response<ApiResponse<AddFromBazaResponse>>

    /**
     * This search posts a MedicationSearchRequest body, unlike MedicationApi.search, which puts
     * the term in the URL path.
     */
    @POST("medications/search")
    suspend fun searchMedications(@Body request: MedicationSearchRequest): Response<ApiResponse<List<Medication>>>
}
