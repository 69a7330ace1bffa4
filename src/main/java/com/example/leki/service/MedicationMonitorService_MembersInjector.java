/*
 * Sets the two injected fields of MedicationMonitorService after it has been constructed. The
 * injector stores providers for MedicationRepository and ReminderRepository. injectMembers
 * resolves each one and hands it to a static setter that writes the matching field directly, and
 * either setter can also be called alone to assign a single field.
 */
package com.example.leki.service;

import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationMonitorService_MembersInjector implements MembersInjector<MedicationMonitorService> {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public MedicationMonitorService_MembersInjector(
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static MembersInjector<MedicationMonitorService> create(
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new MedicationMonitorService_MembersInjector(medicationRepositoryProvider, reminderRepositoryProvider);
  }

  @Override
  public void injectMembers(MedicationMonitorService instance) {
    // The medication repository is set before the reminder repository. Code that reads these
    // fields must wait until injectMembers has returned, since this injector assigns neither
    // before then.
    injectMedicationRepository(instance, medicationRepositoryProvider.get());
    injectReminderRepository(instance, reminderRepositoryProvider.get());
  }

  public static void injectMedicationRepository(MedicationMonitorService instance,
      MedicationRepository medicationRepository) {
    instance.medicationRepository = medicationRepository;
  }

  public static void injectReminderRepository(MedicationMonitorService instance,
      ReminderRepository reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }
}
