/*
 * Wires the onboarding presenter's factory into the app-wide Hilt graph, so a request for
 * OnboardingPresenter.Default.Factory is met by its AssistedFactory subtype.
 */
package com.norrino.pros.di.presenters

import com.norrino.pros.onboarding.OnboardingPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class OnboardingPresenterModule {
    @Binds
    abstract fun bindOnboardingPresenter(implFactory: OnboardingPresenter.Default.AssistedFactory): OnboardingPresenter.Default.Factory

}
