/*
 * Describes one notification read from the API, with Gson mapping the snake_case JSON keys onto
 * camelCase properties.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties may be missing from a notification, while type, medicationName, priority and
 * message are declared non-null.
 */
data class Notification(
    val type: String,
    @SerializedName("id_lek")
    val medicationId: Int?,
    @SerializedName("medication_name")
    val medicationName: String,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("days_left")
    val daysLeft: Int?,
    val priority: String,
    val message: String,
    @SerializedName("reminder_id")
    val reminderId: Int?,
    val time: String?
)
