/*
 * Fills the injected fields of LeadsAutomationsIntroDialogFragment. create stores a logger
 * provider and a DataStore provider. injectMembers resolves each one and writes the fields: the
 * logger through a shared AutomatedMessageLoggerInjector helper, and the data store through this
 * class's own static setter. The setter is public and static, so the component can also call it
 * directly without building this injector.
 */
package com.norrino.pros.messaging.automatedmessages;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLoggerInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class LeadsAutomationsIntroDialogFragmentMembersInjector implements MembersInjector<LeadsAutomationsIntroDialogFragment> {
  private final Provider<AutomatedMessageLogger> automatedMessageLoggerProvider;

  private final Provider<DataStore<Preferences>> automatedMessageDataStoreProvider;

  private LeadsAutomationsIntroDialogFragmentMembersInjector(
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    this.automatedMessageLoggerProvider = automatedMessageLoggerProvider;
    this.automatedMessageDataStoreProvider = automatedMessageDataStoreProvider;
  }

  @Override
  public void injectMembers(LeadsAutomationsIntroDialogFragment instance) {
    // The logger is set before the data store. Each provider is resolved again per injection, so
    // scoping decides whether instances are shared.
    AutomatedMessageLoggerInjector.injectAutomatedMessageLogger(instance, automatedMessageLoggerProvider.get());
    injectAutomatedMessageDataStore(instance, automatedMessageDataStoreProvider.get());
  }

  public static MembersInjector<LeadsAutomationsIntroDialogFragment> create(
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    return new LeadsAutomationsIntroDialogFragmentMembersInjector(automatedMessageLoggerProvider, automatedMessageDataStoreProvider);
  }

  /**
   * Assigns the field directly, so automatedMessageDataStore must stay non-private in the
   * fragment. The signature annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.norrino.pros.messaging.automatedmessages.LeadsAutomationsIntroDialogFragment.automatedMessageDataStore")
  public static void injectAutomatedMessageDataStore(
      LeadsAutomationsIntroDialogFragment instance,
      DataStore<Preferences> automatedMessageDataStore) {
    instance.automatedMessageDataStore = automatedMessageDataStore;
  }
}
