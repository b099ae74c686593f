/*
 * Supplies the ImageUtils object for dependency injection by calling the module's
 * provideImageUtils and rejecting a null result. The factory takes no inputs and has no fields, so
 * create() hands out one shared instance kept in InstanceHolder.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.util.ImageUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingV2SingletonModule_ProvideImageUtilsFactory implements Factory<ImageUtils> {
  @Override
  public ImageUtils get() {
    return provideImageUtils();
  }

  public static MessagingV2SingletonModule_ProvideImageUtilsFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Static so it can be called without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ImageUtils provideImageUtils() {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideImageUtils());
  }

  @Instrumented
  public static final class InstanceHolder {
    private static final MessagingV2SingletonModule_ProvideImageUtilsFactory INSTANCE = new MessagingV2SingletonModule_ProvideImageUtilsFactory();

    private InstanceHolder() {}

    public static MessagingV2SingletonModule_ProvideImageUtilsFactory instance() {
      return INSTANCE;
    }
  }
}
