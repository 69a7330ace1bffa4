/*
 * Holds the stats screen's state in LiveData and fills it from the stats API when created and on
 * each refresh. loadStats runs in viewModelScope: it raises the loading flag, clears the error,
 * then fetches dashboard stats and splits out medications by status and upcoming expirations. Next
 * it fetches compliance stats for 30 days, then fills the popular list and a purchase summary
 * text. The summary reads the stored dashboard value, so it must run after the dashboard step. Any
 * exception sets an error message, and the finally block always clears the loading flag.
 */
package com.example.leki.ui.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.ComplianceStats
import com.example.leki.data.api.models.DashboardStats
import com.example.leki.data.api.models.MedicationsByStatus
import com.example.leki.data.api.models.UpcomingExpiration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StatsViewModel @Inject constructor(
    private val apiClient: ApiClient
) : ViewModel() {

    private val _dashboardStats = MutableLiveData<DashboardStats?>()
    val dashboardStats: LiveData<DashboardStats?> = _dashboardStats

    private val _medicationsByStatus = MutableLiveData<MedicationsByStatus?>()
    val medicationsByStatus: LiveData<MedicationsByStatus?> = _medicationsByStatus

    private val _complianceStats = MutableLiveData<ComplianceStats?>()
    val complianceStats: LiveData<ComplianceStats?> = _complianceStats

    private val _upcomingExpirations = MutableLiveData<List<UpcomingExpiration>?>()
    val upcomingExpirations: LiveData<List<UpcomingExpiration>?> = _upcomingExpirations

    // Dla mockowanych danych
    private val _popularMedications = MutableLiveData<List<PopularMedication>?>()
    val popularMedications: LiveData<List<PopularMedication>?> = _popularMedications

    private val _purchaseHistory = MutableLiveData<String?>()
    val purchaseHistory: LiveData<String?> = _purchaseHistory

    private val _isLoading = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        loadStats()
    }

    fun loadStats() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null

            try {
                // 1. Dashboard Stats
                val dashboardResponse = apiClient.statsApi.getDashboardStats()
                // A response counts only when HTTP succeeds and the body status equals "success".
                // A 200 reply with another status therefore shows the error with code 200. On
                // failure the compliance request still runs.
                if (dashboardResponse.isSuccessful && dashboardResponse.body()?.status == "success") {
                    val data = dashboardResponse.body()?.data
                    _dashboardStats.value = data

                    // Rozdziel dane z dashboard
                    _medicationsByStatus.value = data?.medicationsByStatus
                    // Missing expirations become an empty list, while a missing
                    // medicationsByStatus stays null.
                    _upcomingExpirations.value = data?.upcomingExpirations ?: emptyList()
                } else {
                    _error.value = "Błąd ładowania statystyk: ${dashboardResponse.code()}"
                }

                // 2. Compliance Stats
                val complianceResponse = apiClient.statsApi.getCompliance(30)
                // If this call fails, the earlier compliance value stays and no error is set.
                if (complianceResponse.isSuccessful && complianceResponse.body()?.status == "success") {
                    _complianceStats.value = complianceResponse.body()?.data
                }

                // 3. Mockowane dane
                generateMockPopularMedications()
                generatePurchaseHistory()

            } catch (e: Exception) {
                // If the exception has no message, the text reads "Błąd: null".
                _error.value = "Błąd: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    private fun generateMockPopularMedications() {
        val mockData = listOf(
            PopularMedication("Aspiryna", 45, 1),
            PopularMedication("Paracetamol", 38, 2),
            PopularMedication("Ibuprom", 32, 3),
            PopularMedication("Gripex", 28, 4),
            PopularMedication("Witamina D3", 25, 5)
        )
        // postValue schedules the update on the main thread, unlike the direct value assignments
        // in loadStats.
        _popularMedications.postValue(mockData)
    }

    private fun generatePurchaseHistory() {
        // If the dashboard call failed, this is the value kept from an earlier load, or null on
        // the first load, which gives the no-data text.
        val stats = _dashboardStats.value
        val mockText = if (stats != null) {
            buildString {
                appendLine("📊 Podsumowanie ostatnich 30 dni:")
                appendLine()
                appendLine("• Zakupionych leków: ${stats.totalMedications}")
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                appendLine("• Łączny koszt: ${String.format("%.2f zł", stats.totalCost)}")
                appendLine("• Aktywnych leków: ${stats.activeMedications}")
                appendLine("• Krytycznych stanów: ${stats.criticalMedications}")
            }
        } else {
            "Brak danych o zakupach"
        }
        _purchaseHistory.postValue(mockText)
    }


    /**
     * Reruns loadStats, so the loading and error flags reset just as they do at start-up.
     */
    fun refresh() {
        loadStats()
    }

    /**
     * Returns a fixed message and writes no file.
     */
    fun exportStatsToPDF(): String? {
        // Mockowana funkcja eksportu PDF
        return "Funkcja eksportu PDF w przygotowaniu"
    }
}
