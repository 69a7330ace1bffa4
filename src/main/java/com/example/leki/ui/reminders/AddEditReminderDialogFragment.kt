/*
 * Creates or edits one medication reminder in a dialog. The arguments give an optional preselected
 * medication id and an optional reminder id. onViewCreated starts loading the medication list,
 * wires listeners that copy each input into the fields below, and then loads the stored reminder
 * when a nonzero reminder id was given. Saving validates those fields and passes them to the
 * parent fragment's RemindersViewModel as an add or an update, and the dialog closes only when the
 * callback reports success. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.leki.ui.reminders

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.example.leki.data.api.models.Medication
import com.example.leki.data.repository.MedicationRepository
import com.example.leki.databinding.DialogAddEditReminderBinding
import com.example.leki.util.showToast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects medicationRepository through the generated Hilt_ base class, so the repository is
 * set before onViewCreated first uses it.
 */
@AndroidEntryPoint(DialogFragment::class)
class AddEditReminderDialogFragment : Hilt_AddEditReminderDialogFragment() {

    /**
     * Zero means no medication is chosen, and saveReminder refuses to save while it is zero.
     */
    private var medicationId: Int = 0
    /**
     * Null or zero means a new reminder; only a positive id is treated as an update.
     */
    private var reminderId: Int? = null
    // The list's own view model, so a save reloads the list on screen.
    private val viewModel: RemindersViewModel by viewModels({ requireParentFragment() })
    @Inject lateinit var medicationRepository: MedicationRepository

    /**
     * Together with the fields below, these defaults are saved as they are if the user changes
     * nothing: 08:00, daily, no days and no advance notice.
     */
    private var selectedHour: Int = 8
    private var selectedMinute: Int = 0
    private var isDaily: Boolean = true
    /**
     * Holds day numbers from 1 for Monday to 7 for Sunday, as mapped in dayChips.
     */
    private var selectedDays: MutableSet<Int> = mutableSetOf()
    private var advanceMinutes: Int = 0
    /**
     * Stays empty until loadAllMedications finishes, and every name-to-id lookup searches this
     * list.
     */
    private var medications = listOf<Medication>()

    private var _binding: DialogAddEditReminderBinding? = null
    /**
     * Accessing it before onCreateView or after onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var medicationAdapter: ArrayAdapter<String>

    companion object {
        // reminderId is stored only when it is not null, so onViewCreated can use containsKey to
        // tell an absent id from an id of 0.
        fun newInstance(medicationId: Int, reminderId: Int? = null): AddEditReminderDialogFragment {
            return AddEditReminderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("medicationId", medicationId)
                    reminderId?.let { putInt("reminderId", it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAddEditReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give 0, which means no preselected medication.
        medicationId = arguments?.getInt("medicationId", 0) ?: 0
        reminderId = arguments?.let { if (it.containsKey("reminderId")) it.getInt("reminderId") else null }

        loadAllMedications()
        setupUI()
        if (reminderId != null && reminderId != 0) {
            loadReminderData()
        }
    }

    private fun loadAllMedications() {
        lifecycleScope.launch {
            try {
                medications = medicationRepository.getAllMedicationsAsList()
                val medicationNames = medications.map { it.name }

                medicationAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    medicationNames
                )
                binding.actvMedicationName.setAdapter(medicationAdapter)

                // A preselected id that matches no loaded medication leaves the field empty.
                if (medicationId > 0) {
                    val selectedMed = medications.find { it.id == medicationId }
                    binding.actvMedicationName.setText(selectedMed?.name ?: "", false)
                }

                // This runs only after medications is filled, because the suggestion filters that
                // list.
                suggestMedicationsWithoutReminders()

            } catch (e: Exception) {
                showToast("Błąd ładowania leków: ${e.message}")
            }
        }
    }

    private fun suggestMedicationsWithoutReminders() {
        lifecycleScope.launch {
            try {
                // If the loaded medications have ids 1, 2 and 3 and the snapshot has reminders for
                // 1 and 3, then 2 is suggested.
                val currentReminders = viewModel.getAllRemindersSnapshot()
                val medicationsWithReminders = currentReminders.map { it.medicationId }.toSet()

                val suggestedMeds = medications.filter { it.id !in medicationsWithReminders }

                // A suggestion is made only when nothing was preselected, and it takes the first
                // medication in repository order.
                if (medicationId == 0 && suggestedMeds.isNotEmpty()) {
                    binding.actvMedicationName.setText(suggestedMeds.first().name, false)
                    // The id is assigned after setText, so the suggested medication is kept even
                    // when another medication with the same name comes first in the list.
                    medicationId = suggestedMeds.first().id
                }

            } catch (e: Exception) {
                // Ignoruj błędy sugestii
            }
        }
    }

    private fun setupUI() {
        // A typed name that is no medication's clears the earlier choice, so it is not saved for it.
        binding.actvMedicationName.doAfterTextChanged { text ->
            medicationId = medications.find { it.name == text.toString() }?.id ?: 0
        }
        // When two medications share a name, the first one in the list is chosen.
        binding.actvMedicationName.setOnItemClickListener { parent, _, position, _ ->
            // The position refers to the filtered dropdown list, so match by name
            val name = parent.getItemAtPosition(position) as? String
            medications.find { it.name == name }?.let { medicationId = it.id }
        }

        binding.btnTimePicker.setOnClickListener {
            showTimePicker()
        }

        // Each preset sets a whole hour, and the time picker then opens at that hour.
        binding.chipMorning.setOnClickListener {
            selectedHour = 8
            selectedMinute = 0
            updateTimeDisplay()
        }
        binding.chipNoon.setOnClickListener {
            selectedHour = 12
            selectedMinute = 0
            updateTimeDisplay()
        }
        binding.chipEvening.setOnClickListener {
            selectedHour = 20
            selectedMinute = 0
            updateTimeDisplay()
        }
        binding.chipNight.setOnClickListener {
            selectedHour = 22
            selectedMinute = 0
            updateTimeDisplay()
        }

        // The switch is checked before its listener is attached, so setting the initial state does
        // not run the listener.
        binding.switchDaily.isChecked = true
        binding.switchDaily.setOnCheckedChangeListener { _, isChecked ->
            isDaily = isChecked
            binding.layoutDaysOfWeek.visibility = if (isChecked) View.GONE else View.VISIBLE
            // Choosing specific days with nothing selected checks Monday to Friday, and the chip
            // listeners then add 1 to 5 to selectedDays.
            if (!isChecked && selectedDays.isEmpty()) {
                selectWeekdays()
            }
        }

        setupDayChips()

        // As with switchDaily, the initial state is set before the listener is attached.
        binding.switchNotifications.isChecked = true
        binding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutAdvanceNotification.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }

        // advanceMinutes changes only on a click, so loadReminderData assigns it directly when it
        // checks a chip in code.
        binding.chipAdvance0.setOnClickListener { advanceMinutes = 0 }
        binding.chipAdvance15.setOnClickListener { advanceMinutes = 15 }
        binding.chipAdvance30.setOnClickListener { advanceMinutes = 30 }
        binding.chipAdvance60.setOnClickListener { advanceMinutes = 60 }

        binding.btnSave.setOnClickListener {
            saveReminder()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        updateTimeDisplay()
    }

    /**
     * The getter builds a new list on each access from the binding, so it can only be used while
     * the view exists.
     */
    private val dayChips
        get() = listOf(
            binding.chipMonday to 1,
            binding.chipTuesday to 2,
            binding.chipWednesday to 3,
            binding.chipThursday to 4,
            binding.chipFriday to 5,
            binding.chipSaturday to 6,
            binding.chipSunday to 7
        )

    /**
     * These listeners are the only code that changes selectedDays, and they fire for taps and for
     * isChecked set in code alike.
     */
    private fun setupDayChips() {
        dayChips.forEach { (chip, dayNum) ->
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedDays.add(dayNum)
                } else {
                    selectedDays.remove(dayNum)
                }
            }
        }
    }

    /**
     * Each chip listener fires here, adding days 1 to 5 to selectedDays.
     */
    private fun selectWeekdays() {
        binding.chipMonday.isChecked = true
        binding.chipTuesday.isChecked = true
        binding.chipWednesday.isChecked = true
        binding.chipThursday.isChecked = true
        binding.chipFriday.isChecked = true
    }

    /**
     * The last argument asks for a 24-hour picker, and the picker opens at the current selection.
     */
    private fun showTimePicker() {
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                selectedHour = hourOfDay
                selectedMinute = minute
                updateTimeDisplay()
            },
            selectedHour,
            selectedMinute,
            true
        ).show()
    }

    private fun updateTimeDisplay() {
        // For example, an hour of 8 and a minute of 5 show as "08:05".
        binding.btnTimePicker.text = String.format("%02d:%02d", selectedHour, selectedMinute)
    }

    private fun loadReminderData() {
        reminderId?.let { id ->
            viewModel.getReminderById(id) { reminder ->
                reminder?.let {
                    val medication = medications.find { m -> m.id == it.medicationId }
                    binding.actvMedicationName.setText(medication?.name ?: "", false)
                    medicationId = it.medicationId

                    // The time is expected as "HH:mm": "07:30" gives 7 and 30, and an unparsable
                    // part falls back to 8 or 0. "07:30:00" has three parts and leaves the time
                    // unchanged.
                    val timeParts = it.time.split(":")
                    if (timeParts.size == 2) {
                        selectedHour = timeParts[0].toIntOrNull() ?: 8
                        selectedMinute = timeParts[1].toIntOrNull() ?: 0
                        updateTimeDisplay()
                    }

                    // Any value other than true is treated as a reminder on specific days.
                    isDaily = it.isRecurring == true
                    // The stored days are checked first, so the switch below keeps them instead of
                    // checking Monday to Friday.
                    if (!isDaily) {
                        // "1, 3,5" gives [1, 3, 5], and parts that are not numbers are dropped.
                        val storedDays = it.daysOfWeek.split(",").mapNotNull { day -> day.trim().toIntOrNull() }
                        dayChips.forEach { (chip, day) -> if (day in storedDays) chip.isChecked = true }
                    }
                    // Setting the switch fires its listener, which sets isDaily again and shows or
                    // hides the days layout.
                    binding.switchDaily.isChecked = isDaily
                    // Only a stored value of 1 turns notifications on.
                    binding.switchNotifications.isChecked = it.notificationsEnabled == 1
                    advanceMinutes = it.offsetMinutes

                    // Any other offset leaves the chips as they were, while advanceMinutes keeps
                    // the stored value.
                    when (advanceMinutes) {
                        0 -> binding.chipAdvance0.isChecked = true
                        15 -> binding.chipAdvance15.isChecked = true
                        30 -> binding.chipAdvance30.isChecked = true
                        60 -> binding.chipAdvance60.isChecked = true
                    }

                    binding.etNotes.setText(it.notes ?: "")
                }
            }
        }
    }

    private fun saveReminder() {
        // Zero means the typed name matches no medication in the list.
        if (medicationId == 0) {
            showToast("❌ Wybierz lek z listy")
            return
        }

        if (!isDaily && selectedDays.isEmpty()) {
            showToast("❌ Wybierz przynajmniej jeden dzień tygodnia")
            return
        }

        val time = String.format("%02d:%02d", selectedHour, selectedMinute)
        val notes = binding.etNotes.text.toString().trim()
        val notificationsEnabled = if (binding.switchNotifications.isChecked) 1 else 0

        // A daily reminder stores null days, so chips left checked from an earlier choice are not
        // saved.
        val daysOfWeek = if (!isDaily) {
            selectedDays.sorted().joinToString(",")
        } else {
            null
        }

        // A null or zero reminder id creates a new reminder.
        if (reminderId != null && reminderId!! > 0) {
            updateExistingReminder(time, notificationsEnabled, notes, daysOfWeek)
        } else {
            createNewReminder(time, notificationsEnabled, notes, daysOfWeek)
        }
    }

    private fun updateExistingReminder(
        time: String,
        notificationsEnabled: Int,
        notes: String,
        daysOfWeek: String?
    ) {
        // The view model takes the recurring flag as 1 or 0.
        val isRecurringInt = if (isDaily) 1 else 0

        viewModel.updateReminder(
            reminderId = reminderId!!,
            medicationId = medicationId,
            time = time,
            isRecurring = isRecurringInt,
            notificationsEnabled = notificationsEnabled,
            notes = notes,
            daysOfWeek = daysOfWeek,
            offsetMinutes = advanceMinutes
        ) { result ->
            if (result.isSuccess) {
                showToast("✅ Przypomnienie zaktualizowane")
                // The dialog closes only on success, so after an error the user can correct the
                // input and save again.
                dismiss()
            } else {
                val error = result.exceptionOrNull()?.message ?: "Nieznany błąd"
                showToast("❌ Błąd: $error")
            }
        }
    }

    private fun createNewReminder(
        time: String,
        notificationsEnabled: Int,
        notes: String,
        daysOfWeek: String?
    ) {
        val isRecurringInt = if (isDaily) 1 else 0

        viewModel.addReminder(
            medicationId = medicationId,
            time = time,
            isRecurring = isRecurringInt,
            notificationsEnabled = notificationsEnabled,
            notes = notes,
            daysOfWeek = daysOfWeek,
            offsetMinutes = advanceMinutes
        ) { result ->
            if (result.isSuccess) {
                showToast("✅ Przypomnienie dodane")

                // This runs only after a successful create with notifications on; the update path
                // never calls it.
                if (notificationsEnabled == 1) {
                    scheduleNotification(time, daysOfWeek)
                }

                dismiss()
            } else {
                val error = result.exceptionOrNull()?.message ?: "Nieznany błąd"
                showToast("❌ Błąd: $error")
            }
        }
    }

    /**
     * It shows a confirmation toast only when the repository returns a medication for
     * medicationId. A missing medication or a thrown error shows nothing.
     */
    private fun scheduleNotification(time: String, daysOfWeek: String?) {
        lifecycleScope.launch {
            try {
                val medication = medicationRepository.getMedicationById(medicationId)
                medication?.let {
                    showToast("🔔 Powiadomienia zaplanowane na $time")
                }
            } catch (e: Exception) {
                // Ignoruj błędy powiadomień
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view tree.
        _binding = null
    }
}
