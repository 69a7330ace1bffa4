/*
 * Collects a medication name, date, time, taken flag and notes, resolves the name to a locally
 * stored medication, and hands the intake to IntakeHistoryViewModel. Date and time start at now,
 * are shown through updateDateTime and change only through the pickers. The dialog closes on
 * success and stays open on any failure.
 */
package com.example.leki.ui.intake

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.databinding.DialogAddIntakeBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Dialog zapisu przyjęcia leku. Shares the history screen's view model, so a saved intake reloads
 * the list and figures behind it.
 */
@AndroidEntryPoint(DialogFragment::class)
class AddIntakeDialogFragment : Hilt_AddIntakeDialogFragment() {

    /**
     * requireParentFragment throws unless the dialog is shown from a fragment's child fragment
     * manager.
     */
    private val viewModel: IntakeHistoryViewModel by viewModels({ requireParentFragment() })
    @Inject lateinit var medicationRepository: MedicationRepository

    private var _binding: DialogAddIntakeBinding? = null
    private val binding get() = _binding!!

    /**
     * Today and the current minute until the user picks others; the API takes yyyy-MM-dd and HH:mm.
     */
    private var date: LocalDate = LocalDate.now()
    /**
     * Seconds and nanos are cleared because LocalTime.toString prints them when they are non-zero,
     * giving 08:05:33 instead of 08:05.
     */
    private var time: LocalTime = LocalTime.now().withSecond(0).withNano(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAddIntakeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateDateTime()

        binding.tvDate.setOnClickListener {
            DatePickerDialog(requireContext(), { _, year, month, day ->
                date = LocalDate.of(year, month + 1, day)
                updateDateTime()
            }, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        binding.tvTime.setOnClickListener {
            // true selects 24-hour mode; LocalTime.of(hour, minute) prints as HH:mm.
            TimePickerDialog(requireContext(), { _, hour, minute ->
                time = LocalTime.of(hour, minute)
                updateDateTime()
            }, time.hour, time.minute, true).show()
        }
        binding.btnSave.setOnClickListener { saveIntake() }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    private fun updateDateTime() {
        binding.tvDate.text = date.toString()
        binding.tvTime.text = time.toString()
    }

    private fun saveIntake() {
        val name = binding.etMedicationName.text.toString().trim()
        // The coroutine is tied to the view's lifecycle and is cancelled when the view is
        // destroyed, so it does not read binding after binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // The typed name is matched against the medications kept locally, which give the id.
            val medication = medicationRepository.getAllMedicationsAsList()
                .find { it.name.equals(name, ignoreCase = true) }
            if (medication == null) {
                // The dialog stays open so the name can be corrected.
                binding.etMedicationName.error = "Nie znaleziono leku o tej nazwie"
                return@launch
            }
            viewModel.addIntake(
                medicationId = medication.id,
                intakeDate = date.toString(),
                intakeTime = time.toString(),
                taken = if (binding.switchTaken.isChecked) 1 else 0,
                notes = binding.etNotes.text.toString().trim()
            ) { result ->
                result.fold(
                    onSuccess = {
                        showToast("Zapisano przyjęcie")
                        dismiss()
                    },
                    onFailure = { showToast("Błąd: ${it.message}") }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
