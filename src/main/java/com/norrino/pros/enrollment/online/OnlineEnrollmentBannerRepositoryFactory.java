/*
 * Dagger factory that produces EnrollmentEligibility objects from an SpInfoManager and a
 * UserPermissionManager. create stores the two providers. get resolves both of them and hands them
 * to newInstance, which passes them to the constructor in that same order.
 */
package com.norrino.pros.enrollment.online;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class OnlineEnrollmentBannerRepositoryFactory implements Factory<EnrollmentEligibility> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private OnlineEnrollmentBannerRepositoryFactory(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public EnrollmentEligibility get() {
    // Both providers are resolved on every call, so each get returns a new EnrollmentEligibility
    // built from whatever instances the providers give back.
    return newInstance(spInfoManagerProvider.get(), userPermissionManagerProvider.get());
  }

  public static OnlineEnrollmentBannerRepositoryFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new OnlineEnrollmentBannerRepositoryFactory(spInfoManagerProvider, userPermissionManagerProvider);
  }

  /**
   * Argument order must match the EnrollmentEligibility constructor: SpInfoManager first, then
   * UserPermissionManager.
   */
  public static EnrollmentEligibility newInstance(SpInfoManager spInfoManager,
      UserPermissionManager userPermissionManager) {
    return new EnrollmentEligibility(spInfoManager, userPermissionManager);
  }
}
