/*
 * Builds DeleteAccountViewModel instances from four providers. create stores the providers and
 * does nothing else. Each get call pulls a value from every provider and passes them to
 * newInstance, which calls the view model's constructor directly. newInstance can also be called
 * on its own when the four dependencies are already at hand.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountViewModelFactory implements Factory<DeleteAccountViewModel> {
    /**
     * Providers are held rather than values, so nothing is resolved until get runs. Whether a
     * provider hands back a shared or a new object depends on its own binding, not on this class.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    private final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Private, so instances come only through create.
     */
    private DeleteAccountViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
                                          Provider<DeleteAccountRepository> deleteAccountRepositoryProvider,
                                          Provider<DispatcherProvider> dispatcherProvider,
                                          Provider<SavedStateHandle> savedStateHandleProvider) {
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static DeleteAccountViewModelFactory create(
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<DeleteAccountRepository> deleteAccountRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new DeleteAccountViewModelFactory(analyticsInterfaceProvider, deleteAccountRepositoryProvider, dispatcherProvider, savedStateHandleProvider);
    }

    /**
     * Arguments go to the constructor in the order they arrive. If the DeleteAccountViewModel
     * constructor is reordered, keep this method and get in step with it.
     */
    public static DeleteAccountViewModel newInstance(AnalyticsInterface analyticsInterface,
                                                     DeleteAccountRepository deleteAccountRepository,
                                                     DispatcherProvider dispatcherProvider,
                                                     SavedStateHandle savedStateHandle) {
        return new DeleteAccountViewModel(analyticsInterface, deleteAccountRepository, dispatcherProvider, savedStateHandle);
    }

    @Override
    public DeleteAccountViewModel get() {
        // Resolves the four providers in field order: analytics, repository, dispatchers, saved
        // state. A provider that throws stops creation before the constructor runs, and every call
        // builds a new view model.
        return newInstance(analyticsInterfaceProvider.get(), deleteAccountRepositoryProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
    }
}
