/*
 * Two Dagger modules expose BarcodeScanViewModel by name. BindsModule puts the instance into a map
 * of ViewModels keyed by its class name, and KeyModule contributes the same name to a set of keys.
 */
package com.example.leki.ui.barcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BarcodeScanViewModel_HiltModules {
  private BarcodeScanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.leki.ui.barcode.BarcodeScanViewModel")
    public abstract ViewModel binds(BarcodeScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule so the set entry matches the map key.
      return "com.example.leki.ui.barcode.BarcodeScanViewModel";
    }
  }
}
