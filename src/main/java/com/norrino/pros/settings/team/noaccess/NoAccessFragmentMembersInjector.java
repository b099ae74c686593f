/*
 * Field injector for NoAccessFragment. injectMembers resolves an IntercomInterface from the stored
 * provider each time it runs and assigns it through the static injectIntercomInterface. That
 * setter writes the field directly, so the field must stay non-private and visible in this
 * package.
 */
package com.norrino.pros.settings.team.noaccess;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.IntercomInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
public final class NoAccessFragmentMembersInjector implements MembersInjector<NoAccessFragment> {
  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private NoAccessFragmentMembersInjector(
      Provider<IntercomInterface> intercomInterfaceProvider) {
    this.intercomInterfaceProvider = intercomInterfaceProvider;
  }

  @Override
  public void injectMembers(NoAccessFragment instance) {
    injectIntercomInterface(instance, intercomInterfaceProvider.get());
  }

  public static MembersInjector<NoAccessFragment> create(
      Provider<IntercomInterface> intercomInterfaceProvider) {
    return new NoAccessFragmentMembersInjector(intercomInterfaceProvider);
  }

  @InjectedFieldSignature("com.norrino.pros.settings.team.noaccess.NoAccessFragment.intercomInterface")
  public static void injectIntercomInterface(NoAccessFragment instance,
      IntercomInterface intercomInterface) {
    // A plain field write with no null check, so the fragment holds whatever the provider
    // returned.
    instance.intercomInterface = intercomInterface;
  }
}
