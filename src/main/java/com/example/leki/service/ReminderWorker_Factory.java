/*
 * Assembles a ReminderWorker from two run-time arguments and three injected dependencies. The
 * constructor stores providers for ReminderRepository, MedicationRepository and
 * NotificationService. get(context, params) resolves them in that order and passes everything to
 * newInstance, which calls the worker constructor as context, params, reminder repository,
 * medication repository, notification service. get takes arguments because Context and
 * WorkerParameters come from the caller, not from the providers.
 */
package com.example.leki.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;

import javax.inject.Provider;

public final class ReminderWorker_Factory {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ReminderWorker_Factory(Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public ReminderWorker get(Context context, WorkerParameters params) {
    // Resolving providers here rather than in the constructor defers building the repositories and
    // service until a worker is actually requested.
    return newInstance(context, params, reminderRepositoryProvider.get(), medicationRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ReminderWorker_Factory create(Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ReminderWorker_Factory(reminderRepositoryProvider, medicationRepositoryProvider, notificationServiceProvider);
  }

  public static ReminderWorker newInstance(Context context, WorkerParameters params,
      ReminderRepository reminderRepository, MedicationRepository medicationRepository,
      NotificationService notificationService) {
    return new ReminderWorker(context, params, reminderRepository, medicationRepository, notificationService);
  }
}
