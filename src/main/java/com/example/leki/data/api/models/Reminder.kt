/*
 * Holds one reminder as Gson reads it from the API, with @SerializedName mapping each snake_case
 * JSON key onto a camelCase property.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class Reminder(
    val id: Int,
    @SerializedName("id_lek") val medicationId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("czas_przyjecia") val time: String,
    @SerializedName("dni_tygodnia") val daysOfWeek: String,
    @SerializedName("czy_aktywne") val isActive: Int,
    @SerializedName("typ_przypomnienia") val type: String,
    @SerializedName("powiadomienia_wlaczone") val notificationsEnabled: Int,
    @SerializedName("offset_minuty") val offsetMinutes: Int,
    val medicationName: String? = null,
    val isRecurring: Boolean? = null, // Powtarzające się
    val notes: String? = null
)
