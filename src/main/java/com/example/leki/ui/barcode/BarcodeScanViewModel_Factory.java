/*
 * Builds BarcodeScanViewModel objects from an ApiClient, a BarcodeScanHistoryManager and a
 * MedicationRepository, each obtained through its own Provider. The providers are stored once at
 * construction. Each get call asks every provider for a value, in constructor order, and passes
 * the values to the static newInstance, which calls the view model constructor directly. create is
 * a static shortcut to the constructor for callers that hold only the providers.
 */
package com.example.leki.ui.barcode;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.util.BarcodeScanHistoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScanViewModel_Factory implements Factory<BarcodeScanViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<BarcodeScanHistoryManager> historyManagerProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  public BarcodeScanViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<BarcodeScanHistoryManager> historyManagerProvider,
      Provider<MedicationRepository> medicationRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  @Override
  public BarcodeScanViewModel get() {
    // Whether a call yields a fresh or a shared dependency is decided by each Provider's binding,
    // not by this class.
    return newInstance(apiClientProvider.get(), historyManagerProvider.get(), medicationRepositoryProvider.get());
  }

  public static BarcodeScanViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<BarcodeScanHistoryManager> historyManagerProvider,
      Provider<MedicationRepository> medicationRepositoryProvider) {
    return new BarcodeScanViewModel_Factory(apiClientProvider, historyManagerProvider, medicationRepositoryProvider);
  }

  public static BarcodeScanViewModel newInstance(ApiClient apiClient,
      BarcodeScanHistoryManager historyManager, MedicationRepository medicationRepository) {
    return new BarcodeScanViewModel(apiClient, historyManager, medicationRepository);
  }
}
