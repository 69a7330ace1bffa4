/*
 * One-method interface through which an AddIntakeDialogFragment receives Dagger member injection.
 */
package com.example.leki.ui.intake;

public interface AddIntakeDialogFragment_GeneratedInjector {
  void injectAddIntakeDialogFragment(AddIntakeDialogFragment addIntakeDialogFragment);
}
