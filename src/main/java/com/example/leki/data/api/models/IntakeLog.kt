/*
 * Holds one intake log entry, mapping snake-case JSON keys to Kotlin properties; taken and isLate
 * arrive as integers, not booleans.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * The null defaults on the last three fields apply only when built in Kotlin, since Gson bypasses
 * the constructor.
 */
data class IntakeLog(
    val id: Int,
    @SerializedName("id_lek") val medicationId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("data_przyjecia") val date: String,
    @SerializedName("czas_przyjecia") val time: String?,
    @SerializedName("czy_przyjeto") val taken: Int,
    @SerializedName("czy_spoznione") val isLate: Int,
    @SerializedName("ilosc_dawek") val doses: Int,
    val notatka: String?,
    val zrodlo: String,
    val medicationName: String? = null,
    val dosage: String? = null,
    val notes: String? = null
)
