/*
 * Builds NotificationViewModel instances from the Application and the medication and reminder
 * repositories. create() only stores the three providers. Each get() resolves all three in
 * constructor order and passes them to newInstance, which calls the constructor.
 */
package com.example.leki.ui.viewmodel;

import android.app.Application;

import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * Supplies the Android Application object, which is not fetched until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public NotificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each call resolves all three providers again, so two view models share the application and
    // repositories only when the providers hand back the same objects.
    return newInstance(applicationProvider.get(), medicationRepositoryProvider.get(), reminderRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new NotificationViewModel_Factory(applicationProvider, medicationRepositoryProvider, reminderRepositoryProvider);
  }

  public static NotificationViewModel newInstance(Application application,
      MedicationRepository medicationRepository, ReminderRepository reminderRepository) {
    return new NotificationViewModel(application, medicationRepository, reminderRepository);
  }
}
