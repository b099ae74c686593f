/*
 * Dagger factory that builds an EnrollmentBannerRepository from an SpInfoManager obtained through
 * a provider.
 */
package com.norrino.pros.enrollment;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class EnrollmentBannerRepositoryFactory implements Factory<EnrollmentBannerRepository> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private EnrollmentBannerRepositoryFactory(Provider<SpInfoManager> spInfoManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public EnrollmentBannerRepository get() {
    // This method caches nothing: each call pulls the SpInfoManager from the provider and
    // constructs a new repository.
    return newInstance(spInfoManagerProvider.get());
  }

  public static EnrollmentBannerRepositoryFactory create(
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new EnrollmentBannerRepositoryFactory(spInfoManagerProvider);
  }

  /**
   * Static so that a caller already holding an SpInfoManager can build the repository without
   * going through a provider.
   */
  public static EnrollmentBannerRepository newInstance(SpInfoManager spInfoManager) {
    return new EnrollmentBannerRepository(spInfoManager);
  }
}
