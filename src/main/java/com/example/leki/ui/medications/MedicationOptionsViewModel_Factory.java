/*
 * Supplies MedicationOptionsViewModel instances to Dagger from three Providers: cart repository,
 * medication repository and calendar integration. create and the constructor store them, get
 * resolves each one per call, and newInstance passes the three values to the view model
 * constructor in that fixed order.
 */
package com.example.leki.ui.medications;

import com.example.leki.data.repository.CartRepository;
import com.example.leki.data.repository.MedicationRepository;
import com.example.leki.util.CalendarIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationOptionsViewModel_Factory implements Factory<MedicationOptionsViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<CalendarIntegration> calendarIntegrationProvider;

  public MedicationOptionsViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<CalendarIntegration> calendarIntegrationProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.calendarIntegrationProvider = calendarIntegrationProvider;
  }

  @Override
  public MedicationOptionsViewModel get() {
    // The Providers are resolved left to right: cart first, then medications, then calendar. Each
    // is resolved once per get call, so a fresh view model gets whatever those Providers return at
    // that moment.
    return newInstance(cartRepositoryProvider.get(), medicationRepositoryProvider.get(), calendarIntegrationProvider.get());
  }

  public static MedicationOptionsViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<CalendarIntegration> calendarIntegrationProvider) {
    return new MedicationOptionsViewModel_Factory(cartRepositoryProvider, medicationRepositoryProvider, calendarIntegrationProvider);
  }

  /**
   * A static entry point matching the view model constructor's parameter order, usable without a
   * factory instance.
   */
  public static MedicationOptionsViewModel newInstance(CartRepository cartRepository,
      MedicationRepository medicationRepository, CalendarIntegration calendarIntegration) {
    return new MedicationOptionsViewModel(cartRepository, medicationRepository, calendarIntegration);
  }
}
