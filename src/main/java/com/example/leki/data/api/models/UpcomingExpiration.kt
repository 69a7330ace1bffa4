/*
 * Gson reads a medication id and label, its expiry date as an unparsed String, and the days left.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class UpcomingExpiration(
    @SerializedName("id_lek") val medicationId: Int,
    val medication: String,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("days_left") val daysLeft: Int
)
