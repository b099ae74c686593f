package com.belnomex.datastore;

/**
 * Read-only view implemented by both AlEnvironment and its Builder, so either can be passed.
 */
public interface AlEnvironmentOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.belnomex.datastore.AlEnvironment)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string baseUrl = 1;</code>
   * @return The baseUrl.
   */
  java.lang.String getBaseUrl();
  /**
   * <code>string baseUrl = 1;</code>
   * @return The bytes for baseUrl.
   */
  com.google.protobuf.ByteString
      getBaseUrlBytes();
}
