/*
 * Assembles an ExpiredMedicationsWorker from two run-time arguments, Context and WorkerParameters,
 * and two injected dependencies, MedicationRepository and NotificationService. The constructor
 * keeps providers for the injected pair. get() resolves them only when a worker is requested and
 * calls newInstance, which invokes the worker's constructor in the order context, params,
 * repository, notification service.
 */
package com.example.leki.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.example.leki.data.repository.MedicationRepository;

import javax.inject.Provider;

public final class ExpiredMedicationsWorker_Factory {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ExpiredMedicationsWorker_Factory(
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public ExpiredMedicationsWorker get(Context context, WorkerParameters params) {
    // The providers are read here rather than in the constructor, so no repository or notification
    // service is built until a worker is.
    return newInstance(context, params, medicationRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ExpiredMedicationsWorker_Factory create(
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ExpiredMedicationsWorker_Factory(medicationRepositoryProvider, notificationServiceProvider);
  }

  public static ExpiredMedicationsWorker newInstance(Context context, WorkerParameters params,
      MedicationRepository medicationRepository, NotificationService notificationService) {
    return new ExpiredMedicationsWorker(context, params, medicationRepository, notificationService);
  }
}
