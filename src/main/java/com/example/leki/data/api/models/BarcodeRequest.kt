package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Request to look up a medication by barcode
 */
data class BarcodeRequest(
    @SerializedName("barcode")
    val barcode: String,
    
    @SerializedName("format")
    val format: String = "EAN_13"
)
