/*
 * Shows the intake history as a list with summary statistics, period filter buttons and add,
 * details and delete actions. The view binding is created in onCreateView and cleared in
 * onDestroyView. onViewCreated wires the list, the observers, the filters and the add button, in
 * that order. LiveData from the view model drives the list, the empty state, the error toasts and
 * the compliance figures. A filter click asks the view model to refilter, then marks that button
 * as selected. Tapping a row opens a read-only details dialog, and a delete goes through a
 * confirmation dialog before the view model deletes by id.
 */
package com.example.leki.ui.intake

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.leki.data.api.models.IntakeLog
import com.example.leki.databinding.FragmentIntakeHistoryBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ekran historii przyjęć.
 */
@AndroidEntryPoint(Fragment::class)
class IntakeHistoryFragment : Hilt_IntakeHistoryFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and null outside that window.
     */
    private var _binding: FragmentIntakeHistoryBinding? = null
    /**
     * Throws if read while _binding is null, so callbacks that may run after the view is gone
     * check _binding before using it.
     */
    private val binding get() = _binding!!

    private val viewModel: IntakeHistoryViewModel by viewModels()
    private lateinit var adapter: IntakeHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntakeHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before setupObservers, because the data observer calls
        // submitList on the lateinit adapter created there.
        setupRecyclerView()
        setupObservers()
        setupFilterButtons()
        setupFab()
    }

    private fun setupRecyclerView() {
        adapter = IntakeHistoryAdapter(
            onItemClick = { intake -> showIntakeDetails(intake) },
            onDeleteClick = { intake -> confirmDelete(intake) }
        )

        binding.rvIntakeHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@IntakeHistoryFragment.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        // Obserwuj dane
        viewModel.filteredData.observe(viewLifecycleOwner) { filteredHistory ->
            if (!isAdded || _binding == null) return@observe

            adapter.submitList(filteredHistory)

            // Exactly one of the empty state and the list is visible: an empty result shows the
            // empty state, and any rows show the list.
            if (filteredHistory.isEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
                binding.rvIntakeHistory.visibility = View.GONE
            } else {
                binding.emptyState.visibility = View.GONE
                binding.rvIntakeHistory.visibility = View.VISIBLE
            }
        }

        // Obserwuj loading
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isAdded) return@observe
            _binding?.let {
                // binding dostępny
            }
        }

        // Obserwuj błędy
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                // Each non-null error value becomes a toast, and null values are ignored.
                showToast(it)
            }
        }

        // Obserwuj statystyki
        viewModel.stats.observe(viewLifecycleOwner) { stats ->
            if (!isAdded || _binding == null) return@observe

            binding.tvTotalIntakes.text = stats.total.toString()
            binding.tvTaken.text = stats.taken.toString()
            binding.tvMissed.text = stats.missed.toString()

            // toInt drops the fraction, so 87.9 shows as "87%" and sets the progress bar to 87.
            val percent = stats.compliancePercent.toInt()
            binding.tvCompliancePercent.text = "$percent%"
            binding.progressCompliance.progress = percent
        }
    }

    private fun setupFilterButtons() {
        binding.btnToday.setOnClickListener {
            viewModel.filterByToday()
            updateFilterButtonStates("today")
        }

        binding.btnWeek.setOnClickListener {
            viewModel.filterByWeek()
            updateFilterButtonStates("week")
        }

        binding.btnMonth.setOnClickListener {
            viewModel.filterByMonth()
            updateFilterButtonStates("month")
        }

        binding.btnAll.setOnClickListener {
            viewModel.filterByAll()
            updateFilterButtonStates("all")
        }
    }

    /**
     * One button is selected when active matches one of the four literals, and any other string
     * deselects all of them.
     */
    private fun updateFilterButtonStates(active: String) {
        binding.btnToday.isSelected = active == "today"
        binding.btnWeek.isSelected = active == "week"
        binding.btnMonth.isSelected = active == "month"
        binding.btnAll.isSelected = active == "all"
    }

    private fun setupFab() {
        binding.fabAddIntake.setOnClickListener {
            showAddIntakeDialog()
        }
    }

    private fun showAddIntakeDialog() {
        if (!isAdded || _binding == null) return

        // Dialog do dodawania wpisu historii
        val dialog = AddIntakeDialogFragment()
        // Showing through childFragmentManager ties the dialog to this fragment, with "AddIntake"
        // as its tag.
        dialog.show(childFragmentManager, "AddIntake")
    }

    @SuppressLint("SetTextI18n")
    private fun showIntakeDetails(intake: IntakeLog) {
        if (!isAdded || _binding == null) return

        val message = buildString {
            appendLine("Data: ${intake.date}")
            appendLine("Godzina: ${intake.time}")
            // Only taken == 1 shows "Tak", and every other value shows "Nie"; null notes show
            // "Brak".
            appendLine("Przyjęte: ${if (intake.taken == 1) "Tak" else "Nie"}")
            append("Notatki: ${intake.notes ?: "Brak"}")
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Szczegóły")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    private fun confirmDelete(intake: IntakeLog) {
        if (!isAdded || _binding == null) return

        AlertDialog.Builder(requireContext())
            .setTitle("Usuń wpis")
            .setMessage("Czy na pewno chcesz usunąć ten wpis?")
            .setPositiveButton("Usuń") { _, _ ->
                viewModel.deleteIntake(intake.id) { result ->
                    result.fold(
                        onSuccess = {
                            showToast("Wpis usunięty")
                        },
                        onFailure = { exception ->
                            showToast("Błąd: ${exception.message}")
                        }
                    )
                }
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held while the fragment itself lives
        // on.
        _binding = null
    }
}
