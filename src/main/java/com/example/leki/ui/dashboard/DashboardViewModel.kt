/*
 * Loads the dashboard screen's data and publishes it through read-only LiveData that the UI
 * observes. One load step first checks for a stored API key, then fetches remote statistics, syncs
 * medications and reads local critical and expired medication lists plus today's reminders,
 * reporting progress through the loading flag and failures through the error text. A load starts
 * as soon as the ViewModel is created, and refresh syncs both repositories before starting
 * another.
 */
package com.example.leki.ui.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.DashboardStats
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.Reminder
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.data.repository.ReminderRepository
import com.example.leki.util.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt supplies all four dependencies through the injected constructor, so the screen obtains this
 * ViewModel through Hilt rather than constructing it.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val medicationRepository: MedicationRepository,
    private val reminderRepository: ReminderRepository,
    private val prefs: Prefs
) : ViewModel() {

    /**
     * Stays null until a stats response both succeeds over HTTP and reports status "success"; a
     * failed stats call leaves any earlier value in place.
     */
    private val _dashboardStats = MutableLiveData<DashboardStats?>()
    val dashboardStats: LiveData<DashboardStats?> = _dashboardStats

    private val _criticalMedications = MutableLiveData<List<Medication>>()
    val criticalMedications: LiveData<List<Medication>> = _criticalMedications

    private val _expiredMedications = MutableLiveData<List<Medication>>()
    val expiredMedications: LiveData<List<Medication>> = _expiredMedications

    private val _todayReminders = MutableLiveData<List<Reminder>>()
    val todayReminders: LiveData<List<Reminder>> = _todayReminders

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Every new instance starts loading immediately, so the UI sees isLoading become true without
     * calling anything.
     */
    init {
        loadDashboardData()
    }

    fun loadDashboardData() {
        // viewModelScope runs on the main thread, which is why the plain value setters below are
        // allowed, and it cancels the work when the ViewModel is cleared.
        viewModelScope.launch {
            _isLoading.value = true
            // Clearing the old error first means a message shown after this load always comes from
            // this load.
            _error.value = null

            // Short pause before reading preferences and calling the API
            delay(100)

            // Check if user is authenticated (has API key)
            val apiKey = prefs.getApiKey()
            // A null or empty key stops the load before any network call; because this return
            // comes before the try block, the finally does not run, so isLoading is reset by hand
            // here.
            if (apiKey.isNullOrEmpty()) {
                _error.value = "Błąd: Brak klucza API. Zaloguj się ponownie."
                _isLoading.value = false
                android.util.Log.e("DashboardViewModel", "No API key available!")
                return@launch
            }
            android.util.Log.d("DashboardViewModel", "Loading dashboard data...")

            try {
                // Load statistics
                android.util.Log.d("DashboardViewModel", "Loading dashboard stats...")
                val statsApi = apiClient.statsApi

                val statsResponse = statsApi.getDashboardStats()
                android.util.Log.d("DashboardViewModel", "Stats response: code=${statsResponse.code()}, success=${statsResponse.isSuccessful}")

                // A stats failure only sets the error text and does not abort, so medications and
                // reminders still load afterwards; a later exception replaces this message.
                if (statsResponse.isSuccessful) {
                    val statsBody = statsResponse.body()
                    if (statsBody != null && statsBody.status == "success") {
                        _dashboardStats.value = statsBody.data
                        android.util.Log.d("DashboardViewModel", "Dashboard stats loaded successfully")
                    } else {
                        val errorBody = statsResponse.errorBody()?.string()
                        android.util.Log.e("DashboardViewModel", "Stats error: body is null or status != success")
                        android.util.Log.e("DashboardViewModel", "Response body: $statsBody")
                        android.util.Log.e("DashboardViewModel", "Error body: $errorBody")
                        // The message falls back in order: server message, raw error body, then
                        // status code, e.g. an empty response with code 500 becomes "Błąd: 500".
                        val errorMsg = statsBody?.message ?: errorBody ?: "Błąd: ${statsResponse.code()}"
                        _error.value = "Błąd statystyk: $errorMsg"
                    }
                } else {
                    val errorBody = statsResponse.errorBody()?.string()
                    android.util.Log.e("DashboardViewModel", "Stats HTTP error: code=${statsResponse.code()}")
                    android.util.Log.e("DashboardViewModel", "Error body: $errorBody")
                    val errorMsg = statsResponse.body()?.message ?: errorBody ?: "Błąd HTTP: ${statsResponse.code()}"
                    _error.value = "Błąd statystyk: $errorMsg"
                }

                // Sync medications first
                android.util.Log.d("DashboardViewModel", "Syncing medications...")
                // Syncing runs before the local queries so the first() reads below see the freshly
                // synced data; any exception it throws goes to the catch below.
                medicationRepository.syncMedications()

                // Load critical medications
                medicationRepository.getCriticalMedications(30).first().let { list ->
                    _criticalMedications.value = list
                    android.util.Log.d("DashboardViewModel", "Loaded ${list.size} critical medications")
                }

                // Load expired medications
                medicationRepository.getExpiredMedications().first().let { list ->
                    _expiredMedications.value = list
                    android.util.Log.d("DashboardViewModel", "Loaded ${list.size} expired medications")
                }

                // Load today's reminders
                android.util.Log.d("DashboardViewModel", "Loading today's reminders...")
                // The reminders are assigned directly, and the log line below reads them back from
                // the LiveData value, defaulting to 0 if it is null.
                _todayReminders.value = reminderRepository.getTodayReminders()
                android.util.Log.d("DashboardViewModel", "Loaded ${_todayReminders.value?.size ?: 0} reminders")
            } catch (e: Exception) {
                android.util.Log.e("DashboardViewModel", "Error loading dashboard data", e)
                // Branches are tried in order on substrings of the exception message, so a message
                // containing both "JSON" and "401" gets the JSON text, and a null message falls
                // through to the generic text.
                val errorMessage = when {
                    e.message?.contains("JsonReader") == true ||
                    e.message?.contains("JSON") == true ||
                    e.message?.contains("JsonSyntaxException") == true -> {
                        // JSON parsing error - the server response was not valid JSON
                        "Błąd: Serwer zwrócił nieprawidłową odpowiedź. Możliwe, że wymagane jest ponowne logowanie."
                    }
                    e.message?.contains("401") == true || e.message?.contains("403") == true -> {
                        "Błąd autoryzacji. Zaloguj się ponownie."
                    }
                    e.message?.contains("Unauthorized") == true ||
                    e.message?.contains("Authentication failed") == true -> {
                        "Błąd autoryzacji. Zaloguj się ponownie."
                    }
                    else -> {
                        "Błąd ładowania danych: ${e.message ?: "Nieznany błąd"}"
                    }
                }
                _error.value = errorMessage
                e.printStackTrace()
            } finally {
                // Runs after both success and a caught exception, so the spinner always stops once
                // the API call path was entered.
                _isLoading.value = false
            }
        }
    }

    /**
     * The two syncs finish before loadDashboardData is called, but that call launches its own
     * coroutine and syncs medications again, so refresh returns without waiting for the reload.
     */
    fun refresh() {
        viewModelScope.launch {
            // Sync both medications and reminders
            medicationRepository.syncMedications()
            reminderRepository.syncReminders()
            loadDashboardData()
        }
    }
}
