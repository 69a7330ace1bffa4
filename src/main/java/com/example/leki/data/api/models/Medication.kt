package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Model leku
 */
data class Medication(
    @SerializedName("id_lek")
    val id: Int,
    
    @SerializedName("user_id")
    val userId: Int,
    
    @SerializedName("nazwa")
    val name: String,
    
    @SerializedName("dawka_leku")
    val dosage: String,
    
    @SerializedName("ilosc_w_opak")
    val packageSize: Int,
    
    @SerializedName("data_zakupu")
    val purchaseDate: String,
    
    @SerializedName("data_ponownego_zakupu")
    val nextPurchaseDate: String?,
    
    @SerializedName("potrzeby_na_miesiac")
    val monthlyNeeds: Double,
    
    @SerializedName("aktualny_zapas")
    val currentStock: Int,
    
    @SerializedName("przewidywany_koniec")
    val expectedEnd: String?,
    
    @SerializedName("uwagi")
    val notes: String?,
    
    @SerializedName("schemat_dawkowania")
    val dosingSchedule: String,
    
    @SerializedName("ilosc_dawkowan")
    val dosesPerDay: Int,
    
    @SerializedName("ilosc_zakupionych_opakowan")
    val packagesPurchased: Int,
    
    @SerializedName("status")
    val status: String?,
    
    @SerializedName("days_remaining")
    val daysRemaining: Int?,
    
    @SerializedName("cena")
    val price: Double?,
    
    @SerializedName("koszt")
    val cost: Double?
)
