/*
 * Two Dagger modules expose CartViewModel by name. BindsModule maps its class name to the instance
 * as a ViewModel, and KeyModule adds that same name to a set of keys.
 */
package com.example.leki.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.leki.ui.cart.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule so the set entry matches the map key.
      return "com.example.leki.ui.cart.CartViewModel";
    }
  }
}
