/*
 * Shows the medication list and turns the user's input into calls on MedicationListViewModel.
 * Filter chips, search text and the sort dialog each set one criterion. The view model's
 * medications, isLoading and error LiveData drive the list, the counters and the toasts. Views
 * live in a binding that exists only while the view does, and onViewCreated must build the adapter
 * before it starts observing. Row callbacks navigate to detail or edit with the medication id,
 * open the add-to-cart dialog, or ask for confirmation and then request deletion.
 */
package com.example.leki.ui.medications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.leki.R
import com.example.leki.data.api.models.Medication
import com.example.leki.databinding.FragmentMedicationListBinding
import com.example.leki.ui.cart.AddToCartDialog
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment listy leków
 */
@AndroidEntryPoint(Fragment::class)
class MedicationListFragment : Hilt_MedicationListFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is gone.
     */
    private var _binding: FragmentMedicationListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment by viewModels(), so the chosen filter, search and sort outlive view
     * recreation and rotation.
     */
    private val viewModel: MedicationListViewModel by viewModels()

    /**
     * Built in setupRecyclerView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var medicationAdapter: MedicationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentMedicationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before setupObservers, because the medications observer calls
        // submitList on the adapter.
        setupRecyclerView()
        setupFilters()
        setupObservers()

        // The spinner is stopped by the isLoading observer when loading ends, not here.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.action_medication_list_to_add_edit_medication)
        }

        binding.fabScan.setOnClickListener {
            findNavController().navigate(R.id.action_medication_list_to_barcode_scan)
        }
    }

    private fun setupRecyclerView() {
        // Each callback receives the tapped Medication. Detail and edit both pass its id under the
        // key medicationId, while the add button opens the same edit destination with no
        // arguments. A missing price reaches AddToCartDialog as 0.0.
        medicationAdapter = MedicationAdapter(
            onItemClick = { medication ->
                findNavController().navigate(
                    R.id.action_medication_list_to_medication_detail,
                    bundleOf("medicationId" to medication.id)
                )
            },
            onEditClick = { medication ->
                findNavController().navigate(
                    R.id.action_medication_list_to_add_edit_medication,
                    bundleOf("medicationId" to medication.id)
                )
            },
            onAddToCartClick = { medication ->
                AddToCartDialog.newInstance(medication.id, medication.name, medication.price ?: 0.0)
                    .show(childFragmentManager, "AddToCart")
            },
            onDeleteClick = { medication -> confirmDelete(medication) }
        )
        binding.rvMedications.adapter = medicationAdapter
    }

    private fun setupFilters() {
        // Any id not listed below, such as View.NO_ID when no chip is checked, falls to ALL.
        binding.chipGroupFilter.setOnCheckedChangeListener { _, checkedId ->
            val filter = when (checkedId) {
                R.id.chipActive -> MedicationListViewModel.FilterType.ACTIVE
                R.id.chipExpired -> MedicationListViewModel.FilterType.EXPIRED
                R.id.chipCritical -> MedicationListViewModel.FilterType.CRITICAL
                else -> MedicationListViewModel.FilterType.ALL
            }
            viewModel.setFilter(filter)
        }

        // Runs after every edit; a null Editable is sent as an empty query.
        binding.etSearch.doAfterTextChanged { text ->
            viewModel.setSearchQuery(text?.toString() ?: "")
        }

        binding.btnSort.setOnClickListener {
            showSortDialog()
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, before _binding is
        // cleared.
        viewModel.medications.observe(viewLifecycleOwner) { medications ->
            medicationAdapter.submitList(medications)
            // The count is the size of the list as delivered: three items give "Leki: 3", and an
            // empty list shows tvEmpty.
            binding.tvMedicationsCount.text = "Leki: ${medications.size}"
            binding.tvEmpty.visibility = if (medications.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Only clears the pull-to-refresh indicator and never sets it, so loads not started by
            // a swipe show just the progress bar.
            if (!isLoading) binding.swipeRefresh.isRefreshing = false
        }

        // Each non-null error shows a toast. A new observer receives the LiveData's last value, so
        // a stored error can show again after the view is recreated.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { showToast(it) }
        }
    }

    /**
     * which is the tapped label's position and is used directly as an index into
     * SortType.values(), so the array must also match the enum's length.
     */
    private fun showSortDialog() {
        // Labels in the order of MedicationListViewModel.SortType
        val labels = arrayOf("Nazwa A-Z", "Nazwa Z-A", "Najmniej dni zapasu", "Najwięcej dni zapasu", "Status")
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sort)
            .setItems(labels) { _, which ->
                viewModel.setSort(MedicationListViewModel.SortType.values()[which])
            }
            .show()
    }

    /**
     * Deletion runs only from the positive button. The result callback toasts on success and does
     * nothing else, so this method shows no message on failure.
     */
    private fun confirmDelete(medication: Medication) {
        AlertDialog.Builder(requireContext())
            .setTitle("Usuń lek")
            .setMessage("Czy na pewno chcesz usunąć lek ${medication.name}?")
            .setPositiveButton("Usuń") { _, _ ->
                viewModel.deleteMedication(medication.id) { result ->
                    if (result.isSuccess) showToast("Usunięto lek")
                }
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    /**
     * Nulling the binding lets the destroyed view hierarchy be collected while the fragment itself
     * stays alive, for example in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
