/*
 * Hands out the UnifiedConnectionFramework held by SPModule. It needs no providers because the
 * module is the only input.
 */
package com.pelvatia.sp;

import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;

public final class SPModule_ProvideUnifiedLoginFrameworkFactory implements Factory<UnifiedConnectionFramework> {
  private final SPModule module;

  public SPModule_ProvideUnifiedLoginFrameworkFactory(SPModule module) {
    this.module = module;
  }

  @Override
  public UnifiedConnectionFramework get() {
    return provideUnifiedLoginFramework(module);
  }

  public static SPModule_ProvideUnifiedLoginFrameworkFactory create(SPModule module) {
    return new SPModule_ProvideUnifiedLoginFrameworkFactory(module);
  }

  public static UnifiedConnectionFramework provideUnifiedLoginFramework(SPModule instance) {
    // Unlike the other provide methods shown, this returns the module's value without
    // checkNotNullFromProvides, so a null framework passes through unchanged.
    return instance.provideUnifiedLoginFramework();
  }
}
