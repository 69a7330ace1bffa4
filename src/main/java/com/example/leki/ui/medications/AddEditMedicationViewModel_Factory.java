/*
 * Supplies AddEditMedicationViewModel instances to Dagger. create stores a MedicationRepository
 * Provider in a new factory, and get pulls a repository from it on every call and passes it to
 * newInstance, which invokes the constructor directly.
 */
package com.example.leki.ui.medications;

import com.example.leki.data.repository.MedicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditMedicationViewModel_Factory implements Factory<AddEditMedicationViewModel> {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  public AddEditMedicationViewModel_Factory(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  @Override
  public AddEditMedicationViewModel get() {
    return newInstance(medicationRepositoryProvider.get());
  }

  public static AddEditMedicationViewModel_Factory create(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    return new AddEditMedicationViewModel_Factory(medicationRepositoryProvider);
  }

  /**
   * Static, so a view model can be built from a ready repository without creating a factory.
   */
  public static AddEditMedicationViewModel newInstance(MedicationRepository medicationRepository) {
    return new AddEditMedicationViewModel(medicationRepository);
  }
}
