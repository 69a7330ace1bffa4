package com.example.leki.data.api.models

/**
 * Generic API response wrapper
 */
data class ApiResponse<T>(
    val status: String,
    val data: T?,
    val message: String? = null,
    val meta: Meta? = null
)
