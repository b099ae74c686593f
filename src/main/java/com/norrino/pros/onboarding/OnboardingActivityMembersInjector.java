/*
 * Dagger members injector for OnboardingActivity. It keeps providers for the presenter factory and
 * Crashlytics, and when injectMembers runs it pulls one value from each and assigns it to the
 * activity's matching field.
 */
package com.norrino.pros.onboarding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
	private final Provider<OnboardingPresenter.Default.Factory> presenterFactoryProvider;
	
	private final Provider<FirebaseCrashlytics> crashlyticsProvider;

	/**
	 * Private, so instances come only from create, which takes the two providers in the same
	 * order.
	 */
	private OnboardingActivityMembersInjector(
			Provider<OnboardingPresenter.Default.Factory> presenterFactoryProvider, Provider<FirebaseCrashlytics> crashlyticsProvider
	) {
		this.presenterFactoryProvider = presenterFactoryProvider;
		this.crashlyticsProvider = crashlyticsProvider;
	}

	public static MembersInjector<OnboardingActivity> create(
			Provider<OnboardingPresenter.Default.Factory> presenterFactoryProvider, Provider<FirebaseCrashlytics> crashlyticsProvider
	) {
		return new OnboardingActivityMembersInjector(presenterFactoryProvider, crashlyticsProvider);
	}

	/**
	 * The static setters assign a ready value without going through a provider; both target fields
	 * must be reachable from this package for the direct assignment to compile.
	 */
	@InjectedFieldSignature("com.norrino.pros.onboarding.OnboardingActivity.crashlytics")
	public static void injectCrashlytics(OnboardingActivity instance, FirebaseCrashlytics crashlytics) {
		instance.crashlytics = crashlytics;
	}

	@InjectedFieldSignature("com.norrino.pros.onboarding.OnboardingActivity.presenterFactory")
	public static void injectPresenterFactory(OnboardingActivity instance,
	                                          OnboardingPresenter.Default.Factory presenterFactory) {
		instance.presenterFactory = presenterFactory;
	}

	@Override
	public void injectMembers(OnboardingActivity instance) {
		// The presenter factory is set before Crashlytics, and each provider's get() runs again on
		// every call, so each activity gets whatever the providers return at that moment.
		injectPresenterFactory(instance, presenterFactoryProvider.get());
		injectCrashlytics(instance, crashlyticsProvider.get());
	}
}
