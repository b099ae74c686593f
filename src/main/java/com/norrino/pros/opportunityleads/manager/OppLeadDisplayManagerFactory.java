/*
 * Builds OppLeadDisplayManager instances for Dagger from four providers. create() stores the
 * providers, get() pulls one value from each, and newInstance() hands those values to the
 * constructor. The Singleton scope is only recorded as metadata here. The factory itself keeps no
 * instance, so every get() call constructs a new manager.
 */
package com.norrino.pros.opportunityleads.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OppLeadDisplayManagerFactory implements Factory<OppLeadDisplayManager> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only through create(); each provider is kept unchanged.
   */
  private OppLeadDisplayManagerFactory(Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OppLeadDisplayManager get() {
    // Each provider is asked once per call, left to right. If one throws, the later ones are not
    // consulted and no manager is built.
    return newInstance(userPermissionManagerProvider.get(), dataStoreInterfaceProvider.get(), splitRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static OppLeadDisplayManagerFactory create(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OppLeadDisplayManagerFactory(userPermissionManagerProvider, dataStoreInterfaceProvider, splitRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a manager directly. Arguments reach
   * the constructor by position, so their order here must match it.
   */
  public static OppLeadDisplayManager newInstance(UserPermissionManager userPermissionManager,
      PreferenceStore dataStoreInterface, SplitRepository splitRepository,
      DispatcherProvider dispatcherProvider) {
    return new OppLeadDisplayManager(userPermissionManager, dataStoreInterface, splitRepository, dispatcherProvider);
  }
}
