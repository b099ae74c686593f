package com.belnomex.datastore;

/**
 * Read-only view implemented by both Authentication and its Builder, so code can read tokens
 * without caring which it holds. Unset string fields return an empty string and unset int32 fields
 * return 0, never null. Each Bytes getter re-encodes the string as UTF-8 on every call, so prefer
 * the String getter when bytes are not needed.
 */
public interface AuthenticationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.belnomex.datastore.Authentication)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string accessToken = 1;</code>
   * @return The accessToken.
   */
  java.lang.String getAccessToken();
  /**
   * <code>string accessToken = 1;</code>
   * @return The bytes for accessToken.
   */
  com.google.protobuf.ByteString
      getAccessTokenBytes();

  /**
   * <code>int32 expiresIn = 2;</code>
   * @return The expiresIn.
   */
  int getExpiresIn();

  /**
   * <code>int32 refreshExpiresIn = 3;</code>
   * @return The refreshExpiresIn.
   */
  int getRefreshExpiresIn();

  /**
   * <code>string refreshToken = 4;</code>
   * @return The refreshToken.
   */
  java.lang.String getRefreshToken();
  /**
   * <code>string refreshToken = 4;</code>
   * @return The bytes for refreshToken.
   */
  com.google.protobuf.ByteString
      getRefreshTokenBytes();

  /**
   * <code>string tokenType = 5;</code>
   * @return The tokenType.
   */
  java.lang.String getTokenType();
  /**
   * <code>string tokenType = 5;</code>
   * @return The bytes for tokenType.
   */
  com.google.protobuf.ByteString
      getTokenTypeBytes();

  /**
   * <code>string idToken = 6;</code>
   * @return The idToken.
   */
  java.lang.String getIdToken();
  /**
   * <code>string idToken = 6;</code>
   * @return The bytes for idToken.
   */
  com.google.protobuf.ByteString
      getIdTokenBytes();

  /**
   * <code>int32 notBeforePolicy = 7;</code>
   * @return The notBeforePolicy.
   */
  int getNotBeforePolicy();

  /**
   * <code>string sessionState = 8;</code>
   * @return The sessionState.
   */
  java.lang.String getSessionState();
  /**
   * <code>string sessionState = 8;</code>
   * @return The bytes for sessionState.
   */
  com.google.protobuf.ByteString
      getSessionStateBytes();

  /**
   * <code>string scope = 9;</code>
   * @return The scope.
   */
  java.lang.String getScope();
  /**
   * <code>string scope = 9;</code>
   * @return The bytes for scope.
   */
  com.google.protobuf.ByteString
      getScopeBytes();
}
