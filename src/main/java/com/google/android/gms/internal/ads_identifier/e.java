/*
 * r turns a binder into an f: null gives null, an f found in this process under the interface
 * token is returned directly, and anything else is wrapped in the d proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class e extends b implements f {
    public static f r(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof f) {
            return (f) queryLocalInterface;
        }
        return new d(binder);
    }
}
