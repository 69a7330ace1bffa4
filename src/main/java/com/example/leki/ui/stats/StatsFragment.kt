/*
 * Shows a statistics screen that draws its numbers from StatsViewModel's LiveData streams and
 * fills text fields, progress bars and two lists from them. onViewCreated builds the list
 * adapters, then registers observers, then wires swipe-to-refresh and the export button. Each
 * observer turns one stream into view updates. updateStats and updateCompliance both write the
 * same compliance bar and percentage label, so whichever stream emits last decides what is shown.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.example.leki.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.leki.data.api.models.ComplianceStats
import com.example.leki.data.api.models.DashboardStats
import com.example.leki.data.api.models.MedicationsByStatus
import com.example.leki.databinding.FragmentStatsBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StatsFragment : Hilt_StatsFragment() {

    private var _binding: FragmentStatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel is scoped to this fragment, so it keeps its data across view recreation.
     */
    private val viewModel: StatsViewModel by viewModels()
    private lateinit var popularMedicationAdapter: PopularMedicationAdapter
    private lateinit var expirationAdapter: ExpirationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the container to the fragment framework.
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters must be set before observers, because LiveData may deliver a held value at once
        // and the list observers call submitList on the lateinit adapters.
        setupRecyclerViews()
        setupObservers()
        setupRefresh()
        setupExportButton()
    }

    private fun setupRecyclerViews() {
        // Ustawienie adaptera dla najczęściej używanych leków
        popularMedicationAdapter = PopularMedicationAdapter()
        binding.rvPopularMedications.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = popularMedicationAdapter
        }

        // Ustawienie adaptera dla nadchodzących wygasających leków
        expirationAdapter = ExpirationAdapter()
        binding.rvUpcomingExpirations.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = expirationAdapter
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks stop before onDestroyView clears the
     * binding they touch.
     */
    private fun setupObservers() {
        // Obserwator głównych statystyk
        viewModel.dashboardStats.observe(viewLifecycleOwner) { stats ->
            stats?.let { updateStats(it) }
        }

        // Obserwator leków według statusu
        viewModel.medicationsByStatus.observe(viewLifecycleOwner) { status ->
            status?.let { updateMedicationsByStatus(it) }
        }

        // Obserwator statystyk zgodności
        viewModel.complianceStats.observe(viewLifecycleOwner) { compliance ->
            compliance?.let { updateCompliance(it) }
        }

        // Obserwator nadchodzących wygaśnięć
        viewModel.upcomingExpirations.observe(viewLifecycleOwner) { expirations ->
            if (expirations.isNullOrEmpty()) {
                // A null list and an empty list both hide the list and show the placeholder text.
                binding.rvUpcomingExpirations.visibility = View.GONE
                binding.tvNoExpirations.visibility = View.VISIBLE
            } else {
                binding.rvUpcomingExpirations.visibility = View.VISIBLE
                binding.tvNoExpirations.visibility = View.GONE
                // Pokaż tylko pierwsze 5
                expirationAdapter.submitList(expirations.take(5))
            }
        }

        // Obserwator najczęściej używanych leków
        viewModel.popularMedications.observe(viewLifecycleOwner) { medications ->
            if (medications.isNullOrEmpty()) {
                binding.rvPopularMedications.visibility = View.GONE
                binding.tvNoPopularMedications.visibility = View.VISIBLE
            } else {
                binding.rvPopularMedications.visibility = View.VISIBLE
                binding.tvNoPopularMedications.visibility = View.GONE
                // Unlike the expirations list, the full list is submitted with no cap.
                popularMedicationAdapter.submitList(medications)
            }
        }

        // Obserwator historii zakupów
        viewModel.purchaseHistory.observe(viewLifecycleOwner) { history ->
            binding.tvPurchaseHistory.text = history
        }

        // Obserwator stanu ładowania
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // Obserwator błędów
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                // Null errors are skipped; each non-null emission shows a toast.
                showToast(it)
            }
        }
    }

    private fun updateStats(stats: DashboardStats) {
        binding.apply {
            tvTotalMedications.text = stats.totalMedications.toString()
            // String.format uses the default locale, so 12.5 becomes "12.50 zł" or "12,50 zł"
            // depending on the device.
            tvTotalCost.text = String.format("%.2f zł", stats.totalCost)
            
            // Aktualizacja postępu zgodności
            val compliancePercent = (stats.compliance.averageCompliance * 100).toInt()
            // toInt truncates, so an average of 0.876 gives 87.6 and then 87, not 88.
            pbCompliance.progress = compliancePercent
            tvCompliancePercent.text = "$compliancePercent%"

            // Szczegóły zgodności
            tvComplianceDetails.text = "Średnia zgodność: %.1f%% (${stats.compliance.medicationsWithStats} leków)".format(
                stats.compliance.averageCompliance * 100
            )
        }
    }

    private fun updateMedicationsByStatus(status: MedicationsByStatus) {
        // The four counts are summed so each bar shows its share of all medications.
        val total = status.active + status.warning + status.critical + status.expired

        binding.apply {
            tvActiveCount.text = status.active.toString()
            // Integer division truncates: 3 active of 7 total gives 300 / 7 = 42. The four bars
            // may therefore sum to less than 100. A zero total gives 0 and avoids division by
            // zero.
            pbActive.progress = if (total > 0) (status.active * 100 / total) else 0

            tvCriticalCount.text = status.critical.toString()
            pbCritical.progress = if (total > 0) (status.critical * 100 / total) else 0

            tvExpiredCount.text = status.expired.toString()
            pbExpired.progress = if (total > 0) (status.expired * 100 / total) else 0

            tvWarningCount.text = status.warning.toString()
            pbWarning.progress = if (total > 0) (status.warning * 100 / total) else 0
        }
    }

    private fun updateCompliance(compliance: ComplianceStats) {
        // A null average leaves the compliance views untouched, including the details text.
        compliance.average_compliance?.let { avgCompliance ->
            val percentage = (avgCompliance * 100).toInt()
            binding.apply {
                // These two views are also set by updateStats, so the later of the two observers
                // overwrites the other's value.
                pbCompliance.progress = percentage
                tvCompliancePercent.text = "$percentage%"

                // Pokaż szczegóły tylko jeśli są dostępne
                compliance.medications_stats?.let { stats ->
                    binding.tvComplianceDetails.text = if (stats.isNotEmpty()) {
                        "Szczegóły zgodności dostępne dla ${stats.size} leków"
                    } else {
                        "Brak danych zgodności"
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        // The swipe only asks the ViewModel to reload. Progress is then shown through isLoading
        // and progressBar.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            // The swipe spinner is hidden right after the request, not when loading finishes.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupExportButton() {
        binding.btnExportStats.setOnClickListener {
            // TODO: Implement export functionality
            showToast("Eksport statystyk do PDF - funkcja w przygotowaniu")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may live on.
        _binding = null
    }
}
