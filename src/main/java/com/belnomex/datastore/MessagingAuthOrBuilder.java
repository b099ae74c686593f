/*
 * Declares the read accessors that MessagingAuth and its Builder both implement.
 */
package com.belnomex.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface MessagingAuthOrBuilder extends MessageLiteOrBuilder {
    /**
     * Returns the UTF-8 bytes of the access token string.
     */
    ByteString getAccessTokenBytes();

    String getAccessToken();

    int getExpiresIn();
}
