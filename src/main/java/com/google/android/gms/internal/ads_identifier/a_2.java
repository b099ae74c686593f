/*
 * Base binder proxy: r() starts a request parcel with the interface token, and B() sends it with a
 * transaction code and returns the reply for the subclass to read.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class a_2 implements IInterface {

    public final IBinder w;

    public final String x;

    public a_2(IBinder binder, String descriptor) {
        this.w = binder;
        // The interface token is fixed regardless of the descriptor argument
        this.x = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.w;
    }

    public final Parcel r() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.x);
        return obtain;
    }

    /**
     * Blocking call (flags 0); readException rethrows an error sent back by the remote side. The
     * request is always recycled. The caller must recycle the returned reply, which is recycled
     * here only on RuntimeException.
     */
    public final Parcel B(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.w.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
