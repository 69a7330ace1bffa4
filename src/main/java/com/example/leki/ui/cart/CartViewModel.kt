/*
 * Holds the cart state for the UI and runs cart and purchase operations against the repositories
 * and the API client. Each operation launches or runs in a coroutine, posts results into the
 * LiveData fields, and reports the outcome through error or an onResult callback. After a
 * successful removal or purchase, the code calls loadCart, which starts its own coroutine and is
 * not awaited, so onResult can run before the new list is posted. confirmPurchaseWithDetails
 * chains a medication lookup, a stock update and a cart removal in that order under one timeout,
 * and stops at the first failure.
 */
package com.example.leki.ui.cart

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.CartItem
import com.example.leki.data.api.models.MedicationRequest
import com.example.leki.data.repository.CartRepository
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.util.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@HiltViewModel
class CartViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val medicationRepository: MedicationRepository,
    private val apiClient: ApiClient
) : ViewModel() {

    /**
     * Current cart contents. Only loadCart and refresh write it, and only when getCart succeeds,
     * so a failed load keeps the previous list.
     */
    private val _cartItems = MutableLiveData<List<CartItem>>()
    val cartItems: LiveData<List<CartItem>> = _cartItems

    /**
     * True while loadCart or refresh is running. Their finally blocks and exceptionHandler reset
     * it to false.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Last user-facing error message. Each operation posts null first, so an older message is
     * cleared before the new attempt.
     */
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Receives throwables that escape coroutines launched with it. It posts the message and clears
     * the loading flag so the UI does not stay stuck in a loading state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _error.postValue("Błąd: ${throwable.message}")
        _isLoading.postValue(false)
    }

    /**
     * Starts the first cart fetch as soon as the ViewModel is created, so observers get data
     * without calling loadCart themselves.
     */
    init {
        loadCart()
    }

    /**
     * Fetches the cart on the IO dispatcher, which is why every update uses postValue rather than
     * setValue.
     */
    fun loadCart() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            _isLoading.postValue(true)
            _error.postValue(null)

            try {
                val result = cartRepository.getCart()
                if (result.isSuccess) {
                    _cartItems.postValue(result.getOrNull())
                }
                // A failed Result is reported here without throwing. The catch below covers
                // exceptions thrown by getCart itself.
                result.exceptionOrNull()?.let {
                    _error.postValue("Błąd ładowania koszyka: ${it.message}")
                }
            } catch (e: Exception) {
                _error.postValue("Błąd: ${e.message}")
            } finally {
                // Runs on success, failure, exception and cancellation alike, so isLoading returns
                // to false on every path.
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Same flow as loadCart, differing only in the message prefix used when getCart returns a
     * failure.
     */
    fun refresh() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            _isLoading.postValue(true)
            _error.postValue(null)

            try {
                val result = cartRepository.getCart()
                if (result.isSuccess) {
                    _cartItems.postValue(result.getOrNull())
                }
                result.exceptionOrNull()?.let {
                    _error.postValue("Błąd synchronizacji: ${it.message}")
                }
            } catch (e: Exception) {
                _error.postValue("Błąd: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Removes one cart entry by id, reloads the list on success and passes the repository Result
     * to onResult unchanged. There is no try block, so an exception thrown by removeFromCart goes
     * to exceptionHandler and onResult is not called for it.
     */
    fun deleteCartItem(id: Int, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            _error.postValue(null)

            val result = cartRepository.removeFromCart(id)
            if (result.isSuccess) {
                // loadCart launches a separate coroutine, so onResult below can run before the
                // refreshed list is posted.
                loadCart()
            }
            result.exceptionOrNull()?.let {
                _error.postValue("Błąd usuwania z koszyka: ${it.message}")
            }
            onResult(result)
        }
    }

    /**
     * Asks the cart API to confirm a purchase by id and turns the HTTP response into a Result. A
     * successful response reloads the cart, and any other response becomes a failure carrying its
     * status code.
     */
    fun confirmPurchase(id: Int, onResult: (Result<Unit>) -> Unit) {
        // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher and
        // onResult is called on the main thread.
        viewModelScope.launch {
            _error.postValue(null)

            try {
                val response = apiClient.cartApi.confirmPurchase(id)
                if (response.isSuccessful) {
                    loadCart()
                    onResult(Result.success(Unit))
                } else {
                    val errorMsg = "Błąd potwierdzania zakupu: ${response.code()}"
                    _error.postValue(errorMsg)
                    onResult(Result.failure(Exception(errorMsg)))
                }
            } catch (e: Exception) {
                _error.postValue("Błąd: ${e.message}")
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching one, so the caller chooses the
     * dispatcher and receives failures as thrown exceptions. The message is also posted to error
     * before the exception is rethrown.
     */
    suspend fun addToCart(
        medicationId: Int,
        quantity: Int,
        priority: String?,
        notes: String?
    ) {
        _error.postValue(null)

        try {
            val result = cartRepository.addToCart(medicationId, quantity, priority, notes)
            result.exceptionOrNull()?.let {
                _error.postValue("Błąd dodawania do koszyka: ${it.message}")
                throw it
            }
        } catch (e: Exception) {
            _error.postValue("Błąd: ${e.message}")
            throw e
        }
    }

    /**
     * Confirms the purchase with today's date from DateUtils and the package count already stored
     * on the cart item.
     */
    fun markAsPurchasedAndUpdateStock(cartItem: CartItem, onResult: (Result<Unit>) -> Unit) =
        confirmPurchaseWithDetails(cartItem, DateUtils.getToday(), cartItem.packagesCount, onResult)

    /**
     * onResult runs on the IO dispatcher. The purchase date and package count come from the caller.
     */
    fun confirmPurchaseWithDetails(
        cartItem: CartItem,
        purchaseDate: String,
        packagesCount: Int,
        onResult: (Result<Unit>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _error.postValue(null)
            Log.d("CartViewModel", "Starting purchase with custom details for item ${cartItem.id}")

            try {
                // Bounds the lookup, update and removal together by 30000 ms. When the limit is
                // exceeded, withTimeout throws TimeoutCancellationException, which the first catch
                // below handles.
                withTimeout(30000) {
                    // 1. Pobierz szczegóły leku
                    Log.d("CartViewModel", "Step 1: Getting medication data for ID ${cartItem.medicationId}")
                    val medication = medicationRepository.getMedicationById(cartItem.medicationId)

                    // A missing medication stops the flow before anything is written.
                    // return@withTimeout leaves only the timeout block, so neither catch runs.
                    if (medication == null) {
                        val errorMsg = "Nie znaleziono leku (ID: ${cartItem.medicationId})"
                        Log.e("CartViewModel", errorMsg)
                        _error.postValue(errorMsg)
                        onResult(Result.failure(Exception(errorMsg)))
                        return@withTimeout
                    }
                    Log.d("CartViewModel", "Step 1 completed: found medication '${medication.name}'")

                    // 2. Aktualizuj lek z podaną datą zakupu i liczbą opakowań
                    Log.d("CartViewModel", "Step 2: Updating medication with date=$purchaseDate, packages=$packagesCount")
                    // Rebuilds the full medication request from the fetched record and changes
                    // only the purchase date and the package total. The new packages are added to
                    // the existing count: 2 already purchased plus a packagesCount of 3 stores 5.
                    val updatedMedication = MedicationRequest(
                        nazwa = medication.name,
                        dawka_leku = medication.dosage,
                        ilosc_dawkowan = medication.dosesPerDay,
                        schemat_dawkowania = medication.dosingSchedule,
                        ilosc_w_opak = medication.packageSize,
                        ilosc_zakupionych_opakowan = medication.packagesPurchased + packagesCount,
                        data_zakupu = purchaseDate, // Używaj wybranej daty
                        uwagi = medication.notes
                    )

                    val updateResult = medicationRepository.updateMedication(cartItem.medicationId, updatedMedication)
                    if (updateResult.isFailure) {
                        val errorMsg = "Błąd aktualizacji leku: ${updateResult.exceptionOrNull()?.message}"
                        Log.e("CartViewModel", errorMsg)
                        _error.postValue(errorMsg)
                        onResult(Result.failure(Exception(errorMsg)))
                        return@withTimeout
                    }
                    Log.d("CartViewModel", "Step 2 completed: medication updated")

                    // 3. Usuń z koszyka
                    Log.d("CartViewModel", "Step 3: Removing from cart...")
                    // Removal runs only after the stock update, so a failed lookup or update leaves
                    // the item in the cart, where the purchase can be confirmed again.
                    val removeResult = cartRepository.removeFromCart(cartItem.id)
                    if (removeResult.isFailure) {
                        val errorMsg = "Błąd usuwania z koszyka: ${removeResult.exceptionOrNull()?.message}"
                        Log.e("CartViewModel", errorMsg)
                        _error.postValue(errorMsg)
                        onResult(Result.failure(Exception(errorMsg)))
                        return@withTimeout
                    }
                    Log.d("CartViewModel", "Step 3 completed: removed from cart")

                    // 4. Przeładuj koszyk
                    Log.d("CartViewModel", "Step 4: Reloading cart...")
                    // Starts a separate reload coroutine, as in deleteCartItem, so the success
                    // callback can fire while the reload is still in flight.
                    loadCart()

                    Log.d("CartViewModel", "Purchase confirmation completed successfully!")
                    onResult(Result.success(Unit))
                }
            } catch (e: TimeoutCancellationException) {
                // This catch must stay ahead of the general Exception catch.
                // TimeoutCancellationException is itself an Exception and would otherwise get the
                // generic message.
                val errorMsg = "Przekroczono czas oczekiwania (30s) - sprawdź połączenie z internetem"
                Log.e("CartViewModel", errorMsg, e)
                _error.postValue(errorMsg)
                onResult(Result.failure(Exception(errorMsg)))
            } catch (e: Exception) {
                // Other exceptions from the three steps land here, and the original exception is
                // passed to onResult without wrapping.
                val errorMsg = "Błąd: ${e.message}"
                Log.e("CartViewModel", errorMsg, e)
                _error.postValue(errorMsg)
                onResult(Result.failure(e))
            }
        }
    }
}
