package com.example.leki.data.api.models

/**
 * Barcode scan history entry
 */
data class BarcodeScanHistory(
    val barcode: String,
    val format: String,
    val timestamp: Long,
    val found: Boolean,
    val medicationName: String? = null,
    val source: String? = null
)
