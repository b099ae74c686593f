/*
 * Fills the spInfoManager field of a DeleteAccountSuccessfulFragment. injectMembers takes a value
 * from the provider on each call and writes it through injectSpInfoManager. That method can also
 * be called directly with a ready value.
 */
package com.norrino.pros.settings.deleteaccount.success;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountSuccessfulFragmentMembersInjector implements MembersInjector<DeleteAccountSuccessfulFragment> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private DeleteAccountSuccessfulFragmentMembersInjector(
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  public static MembersInjector<DeleteAccountSuccessfulFragment> create(
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new DeleteAccountSuccessfulFragmentMembersInjector(spInfoManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountSuccessfulFragment instance) {
    injectSpInfoManager(instance, spInfoManagerProvider.get());
  }

  @InjectedFieldSignature("com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulFragment.spInfoManager")
  public static void injectSpInfoManager(DeleteAccountSuccessfulFragment instance,
                                         SpInfoManager spInfoManager) {
    // Assigns the field directly, so the field must not be private. The annotation records the
    // exact field name, which has to match the fragment's field.
    instance.spInfoManager = spInfoManager;
  }
}
