/*
 * Handles the yes/no buttons of a purchase notification. For yes it asks the server to confirm the
 * cart item's purchase and reports the result in a toast; for no it only shows a reminder toast.
 * Both paths read the medication and cart item ids from the intent, and onReceive then cancels the
 * notification whose id is the cart item id. Work that outlives onReceive runs in the receiver's
 * own IO coroutine scope, and the confirm path holds the broadcast open with goAsync until the
 * network call ends.
 */
package com.example.leki.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.example.leki.data.api.ApiClient
import com.example.leki.util.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver that handles purchase confirmation responses from notification actions
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class PurchaseConfirmationReceiver : Hilt_PurchaseConfirmationReceiver() {

    /**
     * Filled in by the Hilt base class during super.onReceive, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var apiClient: ApiClient

    @Inject
    lateinit var prefs: Prefs

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling other launches in this
     * scope; nothing here cancels the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Actions the notification buttons must carry; any other action skips both handlers but
        // still cancels the notification.
        const val ACTION_PURCHASE_YES = "com.example.leki.ACTION_PURCHASE_YES"
        const val ACTION_PURCHASE_NO = "com.example.leki.ACTION_PURCHASE_NO"
        private const val TAG = "PurchaseConfirmation"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt superclass performs field injection here, so this call has to come
        // before any use of apiClient.
        super.onReceive(context, intent)
        // Missing extras read as 0, so an intent without them passes 0 to the API call and to
        // cancel.
        val medicationId = intent.getIntExtra("medication_id", 0)
        val cartItemId = intent.getIntExtra("cart_item_id", 0)

        Log.d(TAG, "Received action: ${intent.action} for medication: $medicationId, cart item: $cartItemId")

        when (intent.action) {
            ACTION_PURCHASE_YES -> {
                handlePurchaseConfirmed(context, medicationId, cartItemId)
            }
            ACTION_PURCHASE_NO -> {
                handlePurchaseDeclined(context, medicationId, cartItemId)
            }
        }

        // Cancel the notification
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs for every action, unknown ones included, and only removes the notification if it
        // was posted with the cart item id as its id.
        notificationManager.cancel(cartItemId)
    }

    private fun handlePurchaseConfirmed(context: Context, medicationId: Int, cartItemId: Int) {
        Log.d(TAG, "Purchase confirmed for medication: $medicationId")

        // The network call runs on IO; goAsync keeps the broadcast, and so the process, alive until
        // it has ended.
        val pendingResult = goAsync()
        scope.launch {
            try {
                // Call confirm-purchase API
                val response = apiClient.cartApi.confirmPurchase(cartItemId)

                // Non-2xx responses land in the else branch; only thrown errors such as network
                // failures reach the catch.
                if (response.isSuccessful) {
                    Log.d(TAG, "Purchase confirmed successfully")

                    // Show success message to user
                    launch(Dispatchers.Main) {
                        // Toasts must be shown on the main thread, so each one is launched as a
                        // child coroutine on Dispatchers.Main from the IO coroutine.
                        Toast.makeText(
                            context,
                            "Zakup potwierdzony! Lek został dodany do zapasów.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Log.e(TAG, "Failed to confirm purchase: ${response.code()}")

                    launch(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            "Błąd podczas potwierdzania zakupu.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error confirming purchase", e)

                launch(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Błąd: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                // Releases the broadcast held by goAsync on every outcome: success, error code or
                // exception.
                pendingResult.finish()
            }
        }
    }

    private fun handlePurchaseDeclined(context: Context, medicationId: Int, cartItemId: Int) {
        Log.d(TAG, "Purchase declined for medication: $medicationId")

        // No network work here, so goAsync is not used and the toast is simply posted to the main
        // thread.
        scope.launch(Dispatchers.Main) {
            Toast.makeText(
                context,
                "Przypomnimy Ci później o zakupie tego leku.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
