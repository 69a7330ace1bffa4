/*
 * Declares the Retrofit endpoints for the shopping cart: listing, adding by hand or automatically,
 * marking and confirming purchases, editing, deleting and reading totals. Each suspend call
 * returns the raw HTTP Response around an ApiResponse body.
 */
package com.example.leki.data.api

import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.CartItem
import com.example.leki.data.api.models.CartRequest
import com.example.leki.data.api.models.CartStats
import com.example.leki.data.api.models.CreateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfejs API do obsługi koszyka zakupów
 */
interface CartApi {
    /**
     * Called with no argument, it sends only_active=true. Passing null makes Retrofit leave the
     * parameter out of the query.
     */
    @GET("cart")
    suspend fun getCart(@Query("only_active") onlyActive: Boolean? = true): Response<ApiResponse<List<CartItem>>>

    @POST("cart/add")
    suspend fun addToCart(@Body request: CartRequest): Response<ApiResponse<CreateResponse>>

    @POST("cart/auto-add")
    suspend fun autoAdd(@Body request: Map<String, Int>): Response<ApiResponse<CreateResponse>>

    /**
     * mark-purchased and confirm-purchase are separate POSTs on the same item id, and this
     * interface does not enforce calling one before the other.
     */
    @POST("cart/mark-purchased/{id}")
    suspend fun markPurchased(@Path("id") id: Int): Response<ApiResponse<Unit>>

    @POST("cart/confirm-purchase/{id}")
    suspend fun confirmPurchase(@Path("id") id: Int): Response<ApiResponse<Unit>>

    @GET("cart/stats")
    suspend fun getStats(): Response<ApiResponse<CartStats>>

    @PUT("cart/{id}")
    suspend fun updateCartItem(@Path("id") id: Int, @Body request: CartRequest): Response<ApiResponse<Unit>>

    @DELETE("cart/{id}")
    suspend fun removeFromCart(@Path("id") id: Int): Response<ApiResponse<Unit>>
}
