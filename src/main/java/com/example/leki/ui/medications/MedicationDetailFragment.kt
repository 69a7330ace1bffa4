/*
 * Shows one medication's name, dosage and stock, looked up by the id passed in the fragment
 * arguments. onCreateView inflates the binding. onViewCreated wires the toolbar back action, asks
 * the view model to load the medication and observes its LiveData to fill the text views. The edit
 * button and the options dialog both receive the same id. The binding is dropped in onDestroyView.
 */
package com.example.leki.ui.medications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.leki.R
import com.example.leki.databinding.FragmentMedicationDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MedicationDetailFragment : Hilt_MedicationDetailFragment() {

    private var _binding: FragmentMedicationDetailBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; it throws outside that
     * window.
     */
    private val binding get() = _binding!!

    private val viewModel: MedicationDetailViewModel by viewModels()

    private val medicationId: Int by lazy {
        // Both missing arguments and an absent key yield 0, so the view model is then asked for id
        // 0.
        arguments?.getInt("medicationId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMedicationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Runs in every onViewCreated, so a recreated view starts a fresh load.
        viewModel.loadMedication(medicationId)
        observeMedicationData()

        // Przycisk edycji
        binding.btnEdit.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("medicationId", medicationId)
            }
            findNavController().navigate(
                R.id.navigation_add_edit_medication,
                bundle
            )
        }

        binding.btnOptions.setOnClickListener {
            openMedicationOptionsDialog()
        }
    }

    private fun observeMedicationData() {
        // Tying the observer to viewLifecycleOwner stops callbacks after onDestroyView, when
        // binding would throw. A null value leaves the previous texts unchanged.
        viewModel.medication.observe(viewLifecycleOwner) { med ->
            med?.let {
                binding.tvName.text = it.name
                binding.tvDosage.text = "Dawka: ${it.dosage}"
                // A null expectedEnd shows the fallback, e.g. stock 12 gives "Zapas: 12 (koniec
                // ~nieznany)".
                binding.tvStock.text = "Zapas: ${it.currentStock} (koniec ~${it.expectedEnd ?: "nieznany"})"
            }
        }
    }

    private fun openMedicationOptionsDialog() {
        val dialog = MedicationOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("medicationId", medicationId)
            }
        }

        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "medication_options")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view references are released here.
        _binding = null
    }
}
