/*
 * Implements the presenter's assisted factory by forwarding each createPresenter call, with its
 * three per-call arguments, to OnboardingPresenterFactory, which supplies every other dependency.
 */
package com.norrino.pros.onboarding;

import android.content.Intent;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel;
import com.norrino.pros.utilities.di.PhoneLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

@Instrumented
@DaggerGenerated
public final class OnboardingPresenterDefaultFactory implements OnboardingPresenter.Default.AssistedFactory {
    private final OnboardingPresenterFactory delegateFactory;

    public OnboardingPresenterDefaultFactory(OnboardingPresenterFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public OnboardingPresenter.Default createPresenter(PhoneLauncher phoneProvider, @Nullable Intent googleRedirectIntent, OnBoardingReviewViewModel onBoardingReviewViewModel) {
        // The caller's values pass through unchanged, and googleRedirectIntent may be null.
        return delegateFactory.createPresenter(phoneProvider,googleRedirectIntent,onBoardingReviewViewModel);
    }

    /**
     * Wraps one new forwarder in InstanceFactory, so every get() on the returned provider yields
     * that same instance. createProvider below does the same but is typed as Dagger's internal
     * Provider.
     */
    public static javax.inject.Provider<OnboardingPresenter.Default.AssistedFactory> create(
            OnboardingPresenterFactory delegateFactory) {
        return InstanceFactory.create(new OnboardingPresenterDefaultFactory(delegateFactory));
    }

    public static Provider<OnboardingPresenter.Default.AssistedFactory> createProvider(
            OnboardingPresenterFactory delegateFactory) {
        return InstanceFactory.create(new OnboardingPresenterDefaultFactory(delegateFactory));
    }
}
