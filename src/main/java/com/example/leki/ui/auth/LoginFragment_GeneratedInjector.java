/*
 * Declares the method through which dependencies are injected into a LoginFragment.
 */
package com.example.leki.ui.auth;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
