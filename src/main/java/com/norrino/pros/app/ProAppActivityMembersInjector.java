/*
 * Dagger members injector that fills four fields of a ProAppActivity. injectMembers resolves the
 * event emitter, repository and split manager providers at injection time and stores the results.
 * The permission manager field instead receives the provider itself, so the activity looks it up
 * later. Each static inject method writes one field directly and can be called on its own, and
 * InjectedFieldSignature names the exact field each one targets.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class ProAppActivityMembersInjector implements MembersInjector<ProAppActivity> {
  private final Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SplitManager> splitManagerProvider;

  private ProAppActivityMembersInjector(
      Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.phoneCallObserverEventEmitterProvider = phoneCallObserverEventEmitterProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  /**
   * Runs in this fixed order, and each provider get() happens during this call, so dependencies
   * must be resolvable when the activity is injected; a failure in one leaves the earlier fields
   * already set.
   */
  @Override
  public void injectMembers(ProAppActivity instance) {
    injectPhoneCallObserverEventEmitter(instance, phoneCallObserverEventEmitterProvider.get());
    // Passed unresolved: the activity's field is a javax.inject.Provider, not the manager.
    injectUserPermissionManager(instance, userPermissionManagerProvider);
    injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
    injectSplitManager(instance, splitManagerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector; the constructor is private, so this is the only
   * way to build one.
   */
  public static MembersInjector<ProAppActivity> create(
      Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new ProAppActivityMembersInjector(phoneCallObserverEventEmitterProvider, userPermissionManagerProvider, spInfoRepositoryProvider, splitManagerProvider);
  }

  @InjectedFieldSignature("com.norrino.pros.app.ProAppActivity.phoneCallObserverEventEmitter")
  public static void injectPhoneCallObserverEventEmitter(ProAppActivity instance,
      PhoneCallObserverEventEmitter phoneCallObserverEventEmitter) {
    // This is a direct field write, so the activity's field cannot be private.
    instance.phoneCallObserverEventEmitter = phoneCallObserverEventEmitter;
  }

  @InjectedFieldSignature("com.norrino.pros.app.ProAppActivity.userPermissionManager")
  public static void injectUserPermissionManager(ProAppActivity instance,
      javax.inject.Provider<UserPermissionManager> userPermissionManager) {
    // Stores the provider as given; no lookup happens here.
    instance.userPermissionManager = userPermissionManager;
  }

  @InjectedFieldSignature("com.norrino.pros.app.ProAppActivity.spInfoRepository")
  public static void injectSpInfoRepository(ProAppActivity instance,
      SpInfoRepository spInfoRepository) {
    instance.spInfoRepository = spInfoRepository;
  }

  @InjectedFieldSignature("com.norrino.pros.app.ProAppActivity.splitManager")
  public static void injectSplitManager(ProAppActivity instance, SplitManager splitManager) {
    instance.splitManager = splitManager;
  }
}
