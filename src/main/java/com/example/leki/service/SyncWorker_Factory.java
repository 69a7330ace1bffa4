/*
 * Builds SyncWorker instances that need two kinds of input: a Context and WorkerParameters
 * supplied per run by WorkManager, and two repositories drawn from the dependency graph. The
 * repository providers are stored once at construction, and each get call asks both for a value
 * before delegating to the static newInstance, which only calls the SyncWorker constructor.
 */
package com.example.leki.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;

import javax.inject.Provider;

public final class SyncWorker_Factory {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public SyncWorker_Factory(Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  /**
   * Context and params come from the caller rather than from providers, which is why this class
   * has a two-argument get instead of implementing the no-argument Factory interface.
   */
  public SyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, medicationRepositoryProvider.get(), reminderRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new SyncWorker_Factory(medicationRepositoryProvider, reminderRepositoryProvider);
  }

  public static SyncWorker newInstance(Context context, WorkerParameters params,
      MedicationRepository medicationRepository, ReminderRepository reminderRepository) {
    return new SyncWorker(context, params, medicationRepository, reminderRepository);
  }
}
