/*
 * Gson maps the reply's medication and nullable message keys onto these properties.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class AddFromBazaResponse(
    @SerializedName("medication")
    val medication: Medication,
    
    @SerializedName("message")
    val message: String?
)
