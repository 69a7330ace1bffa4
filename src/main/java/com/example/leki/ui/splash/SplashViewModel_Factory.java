/*
 * Builds SplashViewModel instances from a Prefs object, a medication repository and a reminder
 * repository. create() only stores the three providers. Each get() resolves all three and passes
 * them to newInstance, which calls the constructor.
 */
package com.example.leki.ui.splash;

import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.data.repository.ReminderRepository;
import com.example.leki.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public SplashViewModel_Factory(Provider<Prefs> prefsProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments follow the SplashViewModel constructor order: prefs, then medication repository,
    // then reminder repository. A call resolves every provider again, so instances share
    // dependencies only if the providers return the same objects.
    return newInstance(prefsProvider.get(), medicationRepositoryProvider.get(), reminderRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Prefs> prefsProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new SplashViewModel_Factory(prefsProvider, medicationRepositoryProvider, reminderRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a view model without
   * going through any provider.
   */
  public static SplashViewModel newInstance(Prefs prefs,
      MedicationRepository medicationRepository, ReminderRepository reminderRepository) {
    return new SplashViewModel(prefs, medicationRepository, reminderRepository);
  }
}
