/*
 * Fills the apiClient and prefs fields of a PurchaseConfirmationReceiver that already exists.
 * injectMembers resolves an ApiClient and then Prefs from the stored providers and passes each to
 * its static setter, which writes the field directly.
 */
package com.example.leki.service;

import com.example.leki.data.api.ApiClient;
import com.example.leki.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationReceiver_MembersInjector implements MembersInjector<PurchaseConfirmationReceiver> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Prefs> prefsProvider;

  public PurchaseConfirmationReceiver_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<Prefs> prefsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PurchaseConfirmationReceiver> create(
      Provider<ApiClient> apiClientProvider, Provider<Prefs> prefsProvider) {
    return new PurchaseConfirmationReceiver_MembersInjector(apiClientProvider, prefsProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationReceiver instance) {
    // The client is set first and prefs second. This injector sets neither field until
    // injectMembers runs, so the receiver must not rely on them earlier.
    injectApiClient(instance, apiClientProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectApiClient(PurchaseConfirmationReceiver instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectPrefs(PurchaseConfirmationReceiver instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
