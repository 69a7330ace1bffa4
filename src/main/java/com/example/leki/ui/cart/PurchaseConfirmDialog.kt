/*
 * Collects a purchase date and a package count in a dialog and passes both to the onConfirm
 * callback. The layout binding exists only between onCreateView and onDestroyView. setupUI shows
 * the starting state, today and 1 package, and setupListeners wires the buttons that change it.
 * The date is held as a Date and formatted as yyyy-MM-dd for both the label and the callback. If
 * onConfirm was never set, confirming only dismisses the dialog.
 */
package com.example.leki.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.leki.databinding.DialogPurchaseConfirmBinding
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dialog z szczegółami zakupu - data i liczba opakowań
 */
class PurchaseConfirmDialog : DialogFragment() {
    
    private var _binding: DialogPurchaseConfirmBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    
    // Callbacki
    var onConfirm: ((purchaseDate: String, packagesCount: Int) -> Unit)? = null
    
    // State
    private var selectedDate: Date = Date()
    /**
     * Stays at least 1, because the minus button is disabled at 1 and its handler also checks the
     * value.
     */
    private var packagesCount: Int = 1
    /**
     * One formatter serves both the label and the callback, so the shown date and the returned
     * string always match.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    
    companion object {
        fun newInstance(): PurchaseConfirmDialog {
            return PurchaseConfirmDialog()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPurchaseConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupUI()
        setupListeners()
    }
    
    private fun setupUI() {
        // Ustaw początkową datę (dziś)
        binding.tvPurchaseDate.text = dateFormat.format(selectedDate)
        
        // Ustaw początkową liczbę opakowań
        binding.tvPackagesCount.text = packagesCount.toString()
        
        // Stan przycisków
        binding.btnMinus.isEnabled = packagesCount > 1
    }
    
    private fun setupListeners() {
        // Wybór daty
        binding.btnSelectDate.setOnClickListener {
            showDatePicker()
        }
        
        // Zwiększ liczbę opakowań
        binding.btnPlus.setOnClickListener {
            packagesCount++
            binding.tvPackagesCount.text = packagesCount.toString()
            // After any increment the count is at least 2, so minus can be enabled without a
            // check.
            binding.btnMinus.isEnabled = true
        }
        
        // Zmniejsz liczbę opakowań
        binding.btnMinus.setOnClickListener {
            if (packagesCount > 1) {
                packagesCount--
                binding.tvPackagesCount.text = packagesCount.toString()
                binding.btnMinus.isEnabled = packagesCount > 1
            }
        }
        
        // Potwierdź
        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke(dateFormat.format(selectedDate), packagesCount)
            dismiss()
        }
        
        // Anuluj
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
    
    private fun showDatePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Wybierz datę zakupu")
            // The picker's days are UTC midnights: the local day is moved there and back
            .setSelection(selectedDate.time + TimeZone.getDefault().getOffset(selectedDate.time))
            .build()
        
        // The picker returns UTC midnight of the chosen day; in UTC+2, subtracting 2 hours gives
        // 22:00 UTC of the day before, which is local midnight.
        datePicker.addOnPositiveButtonClickListener { selection ->
            selectedDate = Date(selection - TimeZone.getDefault().getOffset(selection))
            binding.tvPurchaseDate.text = dateFormat.format(selectedDate)
        }
        
        datePicker.show(childFragmentManager, "DATE_PICKER")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog keeps no reference to the destroyed views.
        _binding = null
    }
}
