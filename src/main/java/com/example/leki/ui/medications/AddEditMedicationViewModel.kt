/*
 * Backs the add/edit medication screen. It loads one medication by id into observable state for
 * editing, and passes create and update requests to MedicationRepository. Each Result from the
 * repository goes to a callback supplied by the caller. All work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.example.leki.ui.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.MedicationRequest
import com.example.leki.data.repository.MedicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddEditMedicationViewModel @Inject constructor(
    private val medicationRepository: MedicationRepository
) : ViewModel() {

    /**
     * Holds no value until loadMedicationForEdit finishes, so when adding a new medication,
     * observers receive nothing.
     */
    private val _medication = MutableLiveData<Medication?>()
    val medication: LiveData<Medication?> = _medication

    fun loadMedicationForEdit(id: Int) {
        viewModelScope.launch {
            _medication.value = medicationRepository.getMedicationById(id)
        }
    }

    /**
     * The callback runs in the coroutine after the repository returns. If the scope is cancelled
     * first, it is never called.
     */
    fun createMedication(request: MedicationRequest, onResult: (Result<Int>) -> Unit) {
        viewModelScope.launch {
            val result = medicationRepository.createMedication(request)
            onResult(result)
        }
    }

    fun updateMedication(id: Int, request: MedicationRequest, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            val result = medicationRepository.updateMedication(id, request)
            onResult(result)
        }
    }
}
