/*
 * Shows the user's medication reminders as a filtered main list plus a separate overdue list, both
 * fed by LiveData from RemindersViewModel. Chip selections, swipe-to-refresh, completion taps and
 * dialog choices are passed to the view model, and its emissions update the lists, empty state,
 * summary text, progress bar and error toasts. The view binding lives only between onCreateView
 * and onDestroyView, and every observer is tied to the view lifecycle so no update arrives after
 * the binding is cleared.
 */
package com.example.leki.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.leki.R
import com.example.leki.data.api.models.Reminder
import com.example.leki.databinding.FragmentRemindersBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment ekranu przypomnień o lekach
 */
@AndroidEntryPoint(Fragment::class)
class RemindersFragment : Hilt_RemindersFragment() {

    /**
     * Holds the binding only while the view exists; it is set to null in onDestroyView.
     */
    private var _binding: FragmentRemindersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the dialog methods
     * check _binding before building UI.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the filter and loaded data survive configuration changes but not
     * leaving the fragment.
     */
    private val viewModel: RemindersViewModel by viewModels()

    /**
     * Both adapters are lateinit and must be built in setupAdapters before setupRecyclerViews
     * assigns them.
     */
    private lateinit var remindersAdapter: ReminderAdapter
    private lateinit var overdueAdapter: ReminderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager.
        _binding = FragmentRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters come first because the RecyclerView setup and the observers use them.
        setupAdapters()
        setupRecyclerViews()
        setupFilterChips()
        setupObservers()
        setupRefresh()
        setupFab()
    }

    private fun setupAdapters() {
        // The two adapters get the same callbacks, so a reminder behaves identically whichever
        // list it appears in.
        remindersAdapter = ReminderAdapter(
            onCompleteClick = { reminder -> viewModel.toggleComplete(reminder) },
            onItemClick = { reminder -> showReminderOptions(reminder) }
        )

        overdueAdapter = ReminderAdapter(
            onCompleteClick = { reminder -> viewModel.toggleComplete(reminder) },
            onItemClick = { reminder -> showReminderOptions(reminder) }
        )
    }

    private fun setupRecyclerViews() {
        binding.rvReminders.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = remindersAdapter
        }

        binding.rvOverdueReminders.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = overdueAdapter
        }
    }

    private fun setupFilterChips() {
        // Any id not listed, for example when no chip is checked, falls back to FilterType.ALL.
        binding.chipGroupFilter.setOnCheckedChangeListener { _, checkedId ->
            val filter = when (checkedId) {
                R.id.chipAll -> RemindersViewModel.FilterType.ALL
                R.id.chipToday -> RemindersViewModel.FilterType.TODAY
                R.id.chipOverdue -> RemindersViewModel.FilterType.OVERDUE
                R.id.chipUpcoming -> RemindersViewModel.FilterType.UPCOMING
                else -> RemindersViewModel.FilterType.ALL
            }
            viewModel.setFilter(filter)
        }
    }

    private fun setupObservers() {
        // Each emission replaces the main list and recomputes the empty state and summary from the
        // same list.
        viewModel.filteredReminders.observe(viewLifecycleOwner) { reminders ->
            remindersAdapter.submitList(reminders)
            
            if (reminders.isEmpty()) {
                binding.tvNoReminders.visibility = View.VISIBLE
                binding.rvReminders.visibility = View.GONE
            } else {
                binding.tvNoReminders.visibility = View.GONE
                binding.rvReminders.visibility = View.VISIBLE
            }
            
            // Update summary
            updateSummary(reminders.size)
        }

        // The overdue card is hidden entirely when its list is empty, while its count text is
        // still updated.
        viewModel.overdueReminders.observe(viewLifecycleOwner) { overdueReminders ->
            overdueAdapter.submitList(overdueReminders)
            binding.tvOverdueCount.text = overdueReminders.size.toString()
            
            binding.cvOverdueSection.visibility = if (overdueReminders.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // A null error emits nothing, so clearing the error in the view model shows no toast.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { showToast(it) }
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            // The swipe spinner is hidden at once; loading is then shown only by progressBar
            // through isLoading.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupFab() {
        binding.fabAdd.setOnClickListener {
            showMedicationSelector()
        }
    }

    private fun showMedicationSelector() {
        // Shows a hint, then opens the add dialog with no medication chosen (id 0)
        showToast("Wybierz lek z listy")
        AddEditReminderDialogFragment.newInstance(0)
            .show(childFragmentManager, "AddReminder")
    }

    private fun updateSummary(count: Int) {
        // For example, count 5 gives "5 aktywnych przypomnień", while 0 and 1 have their own fixed
        // texts.
        binding.tvRemindersSummary.text = when (count) {
            0 -> "Brak aktywnych przypomnień"
            1 -> "1 aktywne przypomnienie"
            else -> "$count aktywnych przypomnień"
        }
    }

    private fun showReminderOptions(reminder: Reminder) {
        // Returns early if the fragment is detached or its view is gone, since requireContext
        // would throw.
        if (!isAdded || _binding == null) return
        // Only the first label depends on isActive being 1; the item positions stay the same,
        // which the index switch below relies on.
        val options = if (reminder.isActive == 1) {
            arrayOf("Dezaktywuj", "Edytuj", "Usuń")
        } else {
            arrayOf("Aktywuj", "Edytuj", "Usuń")
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Przypomnienie: ${reminder.medicationName}")
            .setItems(options) { _, which ->
                when (which) {
                    // Position 0 calls toggleComplete for both label variants.
                    0 -> viewModel.toggleComplete(reminder)
                    1 -> {
                        // Passes the reminder's own id so the dialog edits this reminder for its
                        // medication.
                        AddEditReminderDialogFragment.newInstance(reminder.medicationId, reminder.id)
                            .show(childFragmentManager, "EditReminder")
                    }
                    2 -> confirmDelete(reminder)
                }
            }
            .show()
    }

    private fun confirmDelete(reminder: Reminder) {
        // Same guard as showReminderOptions, because this dialog is opened from inside that one.
        if (!isAdded || _binding == null) return
        AlertDialog.Builder(requireContext())
            .setTitle("Usuń przypomnienie")
            .setMessage("Czy na pewno chcesz usunąć przypomnienie dla ${reminder.medicationName}?")
            .setPositiveButton("Usuń") { _, _ ->
                viewModel.deleteReminder(reminder)
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }
}
