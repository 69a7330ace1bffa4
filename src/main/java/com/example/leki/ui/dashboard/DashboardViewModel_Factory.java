/*
 * Builds DashboardViewModel objects from four dependencies: an ApiClient, a MedicationRepository,
 * a ReminderRepository and Prefs, each reached through its own Provider. The constructor only
 * stores the providers. Each get call then asks every provider for a value, in constructor order,
 * and passes them to the static newInstance, which calls the DashboardViewModel constructor.
 * create is a static shortcut to that constructor.
 */
package com.example.leki.ui.dashboard;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;
import com.example.leki.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Providers are not queried here, so no dependency is created until get is called.
   */
  public DashboardViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Calls each provider once per get, so two get calls produce two view models, and each
    // dependency is shared only if its Provider returns a shared instance.
    return newInstance(apiClientProvider.get(), medicationRepositoryProvider.get(), reminderRepositoryProvider.get(), prefsProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new DashboardViewModel_Factory(apiClientProvider, medicationRepositoryProvider, reminderRepositoryProvider, prefsProvider);
  }

  public static DashboardViewModel newInstance(ApiClient apiClient,
      MedicationRepository medicationRepository, ReminderRepository reminderRepository,
      Prefs prefs) {
    return new DashboardViewModel(apiClient, medicationRepository, reminderRepository, prefs);
  }
}
