/*
 * Supplies Base64Encoder objects: get() and the static newInstance() both construct a new encoder
 * on every call, while create() hands out one shared factory object held in InstanceHolder, built
 * when that holder class is first initialized.
 */
package com.norrino.pros.utility.crypto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@w("javax.inject.Singleton")
@v
@e
public final class CryptoHelperFactory implements h<Base64Encoder> {
  @Override
  public Base64Encoder get() {
    return newInstance();
  }

  public static CryptoHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Base64Encoder newInstance() {
    return new Base64Encoder();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final CryptoHelperFactory INSTANCE = new CryptoHelperFactory();

    private InstanceHolder() {}
  }
}
