/*
 * Fills the single injected field of LeadsAutomationsTemplateChooserBottomSheet, its Preferences
 * DataStore. create stores the provider. injectMembers resolves the provider on each call and
 * passes the result to the public static setter, which the component may also call directly.
 */
package com.norrino.pros.messaging.automatedmessages;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class LeadsAutomationsTemplateChooserBottomSheetMembersInjector implements MembersInjector<LeadsAutomationsTemplateChooserBottomSheet> {
  private final Provider<DataStore<Preferences>> automatedMessageDataStoreProvider;

  private LeadsAutomationsTemplateChooserBottomSheetMembersInjector(
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    this.automatedMessageDataStoreProvider = automatedMessageDataStoreProvider;
  }

  @Override
  public void injectMembers(LeadsAutomationsTemplateChooserBottomSheet instance) {
    // One provider lookup per injection. Whether this sheet and the intro dialog share a store
    // rests on the binding's scope.
    injectAutomatedMessageDataStore(instance, automatedMessageDataStoreProvider.get());
  }

  public static MembersInjector<LeadsAutomationsTemplateChooserBottomSheet> create(
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    return new LeadsAutomationsTemplateChooserBottomSheetMembersInjector(automatedMessageDataStoreProvider);
  }

  /**
   * A direct field write, so the field must stay non-private. The annotation names the target
   * field.
   */
  @InjectedFieldSignature("com.norrino.pros.messaging.automatedmessages.LeadsAutomationsTemplateChooserBottomSheet.automatedMessageDataStore")
  public static void injectAutomatedMessageDataStore(
      LeadsAutomationsTemplateChooserBottomSheet instance,
      DataStore<Preferences> automatedMessageDataStore) {
    instance.automatedMessageDataStore = automatedMessageDataStore;
  }
}
