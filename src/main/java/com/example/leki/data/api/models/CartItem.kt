package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

//Reprezentuje pojedynczy przedmiot w koszyku użytkownika.
//Zawiera informacje o leku, ilości, priorytecie i stanie zakupu.

data class CartItem(
    @SerializedName("id_koszyk") val id: Int,
    @SerializedName("id_lek") val medicationId: Int,
    val priorytet: String,
    @SerializedName("ilosc_opakowan") val packagesCount: Int,
    @SerializedName("czy_kupiony") val isPurchased: Int,
    @SerializedName("data_dodania") val addedDate: String,
    val notatka: String?,
    val nazwa: String?,
    @SerializedName("dawka_leku") val dosage: String?,
    val cena: Double?,
    @SerializedName("koszt_laczny") val totalCost: Double?,
    @SerializedName("dni_do_konca") val daysToEnd: Int?
)
