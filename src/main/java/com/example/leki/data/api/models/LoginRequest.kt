package com.example.leki.data.api.models

//Dane logowania użytkownika
data class LoginRequest(
    val username: String,
    val password: String
)
