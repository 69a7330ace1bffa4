/*
 * Declares the Retrofit endpoints for logging in, verifying the session and logging out. Each
 * suspend call returns the raw HTTP Response, so callers check its status before reading the
 * ApiResponse body. Only login sends a request body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.LoginRequest
import com.example.leki.data.api.models.LoginResponse
import com.example.leki.data.api.models.VerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Interfejs API do obsługi autoryzacji
 */
interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<LoginResponse>>

    @GET("auth/verify")
    suspend fun verify(): Response<ApiResponse<VerifyResponse>>

    @POST("auth/logout")
    suspend fun logout(): Response<ApiResponse<Unit>>
}
