/*
 * Builds CreditReportSelectionViewModel instances for Dagger from nine dependency providers,
 * including a kotlinx.serialization Json instance. create stores the providers once. Every get
 * call pulls one value from each provider and passes them, in constructor order, to newInstance,
 * which calls the view-model constructor directly. Nothing is cached here, so each get yields a
 * new view model; whether dependencies are shared depends only on what the providers return.
 */
package com.norrino.pros.creditreport.creditselection;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.creditreport.repository.CreditRequestRepository;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.serialization.json.Json;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditReportSelectionViewModelFactory implements Factory<CreditReportSelectionViewModel> {
    /**
     * Providers stay unresolved until get runs, so building the factory fetches no dependency.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<CreditRequestRepository> repositoryProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider;
    private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;
    private final Provider<SplitRepository> splitRepositoryProvider;
    private final Provider<Json> jsonProvider;

    /**
     * Private so that instances come through create; the parameter order matches the fields and
     * must match the call in create.
     */
    private CreditReportSelectionViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<CreditRequestRepository> repositoryProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider, Provider<TasksAndGeosManager> tasksAndGeosManagerProvider, Provider<SplitRepository> splitRepositoryProvider, Provider<Json> jsonProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repositoryProvider = repositoryProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.resourceProvider = resourceProvider;
        this.segmentAnalyticsInterfaceProvider = segmentAnalyticsInterfaceProvider;
        this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
        this.jsonProvider = jsonProvider;
    }

    /**
     * Static entry point that stores the nine providers as they are; it resolves none of them.
     */
    public static CreditReportSelectionViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<CreditRequestRepository> repositoryProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider, Provider<TasksAndGeosManager> tasksAndGeosManagerProvider, Provider<SplitRepository> splitRepositoryProvider, Provider<Json> jsonProvider) {
        return new CreditReportSelectionViewModelFactory(savedStateHandleProvider, repositoryProvider, spInfoRepositoryProvider, dispatcherProvider, resourceProvider, segmentAnalyticsInterfaceProvider, tasksAndGeosManagerProvider, splitRepositoryProvider, jsonProvider);
    }

    /**
     * Usable with plain objects instead of providers; the parameter order mirrors the
     * CreditReportSelectionViewModel constructor, so a new dependency must be added here, to the
     * fields, to create and to get in the same position.
     */
    public static CreditReportSelectionViewModel newInstance(SavedStateHandle savedStateHandle, CreditRequestRepository repository, SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider, AnalyticsInterface segmentAnalyticsInterface, TasksAndGeosManager tasksAndGeosManager, SplitRepository splitRepository, Json json) {
        return new CreditReportSelectionViewModel(savedStateHandle, repository, spInfoRepository, dispatcherProvider, resourceProvider, segmentAnalyticsInterface, tasksAndGeosManager, splitRepository, json);
    }

    @Override
    public CreditReportSelectionViewModel get() {
        // Each provider's get is called exactly once per view model, left to right in the listed
        // order; if any provider throws, construction stops and no view model is returned.
        return newInstance(this.savedStateHandleProvider.get(), this.repositoryProvider.get(), this.spInfoRepositoryProvider.get(), this.dispatcherProvider.get(), this.resourceProvider.get(), this.segmentAnalyticsInterfaceProvider.get(), this.tasksAndGeosManagerProvider.get(), this.splitRepositoryProvider.get(), this.jsonProvider.get());
    }
}
