package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Response from barcode lookup
 */
data class BarcodeResponse(
    @SerializedName("barcode")
    val barcode: String,
    
    @SerializedName("format")
    val format: String?,
    
    @SerializedName("found")
    val found: Boolean,
    
    @SerializedName("source")
    val source: String?,
    
    @SerializedName("medication")
    val medication: Medication?,
    
    @SerializedName("medication_info")
    val medicationInfo: MedicationInfo?,
    
    @SerializedName("message")
    val message: String?
)
