/*
 * Holds the medication data that is serialized by Gson and sent to the API as a request body.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * kodKreskowy, tabletsPerDose, data_zakupu and uwagi default to null, so callers may leave them
 * out; every other property must be given.
 */
data class MedicationRequest(
    val nazwa: String,
    @SerializedName("kod_kreskowy")
    val kodKreskowy: String? = null,
    val dawka_leku: String,
    @SerializedName("tablets_per_dose")
    val tabletsPerDose: Int? = null,
    val ilosc_dawkowan: Int,
    val schemat_dawkowania: String,
    val ilosc_w_opak: Int,
    val ilosc_zakupionych_opakowan: Int,
    val data_zakupu: String? = null,
    val uwagi: String? = null
)
