/*
 * Checks the entered credentials, calls the login endpoint and stores the returned account data in
 * Prefs. It reports progress to the UI through an observable state that moves from Idle to Loading
 * and then to Success or Error. Empty input goes straight to Error and never shows Loading.
 */
package com.example.leki.ui.auth

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.LoginRequest
import com.example.leki.util.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val prefs: Prefs
) : ViewModel() {
    /**
     * The state starts as Idle and is written only inside this class, always on the main thread.
     */
    private val _loginState = MutableLiveData<LoginState>(LoginState.Idle)
    val loginState: LiveData<LoginState> = _loginState

    fun login(username: String, password: String) {
        // Only empty strings are rejected here, so whitespace-only input is still sent to the
        // server.
        if (username.isEmpty() || password.isEmpty()) {
            _loginState.value = LoginState.Error("Wprowadź nazwę użytkownika i hasło")
            return
        }

        // Each call starts a new coroutine, and the coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            _loginState.value = LoginState.Loading
            try {
                val response = apiClient.authApi.login(LoginRequest(username, password))
                
                // Both an HTTP success code and a body status of "success" are needed; any other
                // status falls to the else branch.
                if (response.isSuccessful && response.body()?.status == "success") {
                    // When the body carries no data, nothing is saved, but Success is still set
                    // below.
                    response.body()?.data?.let { data ->
                        Log.d("LoginViewModel", "Login successful. API Key received (length: ${data.apiKey.length})")
                        
                        // Zapisz dane użytkownika
                        prefs.saveApiKey(data.apiKey)
                        prefs.saveUserId(data.userId)
                        prefs.saveUsername(data.username)
                        prefs.saveEmail(data.email)
                        
                        // Krótka przerwa przed weryfikacją zapisu
                        delay(50)
                        
                        // Zweryfikuj zapis - sprawdź czy klucz API jest ustawiony
                        val savedApiKey = prefs.getApiKey()
                        Log.d("LoginViewModel", "API Key saved. Retrieved (length: ${savedApiKey.length})")
                        
                        // An empty read-back sets Error and returns, so Success is not reported.
                        if (savedApiKey.isEmpty()) {
                            Log.e("LoginViewModel", "API Key is empty after save!")
                            _loginState.value = LoginState.Error("Błąd zapisu klucza API")
                            return@launch
                        }
                        
                        // A mismatch is only logged, and the flow still ends in Success.
                        if (savedApiKey != data.apiKey) {
                            Log.e("LoginViewModel", "API Key mismatch!")
                        } else {
                            Log.d("LoginViewModel", "API Key verified and matches!")
                        }
                    }
                    
                    _loginState.value = LoginState.Success("Zalogowano pomyślnie")
                } else {
                    val errorBody = response.errorBody()?.string()
                    // The message comes from the body message first, then the raw error body, then
                    // the code, for example "Błąd logowania (401)".
                    val errorMessage = response.body()?.message ?: errorBody ?: "Błąd logowania (${response.code()})"
                    _loginState.value = LoginState.Error(errorMessage)
                }
            } catch (e: Exception) {
                // Network and parsing exceptions land here, and a null exception message shows as
                // "null".
                _loginState.value = LoginState.Error("Błąd połączenia: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun isLoggedIn(): Boolean = prefs.isLoggedIn()
}
