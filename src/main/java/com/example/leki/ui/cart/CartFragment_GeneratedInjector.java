/*
 * Declares the method through which dependencies are injected into a CartFragment.
 */
package com.example.leki.ui.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
