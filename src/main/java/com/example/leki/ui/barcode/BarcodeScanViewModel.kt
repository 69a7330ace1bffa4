/*
 * Drives the barcode screen. Each public action launches a coroutine in viewModelScope, raises the
 * shared isScanning flag, clears error, calls the barcode API or the medication repository, and
 * publishes the outcome through LiveData that the screen observes. Scan results, stock updates and
 * newly created medications all reach observers through the single scanResult stream, told apart
 * by its source field. Every scan that gets a response, whether found or refused, is written to
 * the history manager, and scanHistory is then reloaded from it. Failures from all actions share
 * the error stream, so the newest message replaces any earlier one.
 */
package com.example.leki.ui.barcode

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.AddFromBazaRequest
import com.example.leki.data.api.models.AddFromBazaResponse
import com.example.leki.data.api.models.BarcodeRequest
import com.example.leki.data.api.models.BarcodeResponse
import com.example.leki.data.api.models.BarcodeScanHistory
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.MedicationRequest
import com.example.leki.data.api.models.MedicationSearchRequest
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.util.BarcodeScanHistoryManager
import com.example.leki.util.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the API client, the history store and the repository; the only state kept here is
 * the LiveData below.
 */
@HiltViewModel
class BarcodeScanViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val historyManager: BarcodeScanHistoryManager,
    private val medicationRepository: MedicationRepository
) : ViewModel() {
    
    /**
     * Can be posted as null when a success response carries no data, so observers must accept
     * null.
     */
    private val _scanResult = MutableLiveData<BarcodeResponse?>()
    val scanResult: LiveData<BarcodeResponse?> = _scanResult
    
    /**
     * One flag shared by every action, so whichever action finishes first sets it back to false.
     */
    private val _isScanning = MutableLiveData<Boolean>()
    val isScanning: LiveData<Boolean> = _isScanning
    
    /**
     * Reset to null at the start of every action, so a message from an earlier action does not
     * stay on screen.
     */
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    
    /**
     * Written only by addFromBaza, and only after the server accepts the request.
     */
    private val _addToDatabaseResult = MutableLiveData<AddFromBazaResponse?>()
    val addToDatabaseResult: LiveData<AddFromBazaResponse?> = _addToDatabaseResult
    
    private val _scanHistory = MutableLiveData<List<BarcodeScanHistory>>()
    val scanHistory: LiveData<List<BarcodeScanHistory>> = _scanHistory
    
    /**
     * Always set to a list: the server's results, or an empty list on any failure, which clears
     * results left from an earlier search.
     */
    private val _searchResults = MutableLiveData<List<Medication>>()
    val searchResults: LiveData<List<Medication>> = _searchResults
    
    init {
        // Load history on initialization
        loadScanHistory()
    }
    
    // Search medications
    fun searchMedication(query: String) {
        viewModelScope.launch {
            _isScanning.value = true
            _error.value = null
            
            try {
                val request = MedicationSearchRequest(query = query)
                val response = apiClient.barcodeApi.searchMedications(request)
                
                // Success needs both an HTTP 2xx and a body status of "success"; a 2xx with any
                // other status takes the error branch and uses the body's message when one is
                // present.
                if (response.isSuccessful && response.body()?.status == "success") {
                    // A success body without data still yields an empty list rather than null.
                    val results = response.body()?.data ?: emptyList()
                    _searchResults.value = results
                } else {
                    val errorMsg = response.body()?.message ?: "Błąd wyszukiwania"
                    _error.value = errorMsg
                    _searchResults.value = emptyList()
                }
            } catch (e: Exception) {
                Log.e("BarcodeScan", "Search error: ${e.message}", e)
                _error.value = "Błąd: ${e.message}"
                _searchResults.value = emptyList()
            } finally {
                // Runs after success, failure or an exception, so the flag is always lowered.
                _isScanning.value = false
            }
        }
    }
    
    // Update medication stock
    fun updateMedicationStock(medicationId: Int, additionalPackages: Int) {
        viewModelScope.launch {
            _isScanning.value = true
            _error.value = null
            
            try {
                // Get current medication
                val medication = medicationRepository.getMedicationById(medicationId)
                // Returning from the launch block still runs the finally below, so isScanning is
                // reset on this path too.
                if (medication == null) {
                    _error.value = "Nie znaleziono leku"
                    return@launch
                }
                
                // Update with new packages count
                val updateRequest = MedicationRequest(
                    nazwa = medication.name,
                    dawka_leku = medication.dosage,
                    ilosc_dawkowan = medication.dosesPerDay,
                    schemat_dawkowania = medication.dosingSchedule,
                    ilosc_w_opak = medication.packageSize,
                    ilosc_zakupionych_opakowan = medication.packagesPurchased + additionalPackages,
                    data_zakupu = DateUtils.getToday()
                )
                
                // The request copies every stored field and changes only two: packages purchased
                // is incremented, so 2 stored plus 3 scanned gives 5, and the purchase date
                // becomes today.
                val result = medicationRepository.updateMedication(medicationId, updateRequest)
                
                // On success a synthetic BarcodeResponse with an empty barcode and source
                // "stock_updated" is posted to scanResult, so the confirmation reaches the same
                // observers as a scan.
                result.fold(
                    onSuccess = {
                        _scanResult.value = BarcodeResponse(
                            barcode = "",
                            medication = null,
                            found = true,
                            source = "stock_updated",
                            medicationInfo = null,
                            format = null,
                            message = "Zapas zaktualizowany (+$additionalPackages opakowań)"
                        )
                    },
                    onFailure = { e ->
                        _error.value = e.message ?: "Błąd aktualizacji zapasu"
                    }
                )
                
            } catch (e: Exception) {
                Log.e("BarcodeScan", "Update stock error: ${e.message}", e)
                _error.value = "Błąd: ${e.message}"
            } finally {
                _isScanning.value = false
            }
        }
    }
    
    // Load scan history
    fun loadScanHistory() {
        // Reads the stored history synchronously on the caller's thread; it runs at construction
        // and after every change to the history.
        _scanHistory.value = historyManager.getScanHistory()
    }
    
    /**
     * When no format is given, "EAN_13" is used; the same value is sent to the server and stored
     * in history.
     */
    fun scanBarcode(barcode: String, format: String = "EAN_13") {
        viewModelScope.launch {
            _isScanning.value = true
            _error.value = null
            
            try {
                val request = BarcodeRequest(barcode = barcode, format = format)
                val response = apiClient.barcodeApi.scanBarcode(request)
                
                if (response.isSuccessful && response.body()?.status == "success") {
                    _scanResult.value = response.body()?.data
                    
                    // Save to history
                    val barcodeResponse = response.body()?.data
                    // A history entry is written only when data is present. Its name comes from
                    // the matched medication, then from medicationInfo, otherwise it stays null.
                    if (barcodeResponse != null) {
                        val timestamp = System.currentTimeMillis()
                        historyManager.addScanHistory(
                            BarcodeScanHistory(
                                barcode = barcode,
                                format = format,
                                timestamp = timestamp,
                                found = barcodeResponse.found,
                                medicationName = barcodeResponse.medication?.name ?: barcodeResponse.medicationInfo?.name,
                                source = barcodeResponse.source
                            )
                        )
                        // Reloading after the write lets scanHistory include the entry just added.
                        loadScanHistory()
                    }
                } else {
                    // A refused scan is still recorded, with found set to false and no source or
                    // name.
                    val errorMsg = response.body()?.message ?: "Błąd skanowania kodu kreskowego"
                    _error.value = errorMsg
                    
                    // Save failed scan to history
                    historyManager.addScanHistory(
                        BarcodeScanHistory(
                            barcode = barcode,
                            format = format,
                            timestamp = System.currentTimeMillis(),
                            found = false,
                            source = null
                        )
                    )
                    loadScanHistory()
                }
            } catch (e: Exception) {
                // An exception, such as a network failure, writes no history entry and is not
                // logged, unlike search and stock update.
                _error.value = "Błąd: ${e.message}"
            } finally {
                _isScanning.value = false
            }
        }
    }
    
    /**
     * Sends the scanned barcode together with the user's package and dosing details to the server,
     * which creates the medication from its own data.
     */
    fun addFromBaza(
        barcode: String,
        packageSize: Int,
        purchaseDate: String,
        dosesPerDay: Int,
        dosingSchedule: String
    ) {
        viewModelScope.launch {
            _isScanning.value = true
            _error.value = null
            
            try {
                val request = AddFromBazaRequest(
                    barcode = barcode,
                    packageSize = packageSize,
                    purchaseDate = purchaseDate,
                    dosesPerDay = dosesPerDay,
                    dosingSchedule = dosingSchedule
                )
                
                val response = apiClient.barcodeApi.addFromBaza(request)
                
                if (response.isSuccessful && response.body()?.status == "success") {
                    // Refresh local database, which the list, detail and stock update read
                    medicationRepository.syncMedications()
                    // Posted only after syncMedications returns, so observers of this result act
                    // after the local data has been refreshed.
                    _addToDatabaseResult.value = response.body()?.data
                } else {
                    _error.value = response.body()?.message ?: "Błąd dodawania leku z bazy"
                }
            } catch (e: Exception) {
                _error.value = "Błąd: ${e.message}"
            } finally {
                _isScanning.value = false
            }
        }
    }
    
    fun clearHistory() {
        // The stored history is cleared first and then reloaded, so observers receive the emptied
        // list.
        historyManager.clearHistory()
        loadScanHistory()
    }
    
    // Add new medication from barcode scan
    fun createNewMedication(
        name: String,
        barcode: String?,
        dosage: String,
        packageSize: Int,
        purchaseDate: String,
        dosesPerDay: Int,
        dosingSchedule: String
    ) {
        viewModelScope.launch {
            _isScanning.value = true
            _error.value = null
            
            try {
                // A new medication always starts with one purchased package; the barcode may be
                // null.
                val request = MedicationRequest(
                    nazwa = name,
                    dawka_leku = dosage,
                    ilosc_w_opak = packageSize,
                    ilosc_dawkowan = dosesPerDay,
                    schemat_dawkowania = dosingSchedule,
                    data_zakupu = purchaseDate,
                    ilosc_zakupionych_opakowan = 1,
                    kodKreskowy = barcode
                )
                
                val result = medicationRepository.createMedication(request)
                
                // This action has no finally block, so the flag is lowered separately in both
                // branches and in the catch. On success the posted response uses source
                // "new_medication" and an empty barcode when none was given.
                result.fold(
                    onSuccess = {
                        _isScanning.value = false
                        _scanResult.value = BarcodeResponse(
                            barcode = barcode ?: "",
                            medication = null,
                            found = true,
                            source = "new_medication",
                            medicationInfo = null,
                            format = null,
                            message = "Lek dodany pomyślnie"
                        )
                    },
                    onFailure = { error ->
                        _isScanning.value = false
                        _error.value = error.message ?: "Błąd dodawania leku"
                    }
                )
            } catch (e: Exception) {
                // Catches exceptions thrown while building the request or calling the repository,
                // as distinct from a failed Result, which is handled above.
                _isScanning.value = false
                _error.value = "Błąd: ${e.message}"
            }
        }
    }
}
