/*
 * Uninstantiable holder that offers only an extension registration hook.
 */
package com.belnomex.datastore;

public final class AuthenticationOuterClass {
  private AuthenticationOuterClass() {}
  /**
   * Registers nothing, so the passed registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
