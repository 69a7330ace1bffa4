/*
 * Builds CartViewModel objects from a CartRepository, a MedicationRepository and an ApiClient,
 * each obtained through its own Provider. The providers are kept from construction. Each get call
 * pulls one value from every provider and hands them to the static newInstance, which calls the
 * CartViewModel constructor. create is a static wrapper around the constructor.
 */
package com.example.leki.ui.cart;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.CartRepository;
import com.example.leki.data.repository.MedicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  public CartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CartViewModel get() {
    // The argument order must match the CartViewModel constructor: cart repository, medication
    // repository, then API client. Swapping them would not compile, since the types differ.
    return newInstance(cartRepositoryProvider.get(), medicationRepositoryProvider.get(), apiClientProvider.get());
  }

  public static CartViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider, medicationRepositoryProvider, apiClientProvider);
  }

  public static CartViewModel newInstance(CartRepository cartRepository,
      MedicationRepository medicationRepository, ApiClient apiClient) {
    return new CartViewModel(cartRepository, medicationRepository, apiClient);
  }
}
