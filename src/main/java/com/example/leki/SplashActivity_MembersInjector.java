/*
 * Fills a SplashActivity's prefs field from a Prefs provider: create or the constructor stores the
 * provider, and each injectMembers call fetches a value from it and hands it to injectPrefs.
 */
package com.example.leki;

import com.example.leki.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<Prefs> prefsProvider;

    public SplashActivity_MembersInjector(Provider<Prefs> provider) {
        this.prefsProvider = provider;
    }

    public static MembersInjector<SplashActivity> create(Provider<Prefs> provider) {
        return new SplashActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SplashActivity splashActivity) {
        // The provider is queried on every call, so whether activities share one Prefs depends on
        // that provider.
        injectPrefs(splashActivity, this.prefsProvider.get());
    }

    public static void injectPrefs(SplashActivity splashActivity, Prefs prefs) {
        // The field is assigned directly from another class, so it must stay non-private.
        splashActivity.prefs = prefs;
    }
}
