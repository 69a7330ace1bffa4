/*
 * Connects Hilt's worker factory to WorkManager and registers background jobs at app start.
 * onCreate builds a Configuration from the injected factory and stores it. It then enqueues a
 * daily expired-medication check and a four-hourly sync, and leaves a third job to
 * AutoCartWorker.schedule. getWorkManagerConfiguration returns the stored configuration, or builds
 * an equal one when it is asked first.
 */
package com.example.leki

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.leki.background.AutoCartWorker
import com.example.leki.service.ExpiredMedicationsWorker
import com.example.leki.service.SyncWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class LekManagerApplication : Hilt_LekManagerApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        // This must run first, because Hilt injects workerFactory here and reading it earlier
        // would throw.
        super.onCreate()

        // Initialize WorkManager with Hilt support
        configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        // Schedule periodic tasks
        schedulePeriodicWork()
    }

    /**
     * Schedules periodic work for medication monitoring
     */
    private fun schedulePeriodicWork() {
        val workManager = WorkManager.getInstance(this)

        // Schedule checking for expired medications (daily)
        val expiredMedicationsWork = PeriodicWorkRequestBuilder<ExpiredMedicationsWorker>(
            1, TimeUnit.DAYS  // Run once a day
        )
            .addTag("expired_medications_work")
            .build()

        // KEEP leaves an already enqueued request under this name in place, so each launch neither
        // duplicates the job nor restarts its one-day period.
        workManager.enqueueUniquePeriodicWork(
                "expired_medications_work",
            ExistingPeriodicWorkPolicy.KEEP,
            expiredMedicationsWork
        )

        // Schedule sync worker for offline prescriptions (every 4 hours)
        val syncWork = PeriodicWorkRequestBuilder<SyncWorker>(
            4, TimeUnit.HOURS  // Run every 4 hours
        )
            .addTag("sync_work")
            .build()

        workManager.enqueueUniquePeriodicWork(
            "sync_work",
            ExistingPeriodicWorkPolicy.KEEP,
            syncWork
        )

        AutoCartWorker.schedule(this)
    }
    override fun getWorkManagerConfiguration(): Configuration {
        return configuration ?: Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }
    /**
     * Null until onCreate assigns it, which is why the getter has a fallback.
     */
    private var configuration: Configuration? = null

}
