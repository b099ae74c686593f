/*
 * Offers a registration hook for extensions; calling it leaves the registry unchanged.
 */
package com.belnomex.datastore;

import com.google.protobuf.ExtensionRegistryLite;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TokenExtensions {
    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }
}
