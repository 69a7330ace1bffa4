package com.example.leki.data.repository

import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.ApiResponse
import com.example.leki.data.api.models.CartItem
import com.example.leki.data.api.models.CartRequest
import retrofit2.Response

/**
 * Koszyk zakupów leków, trzymany tylko na serwerze
 */
class CartRepository(private val apiClient: ApiClient) {

    suspend fun getCart(): Result<List<CartItem>> = call { apiClient.cartApi.getCart() }.map { it ?: emptyList() }

    suspend fun addToCart(medicationId: Int, quantity: Int, priority: String?, notes: String?): Result<Int> =
        call {
            apiClient.cartApi.addToCart(CartRequest(medicationId, priority ?: "normalny", quantity, notes))
        }.map { it?.id ?: -1 }

    suspend fun removeFromCart(id: Int): Result<Unit> = call { apiClient.cartApi.removeFromCart(id) }.map { }
}

/**
 * Treats a call as done only when HTTP succeeded and the body says "success", as the other
 * repositories do.
 */
internal suspend fun <T> call(request: suspend () -> Response<ApiResponse<T>>): Result<T?> = try {
    val response = request()
    if (response.isSuccessful && response.body()?.status == "success") {
        Result.success(response.body()?.data)
    } else {
        Result.failure(Exception(response.body()?.message ?: "Błąd: ${response.code()}"))
    }
} catch (e: Exception) {
    Result.failure(e)
}
