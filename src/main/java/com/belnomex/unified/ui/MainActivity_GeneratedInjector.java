/*
 * Declares a single method that injects dependencies into a MainActivity.
 */
package com.belnomex.unified.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
