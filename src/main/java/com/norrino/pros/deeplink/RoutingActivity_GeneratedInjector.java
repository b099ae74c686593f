/*
 * Declares one method that accepts a RoutingActivity to act on.
 */
package com.norrino.pros.deeplink;

public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
