/*
 * Shows a medication intake history. loadHistory fetches logs from IntakeRepository into history.
 * applyCurrentFilter then narrows them by the remembered FilterType into filteredData, and
 * calculateStats turns them into counts and a compliance percentage in stats. The filterBy methods
 * only change currentFilter and re-filter the list already loaded, without calling the repository.
 * addIntake sends a new log and then reloads. Loading state, results and errors reach the screen
 * as LiveData.
 */
package com.example.leki.ui.intake

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.leki.data.api.models.IntakeLog
import com.example.leki.data.api.models.IntakeLogRequest
import com.example.leki.data.repository.IntakeRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class IntakeHistoryViewModel @Inject constructor(
    private val intakeRepository: IntakeRepository
) : ViewModel() {

    private val _history = MutableLiveData<List<IntakeLog>>()
    val history: LiveData<List<IntakeLog>> = _history

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _filteredData = MutableLiveData<List<IntakeLog>>()
    val filteredData: LiveData<List<IntakeLog>> = _filteredData

    private val _stats = MutableLiveData<IntakeStats>()
    val stats: LiveData<IntakeStats> = _stats

    data class IntakeStats(
        val total: Int = 0,
        val taken: Int = 0,
        val missed: Int = 0,
        val compliancePercent: Double = 0.0
    )

    enum class FilterType {
        TODAY, WEEK, MONTH, ALL
    }

    /**
     * Kept across reloads, so a fresh fetch is shown under the last chosen filter.
     */
    private var currentFilter = FilterType.ALL

    /**
     * Catches exceptions not handled inside the launched coroutines, such as getHistory throwing
     * instead of returning a failed Result, and posts their message or a fallback text to error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _error.postValue(throwable.message ?: "Nieznany błąd")
    }

    init {
        loadHistory()
    }

    fun loadHistory() {
        // Cleared in finally, so loading resets both on a failed Result and when getHistory
        // throws.
        _isLoading.postValue(true)
        viewModelScope.launch(exceptionHandler) {
            try {
                val result = intakeRepository.getHistory()
                result.onSuccess { logs ->
                    // Set synchronously, because applyCurrentFilter reads it at once
                    _history.value = logs
                    applyCurrentFilter()
                }
                result.onFailure { error ->
                    _error.postValue(error.message ?: "Błąd podczas ładowania historii")
                }
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    fun filterByToday() {
        currentFilter = FilterType.TODAY
        // Before history has arrived, applyCurrentFilter returns with no output, but the choice
        // still applies once loadHistory completes.
        applyCurrentFilter()
    }

    fun filterByWeek() {
        currentFilter = FilterType.WEEK
        applyCurrentFilter()
    }

    fun filterByMonth() {
        currentFilter = FilterType.MONTH
        applyCurrentFilter()
    }

    fun filterByAll() {
        currentFilter = FilterType.ALL
        applyCurrentFilter()
    }

    private fun applyCurrentFilter() {
        val logs = _history.value ?: return
        val today = LocalDate.now()

        // LocalDate.parse expects ISO yyyy-MM-dd text. A log whose date fails to parse is dropped
        // by TODAY, WEEK and MONTH but kept under ALL.
        val filtered = when (currentFilter) {
            FilterType.TODAY -> {
                logs.filter {
                    try {
                        LocalDate.parse(it.date) == today
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            FilterType.WEEK -> {
                logs.filter {
                    try {
                        val logDate = LocalDate.parse(it.date)
                        val weekAgo = today.minusDays(7)
                        // Groups as (after weekAgo and before today) or equal to today, so future
                        // dates are excluded. With today the 10th, weekAgo is the 3rd, so logs
                        // from the 4th through the 10th pass.
                        logDate.isAfter(weekAgo) &&
                                logDate.isBefore(today) || logDate == today
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            FilterType.MONTH -> {
                logs.filter {
                    try {
                        val logDate = LocalDate.parse(it.date)
                        val monthAgo = today.minusMonths(1)
                        // Same shape with a one-month bound: with today the 15th, the 15th of the
                        // previous month is excluded and the 16th onward passes.
                        logDate.isAfter(monthAgo) &&
                                logDate.isBefore(today) || logDate == today
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            FilterType.ALL -> logs
        }

        _filteredData.postValue(filtered)
        calculateStats(filtered)
    }

    private fun calculateStats(data: List<IntakeLog>) {
        val total = data.size
        // Only exact values 1 and 0 count as taken or missed, so any other value adds to total
        // alone. With 8 logs and 6 taken, compliance is 6 * 100.0 / 8 = 75.0.
        val taken = data.count { it.taken == 1 }
        val missed = data.count { it.taken == 0 }
        val compliance = if (total > 0) taken * 100.0 / total else 0.0

        _stats.postValue(
            IntakeStats(
                total = total,
                taken = taken,
                missed = missed,
                compliancePercent = compliance
            )
        )
    }

    fun deleteIntake(intakeId: Int, callback: (Result<Unit>) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Odświeża tylko historię; intakeId nie jest używane
                loadHistory()
                // loadHistory launches its own coroutine and returns at once, so success is
                // reported before the reload finishes.
                callback(Result.success(Unit))
            } catch (e: Exception) {
                callback(Result.failure(e))
            }
        }
    }

    fun addIntake(
        medicationId: Int,
        intakeDate: String,
        intakeTime: String,
        taken: Int,
        notes: String = "",
        callback: (Result<Unit>) -> Unit
    ) {
        viewModelScope.launch(exceptionHandler) {
            try {
                val request = IntakeLogRequest(
                    medicationId = medicationId,
                    taken = taken,
                    date = intakeDate,
                    time = intakeTime,
                    notatka = notes
                )
                val result = intakeRepository.logIntake(request)
                result.onSuccess {
                    // The reload is started, not awaited, so the caller may briefly still see the
                    // previous history.
                    loadHistory()
                    callback(Result.success(Unit))
                }
                result.onFailure { error ->
                    callback(Result.failure(error))
                }
            } catch (e: Exception) {
                callback(Result.failure(e))
            }
        }
    }

    fun getCurrentFilter(): FilterType = currentFilter

}
