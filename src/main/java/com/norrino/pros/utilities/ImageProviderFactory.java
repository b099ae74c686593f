/*
 * Supplies ImageProvider objects from a ResourceProvider and a j instance. create stores both
 * providers, get resolves them in that order on each call, and newInstance passes them to the
 * ImageProvider constructor.
 */
package com.norrino.pros.utilities;

import com.bumptech.glide.j;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class ImageProviderFactory implements Factory<ImageProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the j object that is handed to ImageProvider as its second argument.
   */
  private final Provider<j> glideProvider;

  private ImageProviderFactory(Provider<ResourceProvider> resourceProvider,
      Provider<j> glideProvider) {
    this.resourceProvider = resourceProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public ImageProvider get() {
    // Both dependencies are fetched fresh on each call, in the same order as the constructor's
    // parameters.
    return newInstance(resourceProvider.get(), glideProvider.get());
  }

  public static ImageProviderFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<j> glideProvider) {
    return new ImageProviderFactory(resourceProvider, glideProvider);
  }

  public static ImageProvider newInstance(ResourceProvider resourceProvider, j glide) {
    return new ImageProvider(resourceProvider, glide);
  }
}
