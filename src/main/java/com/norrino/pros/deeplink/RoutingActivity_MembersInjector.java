/*
 * Fills the two injected fields of a RoutingActivity. injectMembers resolves the SprigManager and
 * EnvironmentManager providers and hands each result to a static helper that assigns the field
 * directly. The helpers use plain assignment, so those fields on RoutingActivity must stay
 * non-private and in this package.
 */
package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.utilities.sprig.SprigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<SprigManager> sprigWrapperProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private RoutingActivity_MembersInjector(Provider<SprigManager> sprigWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.sprigWrapperProvider = sprigWrapperProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public void injectMembers(RoutingActivity instance) {
    // sprigWrapper is set before environmentManager. Each call asks both providers again and
    // overwrites both fields, so injecting the same activity twice replaces what was there.
    injectSprigWrapper(instance, sprigWrapperProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  /**
   * The result is returned as the MembersInjector interface, and because the constructor is
   * private this is the only way to obtain one.
   */
  public static MembersInjector<RoutingActivity> create(
      Provider<SprigManager> sprigWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new RoutingActivity_MembersInjector(sprigWrapperProvider, environmentManagerProvider);
  }

  @InjectedFieldSignature("com.norrino.pros.deeplink.RoutingActivity.sprigWrapper")
  public static void injectSprigWrapper(RoutingActivity instance, SprigManager sprigWrapper) {
    instance.sprigWrapper = sprigWrapper;
  }

  @InjectedFieldSignature("com.norrino.pros.deeplink.RoutingActivity.environmentManager")
  public static void injectEnvironmentManager(RoutingActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
