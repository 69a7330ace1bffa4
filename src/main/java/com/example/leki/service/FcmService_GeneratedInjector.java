package com.example.leki.service;

/**
 * Declares the single injection entry point that fills an FcmService's injected fields.
 */
public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
