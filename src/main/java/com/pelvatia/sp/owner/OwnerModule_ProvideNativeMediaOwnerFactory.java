/*
 * Supplies a NativeMediaOwner to Dagger by taking a CoreApp from its provider and passing it to
 * OwnerModule.provideNativeMediaOwner, rejecting a null result.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.core.CoreApp;
import com.pelvatia.mobile.core.media.NativeMediaOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OwnerModule_ProvideNativeMediaOwnerFactory implements Factory<NativeMediaOwner> {
  private final OwnerModule module;

  private final Provider<CoreApp> coreAppProvider;

  public OwnerModule_ProvideNativeMediaOwnerFactory(
      OwnerModule module, Provider<CoreApp> coreAppProvider) {
    this.module = module;
    this.coreAppProvider = coreAppProvider;
  }

  @Override
  public NativeMediaOwner get() {
    // Each call asks coreAppProvider for a CoreApp again and runs the module method again; the
    // factory keeps no cached result.
    return provideNativeMediaOwner(module, coreAppProvider.get());
  }

  public static OwnerModule_ProvideNativeMediaOwnerFactory create(
      OwnerModule module, Provider<CoreApp> coreAppProvider) {
    return new OwnerModule_ProvideNativeMediaOwnerFactory(module, coreAppProvider);
  }

  public static NativeMediaOwner provideNativeMediaOwner(OwnerModule instance, CoreApp coreApp) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeMediaOwner(coreApp));
  }
}
