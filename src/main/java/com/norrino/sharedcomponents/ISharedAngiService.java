/*
 * Defines a Binder IPC contract with one call, getData, which returns a Bundle. On the serving
 * side, a Stub subclass implements getData, and onTransact unpacks transaction code 1 and writes
 * the result into the reply. On the calling side, asInterface returns the object itself when the
 * binder is local and otherwise wraps it in Proxy, which marshals the call. Both sides move the
 * Bundle through Parcels, which writes a 1 or 0 presence flag first so that a null Bundle survives
 * the trip. NullSharedAngiService is a no-op implementation that returns null for the binder and
 * the data.
 */
package com.norrino.sharedcomponents;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ISharedAngiService extends IInterface {
    /**
     * Interface token that Proxy writes and onTransact checks; if the two sides disagree,
     * enforceInterface throws.
     */
    public static final String DESCRIPTOR = "com.norrino.sharedcomponents.ISharedAngiService";

    Bundle getData() throws RemoteException;

    @Instrumented
    public static abstract class Stub extends Binder implements ISharedAngiService {
        /**
         * Transaction code that onTransact matches; Proxy.getData passes the same literal 1.
         */
        public static final int TRANSACTION_getData = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it
            // directly, letting asInterface skip Proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISharedAngiService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or one registered under a different interface, is
            // wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof ISharedAngiService)) {
                return new Proxy(iBinder);
            }
            return (ISharedAngiService) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Codes 1 to 16777215 are the user call range, FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION, so only these must carry the interface token. System codes
            // such as the descriptor query skip the check.
            if (code >= 1 && code <= 16777215) {
                parcel.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, parcel, reply, flags);
            } else {
                Bundle data = getData();
                // The no-exception marker must come before the result, because Proxy calls
                // readException before it reads the Bundle.
                reply.writeNoException();
                // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a return value.
                Parcels.writeParcelable(reply, data, 1);
                return true;
            }
        }

        @Instrumented
        public static class Proxy implements ISharedAngiService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.norrino.sharedcomponents.ISharedAngiService
            public Bundle getData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISharedAngiService.DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call, so reply is filled by the time
                    // transact returns.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return (Bundle) Parcels.readParcelable(reply, Bundle.CREATOR);
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return ISharedAngiService.DESCRIPTOR;
            }
        }
    }

    @Instrumented
    public static class NullSharedAngiService implements ISharedAngiService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.norrino.sharedcomponents.ISharedAngiService
        public Bundle getData() throws RemoteException {
            return null;
        }
    }

    @Instrumented
    public static class Parcels {
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            writeNullableParcelable(parcel, parcelable, i);
        }

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        // Writes a presence flag (1 or 0) followed by the parcelable, if any.
        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        /**
         * Reads the presence flag first. A 0 yields null without touching the creator; any other
         * value makes the creator read one object.
         */
        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}
