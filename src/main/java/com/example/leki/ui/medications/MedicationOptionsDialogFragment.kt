/*
 * Shows a dialog that adds one medication, identified by an id from the fragment arguments, either
 * to the cart or to the calendar. Each button disables both action buttons, shows a status line
 * and calls the view model with a callback. On success the callback shows a success message and
 * dismisses the dialog after 1.5 seconds. On failure it logs and shows the error. The binding is
 * valid only between onCreateView and onDestroyView, and the view model's loading and error
 * streams are observed only for the lifetime of the view.
 */
package com.example.leki.ui.medications

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.example.leki.databinding.DialogMedicationOptionsBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class MedicationOptionsDialogFragment : Hilt_MedicationOptionsDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the dialog.
     */
    private val viewModel: MedicationOptionsViewModel by viewModels()

    /**
     * Read once, on first use: a missing arguments bundle and a missing key both give 0, which is
     * then passed to the view model as the id.
     */
    private val medicationId: Int by lazy {
        arguments?.getInt("medicationId", 0) ?: 0
    }

    private var _binding: DialogMedicationOptionsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        _binding = DialogMedicationOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAddToCart.setOnClickListener {
            addToCart()
        }

        binding.btnAddToCalendar.setOnClickListener {
            addToCalendar()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        observeViewModel()
    }

    private fun addToCart() {
        // Both actions are disabled so that a second request cannot start while this one is
        // pending.
        binding.btnAddToCart.isEnabled = false
        binding.btnAddToCalendar.isEnabled = false

        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = "⏳ Dodawanie do koszyka..."
        binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_blue_light, null))

        // The callback gets a success flag and a nullable error text.
        viewModel.addMedicationToCart(medicationId) { success, error ->
            // Re-enable the buttons once the request has finished
            binding.btnAddToCart.isEnabled = true
            binding.btnAddToCalendar.isEnabled = true

            if (success) {
                showToast("✅ Dodano do koszyka")
                binding.tvStatus.text = "✅ Pomyślnie dodano do koszyka!"
                binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_light, null))

                // The 1500 ms delay leaves the success text on screen before the dialog closes.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 1500)
            } else {
                // A null error falls back to a fixed message, which is used for the log, the
                // status line and the toast alike.
                val errorMsg = error ?: "Nieznany błąd"
                Log.e("CartDialog", "Add to cart failed: $errorMsg")
                binding.tvStatus.text = "❌ Błąd: $errorMsg"
                binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_red_light, null))
                showToast("❌ Błąd: $errorMsg")
            }
        }
    }

    private fun addToCalendar() {
        binding.btnAddToCart.isEnabled = false
        binding.btnAddToCalendar.isEnabled = false

        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = "⏳ Dodawanie do kalendarza..."
        binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_blue_light, null))

        // Same flow as addToCart, with the calendar call and its own log tag.
        viewModel.addMedicationToCalendar(medicationId) { success, error ->
            // Re-enable the buttons once the request has finished
            binding.btnAddToCart.isEnabled = true
            binding.btnAddToCalendar.isEnabled = true

            if (success) {
                showToast("✅ Dodano do kalendarza")
                binding.tvStatus.text = "✅ Pomyślnie dodano do kalendarza!"
                binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_light, null))

                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 1500)
            } else {
                val errorMsg = error ?: "Nieznany błąd"
                Log.e("CalendarDialog", "Add to calendar failed: $errorMsg")
                binding.tvStatus.text = "❌ Błąd: $errorMsg"
                binding.tvStatus.setTextColor(resources.getColor(android.R.color.holo_red_light, null))
                showToast("❌ Błąd: $errorMsg")
            }
        }
    }


    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is no
        // longer touched.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Errors are only logged here; null values are skipped.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                Log.e("OptionsDialog", "ViewModel error: $it")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; any later binding access throws.
        _binding = null
    }
}
