/*
 * Holds the state for the reminder screen. It syncs reminders through the repository, reads the
 * active list once and keeps it unfiltered in _allReminders. It exposes a filtered copy, plus an
 * overdue list fetched separately, as LiveData. Each successful complete, delete, create or update
 * goes to the repository or the REST API first and then calls loadReminders, so the screen reloads
 * from the synced source instead of editing lists in place. Add, update and lookup callers also
 * get their outcome through callbacks.
 */
package com.example.leki.ui.reminders

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.Reminder
import com.example.leki.data.api.models.ReminderRequest
import com.example.leki.data.repository.ReminderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RemindersViewModel @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val apiClient: ApiClient
) : ViewModel() {

    /**
     * Private unfiltered source list. applyFilter reads it and treats null, as before the first
     * load finishes, as an empty list.
     */
    private val _allReminders = MutableLiveData<List<Reminder>>()

    private val _filteredReminders = MutableLiveData<List<Reminder>>()
    val filteredReminders: LiveData<List<Reminder>> = _filteredReminders

    private val _overdueReminders = MutableLiveData<List<Reminder>>()
    val overdueReminders: LiveData<List<Reminder>> = _overdueReminders

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    // OBSŁUGA WYJĄTKÓW - CoroutineExceptionHandler
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _error.postValue("Błąd: ${throwable.message}")
        // Runs only for throwables that escape the try blocks of the coroutines launched with it,
        // so the loading flag is still cleared on those failures.
        _isLoading.postValue(false)
    }

    /**
     * Remembered so every reload reapplies the filter chosen last. It starts as ALL.
     */
    private var currentFilter = FilterType.ALL

    enum class FilterType {
        ALL,      // Tylko aktywne przypomnienia
        TODAY,    // Aktywne przypomnienia
        OVERDUE,  // Przeterminowane
        UPCOMING  // Nadchodzące
    }

    /**
     * Loading starts as soon as Hilt creates the ViewModel, so the screen needs no explicit first
     * call.
     */
    init {
        loadReminders()
    }

    /**
     * Sync must finish before the read, because first() takes only the current emission of the
     * active-reminders flow. A failure in either step is logged and shown through error, and
     * finally resets the loading flag either way.
     */
    fun loadReminders() {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                _error.postValue(null)

                // Najpierw synchronizacja z serwerem
                reminderRepository.syncReminders()

                // Pobierz tylko aktywne przypomnienia
                val reminders = reminderRepository.getActiveReminders().first()
                // Ustawiane synchronicznie, bo applyFilter od razu czyta tę wartość
                _allReminders.value = reminders

                // The filter runs before the overdue fetch. updateOverdueReminders launches its
                // own coroutine, so loadReminders does not wait for it and isLoading can turn
                // false before overdue data arrives.
                applyFilter(currentFilter)
                updateOverdueReminders(reminders)

            } catch (e: Exception) {
                Log.e("RemindersViewModel", "Error loading reminders: ${e.message}", e)
                _error.postValue("Błąd ładowania przypomnień: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Works synchronously on the cached list without any network call.
     */
    fun setFilter(filter: FilterType) {
        currentFilter = filter
        applyFilter(filter)
    }

    private fun applyFilter(filter: FilterType) {
        val reminders = _allReminders.value ?: emptyList()

        // Each branch keeps reminders whose isActive equals 1. For example, three reminders with
        // isActive 1, 0 and 1 yield two for any filter.
        val filtered = when (filter) {
            FilterType.ALL -> {
                // Wszystkie aktywne przypomnienia
                reminders.filter { it.isActive == 1 }
            }
            FilterType.TODAY -> {
                // Aktywne przypomnienia (dla recurring wyświetlaj codziennie)
                reminders.filter { reminder ->
                    reminder.isActive == 1
                }
            }
            FilterType.OVERDUE -> {
                // Na razie wszystkie aktywne
                reminders.filter { reminder ->
                    reminder.isActive == 1
                }
            }
            FilterType.UPCOMING -> {
                // Na razie wszystkie aktywne
                reminders.filter { it.isActive == 1 }
            }
        }

        // postValue delivers on the main thread later, so observers see the result after this call
        // returns.
        _filteredReminders.postValue(filtered)
    }

    private fun updateOverdueReminders(reminders: List<Reminder>) {
        // Pobierz przeterminowane z API
        viewModelScope.launch {
            try {
                val response = apiClient.reminderApi.getOverdueReminders()
                // A non-success response leaves the previous overdue list untouched, while an
                // exception clears it to empty.
                if (response.isSuccessful && response.body()?.status == "success") {
                    _overdueReminders.postValue(response.body()?.data ?: emptyList())
                }
            } catch (e: Exception) {
                _overdueReminders.postValue(emptyList())
            }
        }
    }

    /**
     * Completion goes straight to the API client, not the repository. On success the whole list
     * reloads, so the completed item's new state comes from the server.
     */
    fun toggleComplete(reminder: Reminder) {
        viewModelScope.launch {
            try {
                val response = apiClient.reminderApi.markComplete(reminder.id)
                if (response.isSuccessful) {
                    loadReminders()
                } else {
                    _error.postValue("Błąd oznaczania przypomnienia")
                }
            } catch (e: Exception) {
                _error.postValue("Błąd: ${e.message}")
            }
        }
    }

    /**
     * A failed Result posts a generic message, while a thrown exception posts its own message.
     */
    fun deleteReminder(reminder: Reminder) {
        viewModelScope.launch {
            try {
                // The repository also drops the Room row, which the reloaded list is read from.
                if (reminderRepository.deleteReminder(reminder.id).isSuccess) {
                    loadReminders()
                } else {
                    _error.postValue("Błąd usuwania przypomnienia")
                }
            } catch (e: Exception) {
                _error.postValue("Błąd: ${e.message}")
            }
        }
    }

    fun refresh() {
        loadReminders()
    }

    /**
     * Returns the same LiveData as filteredReminders.
     */
    fun getReminders(): LiveData<List<Reminder>> = filteredReminders

    fun addReminder(
        medicationId: Int,
        time: String,
        isRecurring: Int,
        notificationsEnabled: Int,
        notes: String,
        daysOfWeek: String? = null,
        offsetMinutes: Int = 0,
        onResult: (Result<Unit>) -> Unit
    ) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Explicit days win. Otherwise isRecurring 1 maps to all seven days and any other
                // value to days 1 to 5; for example, isRecurring 0 with null days sends
                // "1,2,3,4,5". Every request is sent with isActive 1 and type "przyjecie".
                val finalDaysOfWeek = daysOfWeek ?: if (isRecurring == 1) "1,2,3,4,5,6,7" else "1,2,3,4,5"
                val reminderRequest = ReminderRequest(
                    medicationId = medicationId,
                    time = time,
                    daysOfWeek = finalDaysOfWeek,
                    offsetMinutes = offsetMinutes,
                    isActive = 1,
                    type = "przyjecie",
                    notificationsEnabled = notificationsEnabled,
                    notes = notes
                )

                val result = reminderRepository.createReminder(reminderRequest)
                // loadReminders only launches a coroutine, so onResult runs before the reload has
                // finished.
                result.onSuccess {
                    loadReminders()
                    onResult(Result.success(Unit))
                }
                result.onFailure { error ->
                    onResult(Result.failure(error))
                }
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    fun updateReminder(
        reminderId: Int,
        medicationId: Int,
        time: String,
        isRecurring: Int,
        notificationsEnabled: Int,
        notes: String,
        daysOfWeek: String? = null,
        offsetMinutes: Int = 0,
        onResult: (Result<Unit>) -> Unit
    ) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Uses the same day derivation and fixed isActive and type as addReminder. Only
                // the repository call differs, and it targets reminderId.
                val finalDaysOfWeek = daysOfWeek ?: if (isRecurring == 1) "1,2,3,4,5,6,7" else "1,2,3,4,5"
                val reminderRequest = ReminderRequest(
                    medicationId = medicationId,
                    time = time,
                    daysOfWeek = finalDaysOfWeek,
                    offsetMinutes = offsetMinutes,
                    isActive = 1,
                    type = "przyjecie",
                    notificationsEnabled = notificationsEnabled,
                    notes = notes
                )

                val result = reminderRepository.updateReminder(reminderId, reminderRequest)
                result.onSuccess {
                    loadReminders()
                    onResult(Result.success(Unit))
                }
                result.onFailure { error ->
                    onResult(Result.failure(error))
                }
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * The callback gets null both when the repository returns none and when it throws, so callers
     * cannot tell the two cases apart.
     */
    fun getReminderById(reminderId: Int, callback: (Reminder?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            try {
                val reminder = reminderRepository.getReminderById(reminderId)
                callback(reminder)
            } catch (e: Exception) {
                Log.e("RemindersViewModel", "Error fetching reminder", e)
                callback(null)
            }
        }
    }

    /**
     * Suspends for one emission of the active flow without syncing first and without touching any
     * LiveData. It returns an empty list on failure.
     */
    suspend fun getAllRemindersSnapshot(): List<Reminder> {
        return try {
            reminderRepository.getActiveReminders().first()
        } catch (e: Exception) {
            Log.e("RemindersViewModel", "Error getting reminders snapshot", e)
            emptyList()
        }
    }

}
