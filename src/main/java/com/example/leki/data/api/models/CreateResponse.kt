package com.example.leki.data.api.models

//Odpowiedź API zawierająca ID utworzonego zasobu
data class CreateResponse(
    val id: Int // ID utworzonego zasobu
)
