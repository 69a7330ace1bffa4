/*
 * Shows a medication form that either creates a new record or edits an existing one through
 * AddEditMedicationViewModel. A positive "medicationId" argument selects edit mode: the view model
 * loads that record, and its LiveData fills the fields. On save, the input is validated, built
 * into a MedicationRequest and passed to createMedication or updateMedication. On success the
 * fragment pops the back stack; otherwise it shows the error message in a toast. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.example.leki.ui.medications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.leki.data.api.models.MedicationRequest
import com.example.leki.databinding.FragmentAddEditMedicationBinding
import com.example.leki.util.DateUtils
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AddEditMedicationFragment : Hilt_AddEditMedicationFragment() {

    companion object {
        private const val TAG = "EditMedication"
    }

    private var _binding: FragmentAddEditMedicationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: AddEditMedicationViewModel by viewModels()

    /**
     * Read once on first use. Missing arguments or a missing key give 0, which means create mode.
     */
    private val medicationId: Int by lazy {
        arguments?.getInt("medicationId", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditMedicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: medicationId = $medicationId")

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Only a positive id loads and observes a record; zero or a negative id leaves the form
        // empty for a new medication.
        if (medicationId > 0) {
            Log.d(TAG, "Loading medication for edit: id = $medicationId")
            viewModel.loadMedicationForEdit(medicationId)
            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed.
            observeMedicationData()
        }

        binding.btnSave.setOnClickListener {
            if (validateInput()) {
                saveMedication()
            }
        }
    }

    private fun observeMedicationData() {
        viewModel.medication.observe(viewLifecycleOwner) { medication ->
            Log.d(TAG, "Medication received: $medication")

            // A null emission leaves whatever the fields hold and only logs a warning.
            medication?.let {
                Log.d(TAG, "Populating fields with: name=${it.name}, dosage=${it.dosage}, packageSize=${it.packageSize}")

                binding.etName.setText(it.name)
                binding.etDosage.setText(it.dosage)
                binding.etPackageSize.setText(it.packageSize.toString())
                binding.etDosesPerDay.setText(it.dosesPerDay.toString())
                binding.etPackagesPurchased.setText(it.packagesPurchased.toString())
                // Null notes appear as an empty field.
                binding.etNotes.setText(it.notes ?: "")

                Log.d(TAG, "Fields populated successfully")
            } ?: Log.w(TAG, "Medication is null!")
        }
    }

    /**
     * Every check runs without stopping early, so all empty required fields get their error shown
     * together. The package size and doses per day must also be whole numbers that fit an Int.
     */
    private fun validateInput(): Boolean {
        var isValid = true

        if (binding.etName.text.toString().isEmpty()) {
            binding.tilName.error = "Wymagane"
            isValid = false
        }

        if (binding.etDosage.text.toString().isEmpty()) {
            binding.tilDosage.error = "Wymagane"
            isValid = false
        }

        // toIntOrNull rejects empty text, decimals such as "1.5" and values beyond Int range, so
        // "12" passes but "99999999999" fails.
        if (binding.etPackageSize.text.toString().toIntOrNull() == null) {
            binding.tilPackageSize.error = "Wymagane"
            isValid = false
        }

        if (binding.etDosesPerDay.text.toString().toIntOrNull() == null) {
            binding.tilDosesPerDay.error = "Wymagane"
            isValid = false
        }

        return isValid
    }

    private fun saveMedication() {
        val name = binding.etName.text.toString()
        val dosage = binding.etDosage.text.toString()
        // toInt cannot throw for these two fields, because saveMedication runs only after
        // validateInput has confirmed that both parse.
        val packageSize = binding.etPackageSize.text.toString().toInt()
        val dosesPerDay = binding.etDosesPerDay.text.toString().toInt()
        // The purchase date is set to today on every save, including edits.
        val startDate = DateUtils.getToday()
        // Empty or non-numeric input falls back to 1 package.
        val packagesPurchased = binding.etPackagesPurchased.text.toString().toIntOrNull() ?: 1
        // Empty notes are sent as null rather than as an empty string.
        val notes = binding.etNotes.text.toString().takeIf { it.isNotEmpty() }

        // The dosing schedule is always the fixed value "codziennie", whatever the user entered.
        val request = MedicationRequest(
            nazwa = name,
            dawka_leku = dosage,
            ilosc_dawkowan = dosesPerDay,
            schemat_dawkowania = "codziennie",
            ilosc_w_opak = packageSize,
            ilosc_zakupionych_opakowan = packagesPurchased,
            data_zakupu = startDate,
            uwagi = notes
        )

        if (medicationId > 0) {
            // The callback gets a Result, and a failure without a message falls back to a generic
            // text.
            viewModel.updateMedication(medicationId, request) { result ->
                if (result.isSuccess) {
                    showToast("Zaktualizowano")
                    findNavController().popBackStack()
                } else {
                    showToast("Błąd: ${result.exceptionOrNull()?.message ?: "Nieznany błąd"}")
                }
            }
        } else {
            viewModel.createMedication(request) { result ->
                if (result.isSuccess) {
                    showToast("Dodano lek")
                    findNavController().popBackStack()
                } else {
                    showToast("Błąd: ${result.exceptionOrNull()?.message ?: "Nieznany błąd"}")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the views be released while the fragment itself may stay on
        // the back stack.
        _binding = null
    }
}
