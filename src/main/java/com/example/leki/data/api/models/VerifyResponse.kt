/*
 * Gson reads a user id from the user_id key, plus a username.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("user_id") val userId: Int,
    val username: String
)
