package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

//Szczegółowe statystyki koszyka zakupów
//Zawiera kompleksowe podsumowanie stanu i wartości koszyka

data class CartStats(
    @SerializedName("total_items") val totalItems: Int,
    @SerializedName("active_items") val activeItems: Int,
    @SerializedName("purchased_items") val purchasedItems: Int,
    @SerializedName("critical_items") val criticalItems: Int,
    @SerializedName("total_packages") val totalPackages: Int,
    @SerializedName("total_cost") val totalCost: Double
)
