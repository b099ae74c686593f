/*
 * Supplies the UserAttributeService binding by combining a LeadsClientConfiguration and an
 * AnalyticsEventLogger through AppModule.provideLeadsPermissions. get() resolves both providers in
 * declaration order and delegates to the static provideLeadsPermissions. That static method can
 * also be called directly with ready values.
 */
package com.norrino.pros.di.hiltmigration;

import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.permissions.AnalyticsEventLogger;
import com.norrino.pros.permissions.LeadsClientConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeadsPermissionsFactory implements Factory<UserAttributeService> {
  private final AppModule module;

  private final Provider<LeadsClientConfiguration> leadsClientConfigurationProvider;

  /**
   * The field name speaks of a permission logger, but its type is AnalyticsEventLogger, and that
   * type is what the module method receives.
   */
  private final Provider<AnalyticsEventLogger> leadsPermissionLoggerProvider;

  private LeadsPermissionsFactory(AppModule module,
      Provider<LeadsClientConfiguration> leadsClientConfigurationProvider,
      Provider<AnalyticsEventLogger> leadsPermissionLoggerProvider) {
    this.module = module;
    this.leadsClientConfigurationProvider = leadsClientConfigurationProvider;
    this.leadsPermissionLoggerProvider = leadsPermissionLoggerProvider;
  }

  @Override
  public UserAttributeService get() {
    // The configuration is resolved before the logger. Because get() caches nothing, each call
    // produces whatever provideLeadsPermissions returns at that moment.
    return provideLeadsPermissions(module, leadsClientConfigurationProvider.get(), leadsPermissionLoggerProvider.get());
  }

  public static LeadsPermissionsFactory create(AppModule module,
      Provider<LeadsClientConfiguration> leadsClientConfigurationProvider,
      Provider<AnalyticsEventLogger> leadsPermissionLoggerProvider) {
    return new LeadsPermissionsFactory(module, leadsClientConfigurationProvider, leadsPermissionLoggerProvider);
  }

  /**
   * Returns UserAttributeService even though the module method is named provideLeadsPermissions.
   * The return type, not the method name, decides which requests this binding satisfies.
   */
  public static UserAttributeService provideLeadsPermissions(AppModule instance,
      LeadsClientConfiguration leadsClientConfiguration,
      AnalyticsEventLogger leadsPermissionLogger) {
    return Preconditions.f(instance.provideLeadsPermissions(leadsClientConfiguration, leadsPermissionLogger));
  }
}
