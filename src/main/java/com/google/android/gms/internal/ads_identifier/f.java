/*
 * Declares three remote calls: c returns a string, e returns a boolean, and N sends a boolean and
 * returns one.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface f extends IInterface {
    String c() throws RemoteException;

    boolean e() throws RemoteException;

    boolean N(boolean value) throws RemoteException;
}
