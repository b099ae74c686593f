/*
 * Builds ServicesOfferedEditCategoryViewModel from ten dependency providers. create stores the
 * providers in a factory. Each get call asks every provider for a value, in constructor order, and
 * hands the values to newInstance, which calls the view model constructor. Whether those values
 * are shared or fresh depends on each provider, but the view model itself is new on every get.
 * newInstance can also be called directly with ready values, without any providers.
 */
package com.norrino.pros.tasksandgeos.view.editcategory;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.BoldTextFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class ServicesOfferedEditCategoryViewModelFactory implements Factory<ServicesOfferedEditCategoryViewModel> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  /**
   * Despite its name, this field supplies a BoldTextFormatter, which the view model receives as
   * its charSequenceProvider argument.
   */
  private final Provider<BoldTextFormatter> charSequenceProvider;

  private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through in the same
   * order.
   */
  private ServicesOfferedEditCategoryViewModelFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<BoldTextFormatter> charSequenceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<Json> jsonProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.charSequenceProvider = charSequenceProvider;
    this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each of the ten providers is queried once per call, in the order of the constructor
   * parameters. A provider that throws stops the build before any view model exists. A second get
   * call queries every provider again.
   */
  @Override
  public ServicesOfferedEditCategoryViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userPermissionManagerProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), tasksAndGeosManagerProvider.get(), spInfoManagerProvider.get(), charSequenceProvider.get(), rateThisAppTriggersRepositoryProvider.get(), jsonProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so creating the factory resolves no
   * dependency.
   */
  public static ServicesOfferedEditCategoryViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<BoldTextFormatter> charSequenceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<Json> jsonProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ServicesOfferedEditCategoryViewModelFactory(savedStateHandleProvider, userPermissionManagerProvider, analyticsInterfaceProvider, resourceProvider, tasksAndGeosManagerProvider, spInfoManagerProvider, charSequenceProvider, rateThisAppTriggersRepositoryProvider, jsonProvider, dispatcherProvider);
  }

  /**
   * Passes its arguments to the view model constructor in the same positions without checking
   * them, so a null argument reaches the constructor as null.
   */
  public static ServicesOfferedEditCategoryViewModel newInstance(SavedStateHandle savedStateHandle,
      UserPermissionManager userPermissionManager, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, TasksAndGeosManager tasksAndGeosManager,
      SpInfoManager spInfoManager, BoldTextFormatter charSequenceProvider,
      RateThisAppTriggersRepository rateThisAppTriggersRepository, Json json,
      DispatcherProvider dispatcherProvider) {
    return new ServicesOfferedEditCategoryViewModel(savedStateHandle, userPermissionManager, analyticsInterface, resourceProvider, tasksAndGeosManager, spInfoManager, charSequenceProvider, rateThisAppTriggersRepository, json, dispatcherProvider);
  }
}
