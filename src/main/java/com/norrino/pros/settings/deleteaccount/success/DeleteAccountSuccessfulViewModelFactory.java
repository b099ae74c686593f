/*
 * Builds DeleteAccountSuccessfulViewModel instances from an analytics provider and an
 * SpInfoManager provider. create stores both providers. Each get resolves them anew and passes
 * them to newInstance, which calls the view model's constructor directly.
 */
package com.norrino.pros.settings.deleteaccount.success;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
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
public final class DeleteAccountSuccessfulViewModelFactory implements Factory<DeleteAccountSuccessfulViewModel> {
    /**
     * Providers are held rather than values, so nothing is resolved until get runs.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    private final Provider<SpInfoManager> spInfoManagerProvider;

    private DeleteAccountSuccessfulViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
                                                    Provider<SpInfoManager> spInfoManagerProvider) {
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
    }

    public static DeleteAccountSuccessfulViewModelFactory create(
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<SpInfoManager> spInfoManagerProvider) {
        return new DeleteAccountSuccessfulViewModelFactory(analyticsInterfaceProvider,
                spInfoManagerProvider);
    }

    /**
     * Argument order follows the view model's constructor: analytics first, then SpInfoManager.
     */
    public static DeleteAccountSuccessfulViewModel newInstance(
            AnalyticsInterface analyticsInterface,
            SpInfoManager spInfoManager) {
        return new DeleteAccountSuccessfulViewModel(analyticsInterface, spInfoManager);
    }

    @Override
    public DeleteAccountSuccessfulViewModel get() {
        // Analytics is resolved before SpInfoManager. A provider that throws stops creation before
        // the constructor is reached.
        return newInstance(
                analyticsInterfaceProvider.get(), spInfoManagerProvider.get()
        );
    }
}
