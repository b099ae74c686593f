/*
 * Declares one method that takes an AboutActivity to be filled in.
 */
package com.norrino.pros.settings;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
