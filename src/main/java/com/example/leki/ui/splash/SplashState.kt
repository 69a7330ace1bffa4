/*
 * Every state SplashFragment reacts to; NavigateTo and Error carry their payload.
 */
package com.example.leki.ui.splash

sealed class SplashState {
    object Initializing : SplashState()
    object Synchronizing : SplashState()
    data class NavigateTo(val destination: String) : SplashState()

    data class Error(val message: String) : SplashState()
}
