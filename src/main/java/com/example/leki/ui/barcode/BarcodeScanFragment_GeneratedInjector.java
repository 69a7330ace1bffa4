/*
 * Declares the method through which dependencies are injected into a BarcodeScanFragment.
 */
package com.example.leki.ui.barcode;

public interface BarcodeScanFragment_GeneratedInjector {
  void injectBarcodeScanFragment(BarcodeScanFragment barcodeScanFragment);
}
