/*
 * Gson fills this from JSON; only id_lek is renamed, so other keys must match property names
 * exactly.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class MedicationCompliance(
    @SerializedName("id_lek")
    val medicationId: Int,
    val nazwa: String,
    val total_doses: Int,
    val taken_doses: Int,
    val compliance_percent: Double,
    val late_doses: Int
)
