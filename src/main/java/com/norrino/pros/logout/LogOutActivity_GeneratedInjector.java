/*
 * Declares one method that injects dependencies into a given LogOutActivity.
 */
package com.norrino.pros.logout;

public interface LogOutActivity_GeneratedInjector {
  void injectLogOutActivity(LogOutActivity logOutActivity);
}
