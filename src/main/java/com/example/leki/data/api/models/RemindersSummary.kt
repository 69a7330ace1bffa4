/*
 * Gson reads two reminder counts from the JSON keys total_active and today_count.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class RemindersSummary(
    @SerializedName("total_active") val totalActive: Int,
    @SerializedName("today_count") val todayCount: Int
)
