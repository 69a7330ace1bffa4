package com.example.leki.service;

/**
 * Declares the one injection entry point for a PurchaseConfirmationReceiver's fields.
 */
public interface PurchaseConfirmationReceiver_GeneratedInjector {
  void injectPurchaseConfirmationReceiver(PurchaseConfirmationReceiver purchaseConfirmationReceiver);
}
