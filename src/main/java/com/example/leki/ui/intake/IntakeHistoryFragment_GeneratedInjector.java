/*
 * One-method interface through which an IntakeHistoryFragment receives Dagger member injection.
 */
package com.example.leki.ui.intake;

public interface IntakeHistoryFragment_GeneratedInjector {
  void injectIntakeHistoryFragment(IntakeHistoryFragment intakeHistoryFragment);
}
