/*
 * Looks up a medication by id and either adds it to the cart or creates a calendar reminder for
 * it. Both public methods run in a coroutine tied to the view model and share one loading flag and
 * one error message. Each reports its outcome twice: through the error LiveData and through the
 * caller's callback. The callback gets (true, null) on success or (false, message) on failure.
 */
package com.example.leki.ui.medications

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.models.Medication
import com.example.leki.data.repository.CartRepository
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.util.CalendarIntegration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MedicationOptionsViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val medicationRepository: MedicationRepository,
    private val calendarIntegration: CalendarIntegration
) : ViewModel() {

    /**
     * Set true before the lookup and back to false on every exit path, including the catch blocks,
     * so a bound progress indicator does not stay on.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Holds the latest failure message; neither method resets it to null, so a later success
     * leaves an earlier message in place.
     */
    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    fun addMedicationToCart(medicationId: Int, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            try {
                _loading.value = true
                // Get medication details from the repository
                val medication: Medication? = medicationRepository.getMedicationById(medicationId)
                
                // return@launch leaves only the launched block, after the flag is lowered and the
                // callback has been told.
                if (medication == null) {
                    _loading.value = false
                    val msg = "Nie znaleziono leku w bazie danych"
                    _error.value = msg
                    Log.e("CartDebug", "Medication not found: $medicationId")
                    onResult(false, msg)
                    return@launch
                }
                
                // packagesPurchased is already Int type
                val quantity = medication.packagesPurchased
                // The quantity comes from the stored medication record, not from the caller. A
                // count of 0 or below is rejected before any cart call; for example, 0 packages
                // yields failure with this fixed message.
                if (quantity <= 0) {
                    _loading.value = false
                    val msg = "Błąd: Ilość opakowań musi być większa niż 0"
                    Log.e("CartDebug", msg)
                    _error.value = msg
                    onResult(false, msg)
                    return@launch
                }
                
                Log.d("CartDebug", "Adding to cart: medicationId=$medicationId, quantity=$quantity, name=${medication.name}")
                
                // Priority and notes are constants, so every entry added through this method
                // carries the same values.
                val result = cartRepository.addToCart(
                    medicationId = medicationId,
                    quantity = quantity,
                    priority = "srednia",
                    notes = "Dodane z listy leków"
                )
                
                _loading.value = false
                
                if (result.isSuccess) {
                    Log.d("CartDebug", "Success: ${result.getOrNull()}")
                    onResult(true, null)
                } else {
                    // The exception's own message is preferred; the fixed text is used only when
                    // the exception or its message is null.
                    val errorMsg = result.exceptionOrNull()?.message ?: "Błąd przy dodawaniu do koszyka"
                    Log.e("CartDebug", "Failure: $errorMsg", result.exceptionOrNull())
                    _error.value = errorMsg
                    onResult(false, errorMsg)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the lookup or the cart call land here and are reported like
                // a handled failure.
                _loading.value = false
                val errorMsg = e.message ?: "Nieznany błąd"
                _error.value = errorMsg
                Log.e("CartDebug", "Exception: $errorMsg", e)
                onResult(false, errorMsg)
            }
        }
    }

    fun addMedicationToCalendar(medicationId: Int, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            try {
                _loading.value = true
                // Get medication details from the repository
                val medication: Medication? = medicationRepository.getMedicationById(medicationId)
                
                if (medication != null) {
                    Log.d("CalendarDebug", "Adding to calendar: ${medication.name}")
                    // Success is assumed once this call returns without throwing, since no result
                    // value is checked, unlike the cart path.
                    calendarIntegration.addMedicationReminderEvent(
                        medication = medication
                    )
                    _loading.value = false
                    Log.d("CalendarDebug", "Successfully added to calendar")
                    onResult(true, null)
                } else {
                    _loading.value = false
                    val msg = "Nie znaleziono leku"
                    _error.value = msg
                    Log.e("CalendarDebug", "Medication not found: $medicationId")
                    onResult(false, msg)
                }
            } catch (e: Exception) {
                _loading.value = false
                val errorMsg = e.message ?: "Nieznany błąd"
                _error.value = errorMsg
                Log.e("CalendarDebug", "Exception: $errorMsg", e)
                onResult(false, errorMsg)
            }
        }
    }
}
