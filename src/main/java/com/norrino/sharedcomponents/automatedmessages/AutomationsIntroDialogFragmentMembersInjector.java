/*
 * Supplies an AutomationsIntroDialogFragment with its AutomatedMessageLogger, taken from a
 * provider that is held since construction. injectMembers asks that provider for one logger per
 * call and passes it to the static setter. The setter writes the fragment's field directly, so
 * that field must stay reachable from this package.
 */
package com.norrino.sharedcomponents.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class AutomationsIntroDialogFragmentMembersInjector implements MembersInjector<AutomationsIntroDialogFragment> {
    public final Provider<AutomatedMessageLogger> automatedMessageLoggerProvider;

    public AutomationsIntroDialogFragmentMembersInjector(Provider<AutomatedMessageLogger> automatedMessageLoggerProvider) {
        this.automatedMessageLoggerProvider = automatedMessageLoggerProvider;
    }

    public static MembersInjector<AutomationsIntroDialogFragment> create(Provider<AutomatedMessageLogger> automatedMessageLoggerProvider) {
        return new AutomationsIntroDialogFragmentMembersInjector(automatedMessageLoggerProvider);
    }

    @InjectedFieldSignature("com.norrino.sharedcomponents.automatedmessages.AutomationsIntroDialogFragment.automatedMessageLogger")
    public static void injectAutomatedMessageLogger(AutomationsIntroDialogFragment instance, AutomatedMessageLogger automatedMessageLogger) {
        instance.automatedMessageLogger = automatedMessageLogger;
    }

    @Override
    public void injectMembers(AutomationsIntroDialogFragment instance) {
        // The provider is asked again on every call, so injecting two fragments makes two get
        // calls. Whether they share one logger depends on the binding behind the provider.
        injectAutomatedMessageLogger(instance, this.automatedMessageLoggerProvider.get());
    }
}
