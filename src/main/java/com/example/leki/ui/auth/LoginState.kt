/*
 * States of a login attempt: idle, loading, success or error, each with a message.
 */
package com.example.leki.ui.auth

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val message: String) : LoginState()
    data class Error(val message: String) : LoginState()
}
