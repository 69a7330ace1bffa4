/*
 * Drives the splash screen. initializeApp launches one coroutine that moves splashState from
 * Initializing, through Synchronizing for logged-in users, to either a navigation target or an
 * error. The UI observes splashState, and nothing happens until initializeApp is called. Each call
 * starts a new, independent run.
 */
package com.example.leki.ui.splash

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import com.example.leki.util.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val prefs: Prefs,
    private val medicationRepository: MedicationRepository,
    private val reminderRepository: ReminderRepository
) : ViewModel() {

    private val _splashState = MutableStateFlow<SplashState>(SplashState.Initializing)
    val splashState: StateFlow<SplashState> = _splashState.asStateFlow()

    /**
     * There is always a fixed 1 s pause first. Users who are not logged in go to "login" after
     * another 0.5 s. Logged-in users sync, then go to "dashboard" after 0.5 s.
     */
    fun initializeApp() {
        viewModelScope.launch {
            try {
                _splashState.value = SplashState.Initializing

                delay(1000)

                if (!prefs.isLoggedIn()) {
                    delay(500)
                    _splashState.value = SplashState.NavigateTo("login")
                    return@launch
                }

                _splashState.value = SplashState.Synchronizing

                // Reminders sync only if the medication sync returns without throwing. Either
                // failure is only logged, so the user still reaches the dashboard.
                try {
                    medicationRepository.syncMedications()

                    try {
                        reminderRepository.syncReminders()
                    } catch (e: Exception) {
                        Log.e("SplashViewModel", "Sync failed: ${e.message}", e)
                    }

                } catch (e: Exception) {
                    Log.e("SplashViewModel", "Sync failed: ${e.message}", e)
                }

                delay(500)

                _splashState.value = SplashState.NavigateTo("dashboard")

            } catch (e: Exception) {
                // Reached only by exceptions thrown outside the inner sync blocks, for example by
                // prefs.isLoggedIn().
                _splashState.value = SplashState.Error("Nie udało się zainicjalizować: ${e.message}")
            }
        }
    }
}
