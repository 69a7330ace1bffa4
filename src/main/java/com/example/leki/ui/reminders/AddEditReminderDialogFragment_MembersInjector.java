/*
 * Fills the medication repository field of an AddEditReminderDialogFragment. injectMembers pulls
 * one repository from the stored provider and passes it to the static setter, which assigns the
 * package-visible field directly.
 */
package com.example.leki.ui.reminders;

import com.example.leki.data.repository.MedicationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditReminderDialogFragment_MembersInjector implements MembersInjector<AddEditReminderDialogFragment> {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  public AddEditReminderDialogFragment_MembersInjector(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  public static MembersInjector<AddEditReminderDialogFragment> create(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    return new AddEditReminderDialogFragment_MembersInjector(medicationRepositoryProvider);
  }

  @Override
  public void injectMembers(AddEditReminderDialogFragment instance) {
    // Calls get() on every injection, so whether each fragment receives the same repository
    // depends on how the provider is scoped.
    injectMedicationRepository(instance, medicationRepositoryProvider.get());
  }

  public static void injectMedicationRepository(AddEditReminderDialogFragment instance,
      MedicationRepository medicationRepository) {
    instance.medicationRepository = medicationRepository;
  }
}
