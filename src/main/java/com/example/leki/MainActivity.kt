package com.example.leki

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.example.leki.databinding.ActivityMainBinding
import com.example.leki.service.MedicationMonitorService
import com.example.leki.ui.viewmodel.NotificationViewModel
import com.example.leki.util.Prefs
import com.example.leki.util.showToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    // Put back at onDestroy, so that a recreated activity does not wrap this one's handler again
    private var originalHandler: Thread.UncaughtExceptionHandler? = null

    // Zmienne dla obsługi podwójnego kliknięcia wstecz
    private var backPressedTime: Long = 0
    private val backPressedInterval = 2000 // 2 sekundy w milisekundach

    @Inject
    lateinit var prefs: Prefs

    // Referencja do NotificationViewModel
    private val notificationViewModel: NotificationViewModel by viewModels()

    /**
     * The launcher is registered during construction because activity result launchers must be
     * registered before the activity reaches STARTED.
     */
    private val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Sprawdź czy wszystkie zostały nadane
        val allGranted = permissions.values.all { it }
        // The service starts only when every requested permission was granted; a single denial
        // shows the toast and nothing starts.
        if (allGranted) {
            startBackgroundService()
        } else {
            // Niektóre uprawnienia nie zostały nadane
            showToast("Aplikacja potrzebuje uprawnień do prawidłowego działania")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Globalny handler błędów
        originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The wrapper only logs, then hands the crash to the previous handler so default crash
        // handling still runs; with no previous handler the exception is only logged.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e("CRASH", "Uncaught exception in thread ${thread.name}", throwable)
            originalHandler?.uncaughtException(thread, throwable)
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request required permissions
        requestPermissionsAndStartService()
    }

    override fun onDestroy() {
        super.onDestroy()
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
    }

    override fun onStart() {
        super.onStart()

        // Bezpiecznie ustaw NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        // navController is assigned only when the container really holds a NavHostFragment, and
        // only once: onStart runs again when the user returns, with the bar and listener set up.
        if (navHostFragment is NavHostFragment && !::navController.isInitialized) {
            navController = navHostFragment.navController

            // Setup Navigation Bar
            val navView: BottomNavigationView = binding.navView

            // Setup BottomNavigationView with NavController
            navView.setupWithNavController(navController)

            // Add destination change listener to hide navigation on certain screens
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // Login and splash destinations hide the bottom bar; every other destination
                    // shows it again.
                    R.id.navigation_login, R.id.navigation_splash -> {
                        binding.navView.visibility = View.GONE
                    }
                    else -> {
                        binding.navView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Request required permissions and start the background service if permissions are granted
     */
    private fun requestPermissionsAndStartService() {
        // Any exception from the view model calls is logged and swallowed, so permission setup
        // never crashes the activity.
        lifecycleScope.launch {
            try {
                // Check permissions
                notificationViewModel.checkPermissions()

                // Użyj metody getRequiredPermissions z ViewModelu
                val permissions = notificationViewModel.getRequiredPermissions()

                // Only permissions not yet granted are collected here, and this list decides
                // whether the system dialog is needed at all.
                val permissionsToRequest = permissions.filter {
                    checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
                }

                // With nothing missing, the service starts at once and no permission dialog
                // appears.
                if (permissionsToRequest.isEmpty()) {
                    // All permissions already granted
                    startBackgroundService()
                } else {
                    // Request permissions
                    requestPermissionsLauncher.launch(permissions)
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "Error requesting permissions", e)
            }
        }
    }

    /**
     * Start the background service and begin checking intake times
     */
    private fun startBackgroundService() {
        // Failures are logged, not rethrown, so a start error leaves the UI running without
        // monitoring.
        try {
            // Start the service
            MedicationMonitorService.start(this)

            // Begin monitoring medication schedule
            notificationViewModel.startBackgroundMonitoring()
        } catch (e: Exception) {
            Log.e("MainActivity", "Error starting background service", e)
        }
    }

    override fun onBackPressed() {
        // Sprawdź czy jesteśmy na Dashboard
        val currentDestination = navController.currentDestination

        // Double press to exit: a press at 10000 ms stores that time, and a second press at 11500
        // ms exits because 10000 + 2000 > 11500; a press at 12500 ms only restarts the window.
        // Since backPressedTime starts at 0, the first press always shows the toast.
        if (currentDestination?.id == R.id.navigation_dashboard) {
            val currentTime = System.currentTimeMillis()
            // Jeśli naciśnięto wstecz w ciągu 2 sekund od poprzedniego naciśnięcia, wyjdź z aplikacji
            if (backPressedTime + backPressedInterval > currentTime) {
                super.onBackPressed()
            } else {
                // W przeciwnym razie pokaż toast
                showToast("Naciśnij powrót jeszcze raz, aby zamknąć aplikację")
                backPressedTime = currentTime
            }
        } else {
            // Jeśli nie jesteśmy na Dashboard, zachowaj standardowe zachowanie
            super.onBackPressed()
        }
    }

    // Obsługa onSupportNavigateUp() przy pomocy navController
    override fun onSupportNavigateUp(): Boolean {
        // The check covers calls made before onStart has assigned navController.
        return if (::navController.isInitialized) {
            // If the graph cannot navigate up, the default activity behaviour takes over.
            navController.navigateUp() || super.onSupportNavigateUp()
        } else {
            super.onSupportNavigateUp()
        }
    }
}
