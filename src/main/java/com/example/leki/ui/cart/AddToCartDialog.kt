/*
 * Shows a dialog for picking how many units of one medication to add to the cart, along with a
 * priority and notes, and submits them through CartViewModel. Callers build it with newInstance,
 * and onViewCreated reads the id, name and unit price back from that bundle. The plus and minus
 * buttons change the quantity and recompute the total. The add button starts a coroutine scoped to
 * the view that calls the view model, then fires onAddedToCart and dismisses, or shows the error
 * message.
 */
package com.example.leki.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.leki.R
import com.example.leki.databinding.DialogAddToCartBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class AddToCartDialog : Hilt_AddToCartDialog() {

    private val viewModel: CartViewModel by viewModels()
    private var _binding: DialogAddToCartBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, when _binding is
     * null.
     */
    private val binding get() = _binding!!

    private var medicationId: Int = 0
    private var medicationName: String = ""
    private var medicationPrice: Double = 0.0
    /**
     * Never drops below 1, because the minus handler only decrements above 1.
     */
    private var quantity = 1

    /**
     * Kept only on this instance rather than in the arguments, so the caller assigns it after
     * newInstance.
     */
    var onAddedToCart: (() -> Unit)? = null

    companion object {
        private const val ARG_MEDICATION_ID = "medication_id"
        private const val ARG_MEDICATION_NAME = "medication_name"
        private const val ARG_MEDICATION_PRICE = "medication_price"

        /**
         * Passing the values in the arguments bundle lets them survive when the system recreates
         * the fragment, unlike constructor parameters.
         */
        fun newInstance(id: Int, name: String, price: Double): AddToCartDialog {
            return AddToCartDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MEDICATION_ID, id)
                    putString(ARG_MEDICATION_NAME, name)
                    putDouble(ARG_MEDICATION_PRICE, price)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAddToCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the fields keep their defaults, for example a price of 0.0, which
        // shows a total of 0.00.
        arguments?.let {
            medicationId = it.getInt(ARG_MEDICATION_ID)
            medicationName = it.getString(ARG_MEDICATION_NAME, "")
            medicationPrice = it.getDouble(ARG_MEDICATION_PRICE)
        }

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        binding.tvMedicationName.text = medicationName
        updatePrice()

        val priorityAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.priority_options,
            android.R.layout.simple_spinner_item
        )
        priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerPriority.adapter = priorityAdapter
    }

    private fun setupListeners() {
        binding.btnPlus.setOnClickListener {
            quantity++
            binding.tvQuantity.text = quantity.toString()
            updatePrice()
        }

        binding.btnMinus.setOnClickListener {
            // This guard keeps the quantity at 1 or above.
            if (quantity > 1) {
                quantity--
                binding.tvQuantity.text = quantity.toString()
                updatePrice()
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnAddToCart.setOnClickListener {
            addToCart()
        }
    }

    private fun updatePrice() {
        val totalPrice = medicationPrice * quantity
        // For example, 12.5 times 3 gives 37.50 PLN, with the decimal separator taken from the
        // default locale.
        binding.tvTotalPrice.text = String.format("%.2f PLN", totalPrice)
    }

    private fun addToCart() {
        // Both inputs are read before the coroutine starts, so the request uses the values shown
        // at the moment of the click.
        val priority = binding.spinnerPriority.selectedItem.toString().lowercase()
        val notes = binding.etNotes.text.toString().trim()

        // The view lifecycle scope cancels this coroutine once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Disabling the button during the call blocks repeated submissions.
                binding.btnAddToCart.isEnabled = false
                binding.btnAddToCart.text = "Dodawanie..."

                viewModel.addToCart(medicationId, quantity, priority, notes)
                showToast("Dodano do koszyka!")

                // The callback runs before dismiss, while the view still exists.
                onAddedToCart?.invoke()
                dismiss()
            } catch (e: Exception) {
                showToast("Błąd: ${e.message}")
            } finally {
                // The view may already be destroyed after dismiss()
                if (_binding != null) {
                    binding.btnAddToCart.isEnabled = true
                    binding.btnAddToCart.text = "Dodaj do koszyka"
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here stops the binding from holding views after they are
        // destroyed.
        _binding = null
    }
}
