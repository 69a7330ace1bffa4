/*
 * Gson fills six integer summary counters, mapping each snake_case JSON key through
 * @SerializedName onto a camelCase property of the same meaning.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class SummaryStats(
    @SerializedName("total_medications") val totalMedications: Int,
    @SerializedName("critical_medications") val criticalMedications: Int,
    @SerializedName("expired_medications") val expiredMedications: Int,
    @SerializedName("cart_items") val cartItems: Int,
    @SerializedName("active_reminders") val activeReminders: Int,
    @SerializedName("today_reminders") val todayReminders: Int
)
