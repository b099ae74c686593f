/*
 * Builds a new rest adapter for the given context and endpoint id on every call, then asks it for
 * an AppMessageService implementation.
 */
package com.norrino.library.webservice.appmessage;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.webservice.RestAdapterFactory;

@Instrumented
public class AppMessageServiceFactory {
    public AppMessageService createAppMessageService(Context ctx, int endpointId){
        return new RestAdapterFactory().createRestAdapter(ctx, endpointId).create(AppMessageService.class);
    }
}
