/*
 * Supplies the BarcodeScanViewModel key string as a Dagger Factory. create returns one shared
 * instance. get and provide both forward to KeyModule.provide, and checkNotNullFromProvides makes
 * a null result fail at once.
 */
package com.example.leki.ui.barcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BarcodeScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BarcodeScanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final BarcodeScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BarcodeScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
