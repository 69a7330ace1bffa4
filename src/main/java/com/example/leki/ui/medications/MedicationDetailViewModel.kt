/*
 * Holds the medication for the detail screen. It fetches the medication by id from the repository
 * inside viewModelScope and publishes it through LiveData for the fragment to observe.
 */
package com.example.leki.ui.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.models.Medication
import com.example.leki.data.repository.MedicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MedicationDetailViewModel @Inject constructor(
    private val medicationRepository: MedicationRepository
) : ViewModel() {

    private val _medication = MutableLiveData<Medication?>()
    val medication: LiveData<Medication?> = _medication

    fun loadMedication(id: Int) {
        viewModelScope.launch {
            val med = medicationRepository.getMedicationById(id)
            // Assigning value directly works because viewModelScope launches on the main thread. A
            // null result from the repository is published as-is.
            _medication.value = med
        }
    }
}
