package com.example.leki.data.api.models

//Wyszukiwanie leków po nazwie lub kodzie kreskowym
data class MedicationSearchRequest(
    val query: String
)
