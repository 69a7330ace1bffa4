/*
 * Request body for logging an intake; only medicationId must be given.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out of the JSON.
 */
data class IntakeLogRequest(
    @SerializedName("id_lek") val medicationId: Int,
    @SerializedName("czy_przyjeto") val taken: Int = 1,
    @SerializedName("data_przyjecia") val date: String? = null,
    @SerializedName("czas_przyjecia") val time: String? = null,
    @SerializedName("ilosc_dawek") val doses: Int = 1,
    val notatka: String? = null
)
