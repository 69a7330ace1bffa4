/*
 * Defines the body Gson serializes to add a medication by barcode, with package and dosing
 * details.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * The purchase date is sent as a string that nothing here checks.
 */
data class AddFromBazaRequest(
    @SerializedName("barcode")
    val barcode: String,
    
    @SerializedName("ilosc_w_opak")
    val packageSize: Int,
    
    @SerializedName("data_zakupu")
    val purchaseDate: String,
    
    @SerializedName("ilosc_dawkowan")
    val dosesPerDay: Int,
    
    @SerializedName("schemat_dawkowania")
    val dosingSchedule: String
)
