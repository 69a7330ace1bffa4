/*
 * Supplies MedicationListViewModel instances to Dagger. create and the constructor keep a
 * MedicationRepository Provider, get resolves it on every call, and newInstance builds the view
 * model from the repository it is given.
 */
package com.example.leki.ui.medications;

import com.example.leki.data.repository.MedicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationListViewModel_Factory implements Factory<MedicationListViewModel> {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  public MedicationListViewModel_Factory(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  @Override
  public MedicationListViewModel get() {
    // Nothing is cached here: two get calls produce two separate view models.
    return newInstance(medicationRepositoryProvider.get());
  }

  public static MedicationListViewModel_Factory create(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    return new MedicationListViewModel_Factory(medicationRepositoryProvider);
  }

  public static MedicationListViewModel newInstance(MedicationRepository medicationRepository) {
    return new MedicationListViewModel(medicationRepository);
  }
}
