/*
 * Holds the login reply, mapping user_id and api_key onto camel-case properties.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("user_id") val userId: Int,
    val username: String,
    val email: String,
    @SerializedName("api_key") val apiKey: String
)
