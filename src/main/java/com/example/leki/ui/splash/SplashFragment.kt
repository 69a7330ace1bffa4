/*
 * Shows splash progress and routes the user onward based on states from SplashViewModel.
 * onViewCreated starts collecting splashState before calling initializeApp. Initializing and
 * Synchronizing update the status text and keep the loader visible, NavigateTo picks the dashboard
 * or login action, and Error shows the message and schedules another initializeApp. The view
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.example.leki.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.leki.R
import com.example.leki.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupObservers()
        viewModel.initializeApp()
    }

    private fun setupObservers() {
        // The view's scope runs on the main dispatcher and starts at once, so collection is already
        // running when initializeApp is called below; it ends with the view, which reads binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.splashState.collect { state ->
                when (state) {
                    is SplashState.Initializing -> {
                        binding.tvSplashStatus.text = getString(R.string.splash_initializing)
                        binding.pbSplashLoader.visibility = View.VISIBLE
                    }
                    is SplashState.Synchronizing -> {
                        binding.tvSplashStatus.text = getString(R.string.splash_synchronizing)
                        binding.pbSplashLoader.visibility = View.VISIBLE
                    }
                    is SplashState.NavigateTo -> {
                        // Navigation runs inside the collector, so the splash view is replaced
                        // while collection is still active.
                        navigateTo(state.destination)
                    }

                    is SplashState.Error -> {
                        binding.tvSplashStatus.text = "Błąd: ${state.message}"
                        binding.pbSplashLoader.visibility = View.GONE
                        // Retry initialization after a short pause
                        lifecycleScope.launch {
                            kotlinx.coroutines.delay(2000)
                            viewModel.initializeApp()
                        }
                    }
                }
            }
        }
    }

    private fun navigateTo(destination: String) {
        val navController = findNavController()
        // Any destination other than "dashboard" or "login" falls through and nothing happens.
        when (destination) {
            "dashboard" -> {
                navController.navigate(R.id.action_splash_to_dashboard)
            }
            "login" -> {
                navController.navigate(R.id.action_splash_to_login)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
