/*
 * Uninstantiable holder that offers only an extension registration hook.
 */
package com.belnomex.datastore;

public final class AlEnvrionment {
  private AlEnvrionment() {}
  /**
   * Adds nothing, so the given registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
