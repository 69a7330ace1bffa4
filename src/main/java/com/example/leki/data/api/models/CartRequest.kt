package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

//Żądanie dodania leku do listy zakupów w koszyku na zakupy.
//Zawiera podstawowe informacje o leku i preferencjach zakupu.
//medicationId - ID leku z bazy danych
//priorytet - priorytet zakupu (domyślnie "normalny")
//packagesCount - liczba opakowań do zakupu
//notatka - opcjonalne notatki użytkownika

data class CartRequest(
    @SerializedName("id_lek") val medicationId: Int,
    val priorytet: String = "normalny",
    @SerializedName("ilosc_opakowan") val packagesCount: Int = 1,
    val notatka: String? = null
)
