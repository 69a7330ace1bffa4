package com.example.leki

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.example.leki.databinding.ActivitySplashBinding
import com.example.leki.util.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: ActivitySplashBinding

    // Przypisujemy prefs
    @Inject
    lateinit var prefs: Prefs

    // Czas wyświetlania splash screen w milisekundach
    private val SPLASH_DURATION = 2500L

    // Removed at onDestroy, so that only the live instance navigates
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inicjalizacja binding
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Poczekaj chwilę, a następnie przejdź do MainActivity
        handler.postDelayed({
            navigateToMain()
        }, SPLASH_DURATION)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Przejście do głównego ekranu aplikacji
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish() // Zakończ ten ekran, aby nie można było wrócić przyciskiem "wstecz"

        // Dodaj animację przejścia
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Left empty on purpose: the back press is consumed, so the splash cannot be closed before the
     * delayed navigation runs.
     */
    override fun onBackPressed() {
        // Blokuj przycisk wstecz na splash screenie
    }
}
