/*
 * Produces LeadContactExporter objects, not a type named after the factory, from an application
 * Context and a LeadDetailsManager. get() resolves both providers on each call and forwards them
 * to newInstance. Nothing is cached, so the singleton behaviour recorded in the scope metadata
 * depends on the component that uses this factory.
 */
package com.norrino.pros.contactsmanager;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContactsManagerFactory implements Factory<LeadContactExporter> {
  /**
   * The context provider; the qualifier metadata ties it to the application context rather than an
   * activity context.
   */
  private final Provider<Context> appProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private ContactsManagerFactory(Provider<Context> appProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    this.appProvider = appProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
  }

  @Override
  public LeadContactExporter get() {
    return newInstance(appProvider.get(), leadDetailsManagerProvider.get());
  }

  public static ContactsManagerFactory create(Provider<Context> appProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    return new ContactsManagerFactory(appProvider, leadDetailsManagerProvider);
  }

  public static LeadContactExporter newInstance(Context app,
      LeadDetailsManager leadDetailsManager) {
    return new LeadContactExporter(app, leadDetailsManager);
  }
}
