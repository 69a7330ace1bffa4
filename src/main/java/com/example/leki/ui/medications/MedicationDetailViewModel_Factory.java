/*
 * Supplies MedicationDetailViewModel instances. The factory keeps one MedicationRepository
 * Provider, and each get call resolves it once and forwards the result to newInstance, which calls
 * the constructor, so every call yields a new view model.
 */
package com.example.leki.ui.medications;

import com.example.leki.data.repository.MedicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationDetailViewModel_Factory implements Factory<MedicationDetailViewModel> {
  private final Provider<MedicationRepository> medicationRepositoryProvider;

  public MedicationDetailViewModel_Factory(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    // Stores the Provider itself rather than a repository, so resolution waits until get runs.
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  @Override
  public MedicationDetailViewModel get() {
    return newInstance(medicationRepositoryProvider.get());
  }

  public static MedicationDetailViewModel_Factory create(
      Provider<MedicationRepository> medicationRepositoryProvider) {
    return new MedicationDetailViewModel_Factory(medicationRepositoryProvider);
  }

  public static MedicationDetailViewModel newInstance(MedicationRepository medicationRepository) {
    return new MedicationDetailViewModel(medicationRepository);
  }
}
