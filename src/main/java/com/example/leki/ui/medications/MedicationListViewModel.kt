package com.example.leki.ui.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.models.Medication
import com.example.leki.data.repository.MedicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the medication list screen.
 *
 * Handles all business logic including:
 * - Loading medications from repository
 * - Filtering and sorting operations
 * - Search query management
 * - Manual refresh synchronization
 * - Error state management
 *
 * Uses Hilt for dependency injection and coroutines for async operations.
 *
 * @property medicationRepository Repository for medication data access
 */
@HiltViewModel
class MedicationListViewModel @Inject constructor(
    private val medicationRepository: MedicationRepository
) : ViewModel() {

    // All medications from repository
    private val _allMedications = MutableLiveData<List<Medication>>()
    val allMedications: LiveData<List<Medication>> = _allMedications

    // Filtered and sorted medications for display
    private val _medications = MutableLiveData<List<Medication>>()
    val medications: LiveData<List<Medication>> = _medications

    // Loading state
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // Error messages
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    // Exception handler for coroutines
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _error.postValue("Błąd: ${throwable.message}")
        _isLoading.postValue(false)
    }

    // Current filter, sort, and search state
    private var currentFilter = FilterType.ALL
    private var currentSort = SortType.NAME_ASC
    private var searchQuery = ""
    private var loadJob: Job? = null

    /**
     * Filter types for medication list
     */
    enum class FilterType {
        ALL,        // Show all medications
        ACTIVE,     // Show only active medications
        EXPIRED,    // Show only expired medications
        CRITICAL    // Show active medications with <= 7 days remaining
    }

    /**
     * Sort types for medication list
     */
    enum class SortType {
        NAME_ASC,       // Alphabetical A-Z
        NAME_DESC,      // Alphabetical Z-A
        EXPIRY_ASC,     // Fewest days remaining first
        EXPIRY_DESC,    // Most days remaining first
        STATUS          // By status
    }

    /**
     * Initialize by loading medications.
     */
    init {
        loadMedications()
    }

    /**
     * Load medications from repository.
     * Syncs with backend and observes local database.
     */
    fun loadMedications() {
        // The previous load's collector never ends by itself, so it is cancelled here.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(exceptionHandler) {
            _isLoading.value = true
            // Clears the previous error before a new load starts.
            _error.value = null

            try {
                // Sync with backend
                medicationRepository.syncMedications()

                // Observe local database
                // The database flow never completes, so loading ends with its first list rather than
                // in the finally block below.
                medicationRepository.getAllMedications().collect { meds ->
                    _allMedications.value = meds
                    applyFiltersAndSort()
                    _isLoading.value = false
                }
            } catch (e: Exception) {
                _error.value = "Błąd ładowania leków: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Refresh medications.
     * Forces synchronization with backend.
     */
    fun refresh() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null

            try {
                medicationRepository.syncMedications()
                // This re-applies filters to the list already held in _allMedications.
                applyFiltersAndSort()
            } catch (e: Exception) {
                _error.value = "Błąd synchronizacji: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Set filter type.
     *
     * @param filter The filter to apply
     */
    fun setFilter(filter: FilterType) {
        currentFilter = filter
        applyFiltersAndSort()
    }

    /**
     * Set sort type.
     *
     * @param sort The sort to apply
     */
    fun setSort(sort: SortType) {
        currentSort = sort
        applyFiltersAndSort()
    }

    /**
     * Set search query.
     *
     * @param query The search string
     */
    fun setSearchQuery(query: String) {
        // The query is lowercased once here, and applyFiltersAndSort lowercases name and dosage,
        // so matching ignores case.
        searchQuery = query.lowercase()
        applyFiltersAndSort()
    }

    /**
     * Apply current filters and sorting to the medication list.
     */
    private fun applyFiltersAndSort() {
        // Until the first database emission this is empty, so filter, search or sort changes made
        // earlier produce an empty list.
        val allMeds = _allMedications.value ?: emptyList()

        // Apply filter
        val filtered = when (currentFilter) {
            FilterType.ALL -> allMeds
            FilterType.ACTIVE -> allMeds.filter { it.status == "active" }
            FilterType.EXPIRED -> allMeds.filter { it.status == "expired" }
            FilterType.CRITICAL -> allMeds.filter {
                // A null daysRemaining counts as Int.MAX_VALUE, so a medication with no
                // remaining-day count is never critical. Exactly 7 days still qualifies.
                it.status == "active" && (it.daysRemaining ?: Int.MAX_VALUE) <= 7
            }
        }

        // Apply search query
        val searched = if (searchQuery.isNotEmpty()) {
            filtered.filter { med ->
                med.name.lowercase().contains(searchQuery) ||
                med.dosage.lowercase().contains(searchQuery)
            }
        } else {
            filtered
        }

        // Apply sort
        val sorted = when (currentSort) {
            // Names are compared in lower case, so "aspiryna" sorts before "Zyrtec".
            SortType.NAME_ASC -> searched.sortedBy { it.name.lowercase() }
            SortType.NAME_DESC -> searched.sortedByDescending { it.name.lowercase() }
            // Null daysRemaining maps to Int.MAX_VALUE, so those medications sort last here and
            // first under EXPIRY_DESC.
            SortType.EXPIRY_ASC -> searched.sortedBy { it.daysRemaining ?: Int.MAX_VALUE }
            SortType.EXPIRY_DESC -> searched.sortedByDescending { it.daysRemaining ?: Int.MAX_VALUE }
            // Status strings sort alphabetically, e.g. "active" before "expired".
            SortType.STATUS -> searched.sortedBy { it.status }
        }

        _medications.value = sorted
    }

    /**
     * Delete a medication.
     *
     * @param id The medication ID to delete
     * @param onResult Callback with result
     */
    fun deleteMedication(id: Int, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            // Clears an earlier error so a stale message is not shown after a successful delete.
            _error.value = null

            val result = medicationRepository.deleteMedication(id)

            if (result.isSuccess) {
                // Refresh list after deletion
                loadMedications()
            } else {
                _error.value = "Błąd usuwania leku: ${result.exceptionOrNull()?.message}"
            }

            // loadMedications only launches a new coroutine, so this callback can run before the
            // reloaded list arrives. It is called on failure too.
            onResult(result)
        }
    }
}
