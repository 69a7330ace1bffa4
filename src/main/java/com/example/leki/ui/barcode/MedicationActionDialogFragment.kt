/*
 * Shows a dialog with one medication's name, dosage and stock, four action buttons and a cancel
 * button. Each action button passes its ActionType to the callback given to newInstance and then
 * dismisses the dialog. Cancel dismisses without calling the callback. The medication and the
 * callback are plain fields, so they do not survive recreation.
 */
package com.example.leki.ui.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.leki.data.api.models.Medication
import com.example.leki.databinding.DialogMedicationActionBinding

class MedicationActionDialogFragment : DialogFragment() {
    private var _binding: DialogMedicationActionBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    
    /**
     * Set only through newInstance as plain fields, not arguments. A recreated dialog therefore
     * has them null, and closes in onCreate.
     */
    private var medication: Medication? = null
    private var onActionSelected: ((ActionType) -> Unit)? = null

    /**
     * Tells the caller which action button was pressed.
     */
    enum class ActionType {
        ADD_TO_CART,
        UPDATE_STOCK,
        VIEW_DETAILS,
        SET_REMINDER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (medication == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMedicationActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no medication, the name and details views keep their text from the layout.
        medication?.let { med ->
            binding.tvMedicationName.text = med.name
            // The details show two lines, for example "Dawka: 500 mg" and then "Zapas: 12".
            binding.tvMedicationDetails.text = "Dawka: ${med.dosage}\nZapas: ${med.currentStock}"
        }

        binding.btnAddToCart.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still shown.
            onActionSelected?.invoke(ActionType.ADD_TO_CART)
            dismiss()
        }

        binding.btnUpdateStock.setOnClickListener {
            onActionSelected?.invoke(ActionType.UPDATE_STOCK)
            dismiss()
        }

        binding.btnViewDetails.setOnClickListener {
            onActionSelected?.invoke(ActionType.VIEW_DETAILS)
            dismiss()
        }

        binding.btnSetReminder.setOnClickListener {
            onActionSelected?.invoke(ActionType.SET_REMINDER)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Use this instead of the constructor, because a bare instance has no medication and
         * closes in onCreate.
         */
        fun newInstance(medication: Medication, onAction: (ActionType) -> Unit): MedicationActionDialogFragment {
            return MedicationActionDialogFragment().apply {
                this.medication = medication
                this.onActionSelected = onAction
            }
        }
    }
}
