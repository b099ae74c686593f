/*
 * Declares read accessors for a protobuf-lite message with string fields tokenType, idToken,
 * refreshToken, clientId, scope and accessToken, each also exposed as a ByteString, and int fields
 * expiresIn, expiresAt and version.
 */
package com.belnomex.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface TokenResponseOrBuilder extends MessageLiteOrBuilder {
    ByteString getTokenTypeBytes();

    String getTokenType();

    String getIdToken();

    String getRefreshToken();

    String getClientId();

    ByteString getIdTokenBytes();

    String getScope();

    ByteString getClientIdBytes();

    ByteString getAccessTokenBytes();

    String getAccessToken();

    int getExpiresIn();

    ByteString getScopeBytes();

    ByteString getRefreshTokenBytes();

    int getExpiresAt();

    int getVersion();
}
