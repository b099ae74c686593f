/*
 * Fills the injected fields of a RecommendationsFragment; the only field set here is
 * spInfoManager, taken from its provider on each injectMembers call.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class RecommendationsFragmentMembersInjector implements MembersInjector<RecommendationsFragment> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private RecommendationsFragmentMembersInjector(Provider<SpInfoManager> spInfoManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public void injectMembers(RecommendationsFragment instance) {
    // A fresh get per call, so whether two fragments share one SpInfoManager depends on how that
    // provider is scoped.
    injectSpInfoManager(instance, spInfoManagerProvider.get());
  }

  public static MembersInjector<RecommendationsFragment> create(
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new RecommendationsFragmentMembersInjector(spInfoManagerProvider);
  }

  /**
   * Writes the field directly, so spInfoManager must be visible in this package; being static, it
   * can also set the field without an injector instance.
   */
  @InjectedFieldSignature("com.norrino.pros.recommendations.RecommendationsFragment.spInfoManager")
  public static void injectSpInfoManager(RecommendationsFragment instance,
      SpInfoManager spInfoManager) {
    instance.spInfoManager = spInfoManager;
  }
}
