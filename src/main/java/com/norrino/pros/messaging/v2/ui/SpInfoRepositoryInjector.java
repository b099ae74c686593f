/*
 * Injects the single spInfoRepository field of a ProMessageThreadContainerFragment. injectMembers
 * takes a fresh value from the provider on each call and assigns it through the static setter,
 * which callers already holding a SpInfoRepository can also use directly.
 */
package com.norrino.pros.messaging.v2.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class SpInfoRepositoryInjector implements MembersInjector<ProMessageThreadContainerFragment> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  /**
   * Private; create() is the only way to obtain an instance.
   */
  private SpInfoRepositoryInjector(Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  public static MembersInjector<ProMessageThreadContainerFragment> create(
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new SpInfoRepositoryInjector(spInfoRepositoryProvider);
  }

  /**
   * Tied by this signature string to ProMessageThreadContainerFragment.spInfoRepository, which
   * must stay visible to this package for the direct write below.
   */
  @InjectedFieldSignature("com.norrino.pros.messaging.v2.ui.ProMessageThreadContainerFragment.spInfoRepository")
  public static void injectSpInfoRepository(ProMessageThreadContainerFragment instance,
      SpInfoRepository spInfoRepository) {
    instance.spInfoRepository = spInfoRepository;
  }

  @Override
  public void injectMembers(ProMessageThreadContainerFragment instance) {
    injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
  }
}
