package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for a reminder. If omitted, it covers days 1 to 7, has zero offset, is active,
 * has type "przyjecie", has notifications on and carries no notes.
 */
data class ReminderRequest(
    @SerializedName("id_lek") val medicationId: Int,
    @SerializedName("czas_przyjecia") val time: String,
    @SerializedName("dni_tygodnia") val daysOfWeek: String = "1,2,3,4,5,6,7", // All days by default
    @SerializedName("offset_minuty") val offsetMinutes: Int = 0,
    @SerializedName("czy_aktywne") val isActive: Int = 1,
    @SerializedName("typ_przypomnienia") val type: String = "przyjecie",
    @SerializedName("powiadomienia_wlaczone") val notificationsEnabled: Int = 1,
    val notes: String? = null
)
