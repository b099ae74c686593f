/*
 * Exposes OwnerModule.provideActivityResultOwner as a Dagger Factory. get resolves the CoreApp,
 * passes it to the module through the static helper, and returns the module's ActivityResultOwner.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.core.CoreApp;
import com.pelvatia.mobile.core.activity.result.ActivityResultOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OwnerModule_ProvideActivityResultOwnerFactory implements Factory<ActivityResultOwner> {
  private final OwnerModule module;

  private final Provider<CoreApp> coreAppProvider;

  public OwnerModule_ProvideActivityResultOwnerFactory(OwnerModule module,
      Provider<CoreApp> coreAppProvider) {
    this.module = module;
    this.coreAppProvider = coreAppProvider;
  }

  @Override
  public ActivityResultOwner get() {
    return provideActivityResultOwner(module, coreAppProvider.get());
  }

  public static OwnerModule_ProvideActivityResultOwnerFactory create(OwnerModule module,
      Provider<CoreApp> coreAppProvider) {
    return new OwnerModule_ProvideActivityResultOwnerFactory(module, coreAppProvider);
  }

  public static ActivityResultOwner provideActivityResultOwner(OwnerModule instance,
      CoreApp coreApp) {
    // Here the result comes from a module method rather than a constructor, so it is checked with
    // checkNotNullFromProvides, which throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultOwner(coreApp));
  }
}
