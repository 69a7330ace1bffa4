package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Szczegółowe informacje o leku
 */
data class MedicationInfo(
    @SerializedName("nazwa_handlowa")
    val name: String?,
    
    @SerializedName("dawka")
    val dosage: String?,
    
    @SerializedName("cena")
    val price: Double?,
    
    @SerializedName("kod_ean")
    val eanCode: String?,
    
    @SerializedName("producent")
    val manufacturer: String?,
    
    @SerializedName("kategoria")
    val category: String?,
    
    @SerializedName("atc")
    val atc: String?
)
