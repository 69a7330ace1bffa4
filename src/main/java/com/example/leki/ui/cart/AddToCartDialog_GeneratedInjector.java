/*
 * Declares the method through which dependencies are injected into an AddToCartDialog.
 */
package com.example.leki.ui.cart;

public interface AddToCartDialog_GeneratedInjector {
  void injectAddToCartDialog(AddToCartDialog addToCartDialog);
}
