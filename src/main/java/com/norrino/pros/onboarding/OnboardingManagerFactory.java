/*
 * Dagger factory for OnboardingManager. It stores five providers and, on each get(), pulls one
 * value from each and passes them in a fixed order to the OnboardingManager constructor. The
 * Singleton scope metadata marks the binding, but this class caches nothing, so every get() builds
 * a new manager. Sharing one manager is left to whatever component wraps this factory.
 */
package com.norrino.pros.onboarding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.onboarding.webservice.OnboardingWebService;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.TestSettingsRepository;

import dagger.internal.DaggerGenerated;
import com.norrino.pros.onboarding.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class OnboardingManagerFactory implements Factory<OnboardingManager> {
	private final Provider<OnboardingWebService> webserviceProvider;

	private final Provider<SpInfoRepository> spInfoRepositoryProvider;

	private final Provider<SessionManager> sessionManagerProvider;

	private final Provider<TestSettingsRepository> testSettingsProvider;

	/**
	 * Named-qualified per the class metadata. Its Boolean is unboxed in get(), so a provider that
	 * returns null throws NullPointerException there.
	 */
	private final Provider<Boolean> isDebugProvider;

	private OnboardingManagerFactory(
			Provider<OnboardingWebService> webserviceProvider,
			Provider<SpInfoRepository> spInfoRepositoryProvider,
			Provider<SessionManager> sessionManagerProvider,
			Provider<TestSettingsRepository> testSettingsProvider,
			Provider<Boolean> isDebugProvider) {
		this.webserviceProvider = webserviceProvider;
		this.spInfoRepositoryProvider = spInfoRepositoryProvider;
		this.sessionManagerProvider = sessionManagerProvider;
		this.testSettingsProvider = testSettingsProvider;
		this.isDebugProvider = isDebugProvider;
	}

	@Override
	public OnboardingManager get() {
		return newOnboardingManager(
				webserviceProvider.get(),
				spInfoRepositoryProvider.get(),
				sessionManagerProvider.get(),
				testSettingsProvider.get(),
				isDebugProvider.get().booleanValue());
	}

	/**
	 * Keeps the providers unresolved, so nothing is built until get() is called.
	 */
	public static OnboardingManagerFactory create(
			Provider<OnboardingWebService> webserviceProvider,
			Provider<SpInfoRepository> spInfoRepositoryProvider,
			Provider<SessionManager> sessionManagerProvider,
			Provider<TestSettingsRepository> testSettingsProvider,
			Provider<Boolean> isDebugProvider) {
		return new OnboardingManagerFactory(
				webserviceProvider,
				spInfoRepositoryProvider,
				sessionManagerProvider,
				testSettingsProvider,
				isDebugProvider);
	}

	/**
	 * Builds a manager from values that are already resolved and passes them through in the order
	 * the constructor takes them; get() calls this after resolving its providers.
	 */
	public static OnboardingManager newOnboardingManager(
			OnboardingWebService webservice,
			SpInfoRepository spInfoRepository,
			SessionManager sessionManager,
			TestSettingsRepository testSettings,
			boolean isDebug) {
		return new OnboardingManager(
				webservice,
				spInfoRepository,
				sessionManager,
				testSettings,
				isDebug);
	}
}
