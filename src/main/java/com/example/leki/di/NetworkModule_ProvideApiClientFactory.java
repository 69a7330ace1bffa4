/*
 * Supplies an ApiClient built from Prefs. get() resolves Prefs through the stored provider and
 * hands it to the static provideApiClient, which delegates to NetworkModule.INSTANCE.
 */
package com.example.leki.di;

import com.example.leki.data.api.ApiClient;
import com.example.leki.util.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final Provider<Prefs> prefsProvider;

  public NetworkModule_ProvideApiClientFactory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(prefsProvider.get());
  }

  public static NetworkModule_ProvideApiClientFactory create(Provider<Prefs> prefsProvider) {
    return new NetworkModule_ProvideApiClientFactory(prefsProvider);
  }

  public static ApiClient provideApiClient(Prefs prefs) {
    // A null ApiClient from the module makes checkNotNullFromProvides throw, so null never reaches
    // the classes that receive it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiClient(prefs));
  }
}
