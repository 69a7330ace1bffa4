/*
 * Shows the medication dashboard: it inflates a view binding, wires three lists to adapters, then
 * mirrors view model streams into counts, a compliance bar, section visibility and toasts.
 * onViewCreated sets up lists, observers, swipe refresh and navigation cards in that order, and
 * each observer is tied to the view lifecycle so updates stop when the view is destroyed. The
 * adapters are fields of the fragment, so they survive view recreation, while the binding exists
 * only between onCreateView and onDestroyView. Swiping asks the view model to reload, and the
 * refresh indicator then follows its loading state.
 */
package com.example.leki.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.leki.R
import com.example.leki.databinding.FragmentDashboardBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment() {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: DashboardViewModel by viewModels()

    /**
     * Created once per fragment instance and reattached to fresh RecyclerViews each time the view
     * is rebuilt.
     */
    private val upcomingExpirationsAdapter = UpcomingExpirationAdapter()
    private val expiredMedicationsAdapter = ExpiredMedicationAdapter()
    /**
     * Critical medications reuse the expired-medication adapter type, so both lists render rows
     * the same way.
     */
    private val criticalMedicationsAdapter = ExpiredMedicationAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerViews()
        setupObservers()
        setupRefresh()
        setupClickListeners()
    }

    private fun setupRecyclerViews() {
        binding.rvCriticalMedications.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = criticalMedicationsAdapter
        }

        binding.rvExpiredMedications.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = expiredMedicationsAdapter
        }

        binding.rvUpcomingExpirations.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = upcomingExpirationsAdapter
        }
    }

    private fun setupObservers() {
        // A null stats value is skipped, leaving the previously shown numbers in place.
        viewModel.dashboardStats.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                binding.tvTotalMedications.text = it.totalMedications.toString()
                // The fraction is scaled to a percentage and truncated, so 0.857 becomes 85.7 and
                // then 85.
                val complianceValue = (it.compliance.averageCompliance * 100).toInt()
                binding.pbCompliance.progress = complianceValue
                binding.tvCompliancePercent.text = "$complianceValue%"

                // Show/hide upcoming expirations section
                if (it.upcomingExpirations.isEmpty()) {
                    // On an empty list the adapter is not updated, so it keeps its old rows, but
                    // they stay hidden.
                    binding.tvNoUpcomingExpirations.visibility = View.VISIBLE
                    binding.rvUpcomingExpirations.visibility = View.GONE
                } else {
                    binding.tvNoUpcomingExpirations.visibility = View.GONE
                    binding.rvUpcomingExpirations.visibility = View.VISIBLE
                    upcomingExpirationsAdapter.submitList(it.upcomingExpirations)
                }
            }
        }

        // Expired medications section
        viewModel.expiredMedications.observe(viewLifecycleOwner) { expiredMedications ->
            expiredMedicationsAdapter.submitList(expiredMedications)

            // Show/hide the entire section
            if (expiredMedications.isEmpty()) {
                // An empty list hides the whole section, so the no-expired text is only ever set
                // to GONE here.
                binding.sectionExpiredMedications.visibility = View.GONE
            } else {
                binding.sectionExpiredMedications.visibility = View.VISIBLE
                binding.tvNoExpiredMedications.visibility = View.GONE
                binding.rvExpiredMedications.visibility = View.VISIBLE
            }
        }

        // Critical medications
        viewModel.criticalMedications.observe(viewLifecycleOwner) { criticalMedications ->
            criticalMedicationsAdapter.submitList(criticalMedications)
            // Unlike the expired section, this section stays visible and swaps the list for its
            // empty-state text.
            if (criticalMedications.isEmpty()) {
                binding.tvNoCriticalMedications.visibility = View.VISIBLE
                binding.rvCriticalMedications.visibility = View.GONE
            } else {
                binding.tvNoCriticalMedications.visibility = View.GONE
                binding.rvCriticalMedications.visibility = View.VISIBLE
            }
        }

        // Today reminders
        viewModel.todayReminders.observe(viewLifecycleOwner) { reminders ->
            binding.tvTodayRemindersCount.text = reminders.size.toString()
        }

        // Loading state
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }

        // Errors
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Null values are ignored, so only non-null messages reach the toast.
                showToast(error)
            }
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // Starts the reload in the view model, whose isLoading observer drives the spinner
            // from then on.
            viewModel.refresh()
            // The gesture's own spinner is cleared at once, so the indicator shows only what
            // isLoading reports.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupClickListeners() {
        binding.cardMedications.setOnClickListener {
            // Each card navigates by destination id, so these ids must exist in the navigation
            // graph hosting this fragment.
            findNavController().navigate(R.id.navigation_medications)
        }

        binding.cardReminders.setOnClickListener {
            findNavController().navigate(R.id.navigation_reminders)
        }

        binding.cardStatistics.setOnClickListener {
            findNavController().navigate(R.id.navigation_stats)
        }

        binding.cardCart.setOnClickListener {
            findNavController().navigate(R.id.navigation_cart)
        }

        // The intake-status text acts as a link to the intake history screen.
        binding.tvTodayIntakeStatus.setOnClickListener { findNavController().navigate(R.id.navigation_intake_history) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views, and the fragment's adapters let go of their lists. Callbacks that touch
        // binding must not run after this.
        binding.rvCriticalMedications.adapter = null
        binding.rvExpiredMedications.adapter = null
        binding.rvUpcomingExpirations.adapter = null
        _binding = null
    }
}
