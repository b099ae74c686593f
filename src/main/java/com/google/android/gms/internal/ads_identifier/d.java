/*
 * Binder proxy for f: each method builds a request with r(), sends it through B() with its own
 * transaction code (1 for c, 6 for e, 2 for N), reads one value from the reply and recycles the
 * reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class d extends a_2 implements f {
    public d(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // com.google.android.gms.internal.ads_identifier.f
    public final String c() throws RemoteException {
        // The reply is read before it is recycled, since recycle returns the parcel to the shared
        // pool.
        Parcel reply = B(1, r());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // com.google.android.gms.internal.ads_identifier.f
    public final boolean e() throws RemoteException {
        Parcel reply = B(6, r());
        boolean readBoolean = c.b(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override // com.google.android.gms.internal.ads_identifier.f
    public final boolean N(boolean value) throws RemoteException {
        Parcel data = r();
        // Always sends true, whatever the argument
        c.a(data, true);
        Parcel reply = B(2, data);
        boolean readBoolean = c.b(reply);
        reply.recycle();
        return readBoolean;
    }
}
