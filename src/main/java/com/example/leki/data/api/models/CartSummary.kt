package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

//Skrócone podsumowanie koszyka zakupów
data class CartSummary(
    @SerializedName("total_items") val totalItems: Int,      // Całkowita liczba elementów
    @SerializedName("active_items") val activeItems: Int,    // Elementy do zakupu
    @SerializedName("critical_items") val criticalItems: Int // Elementy krytyczne
)
