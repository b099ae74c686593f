/*
 * Fills SearchLeadsFragment's injected fields. injectMembers resolves one LeadDetailsManager and
 * one ResourceProvider from the providers given to create(). It writes them through the two static
 * setters, which assign the fields directly.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
public final class SearchLeadsFragmentMembersInjector implements MembersInjector<SearchLeadsFragment> {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<ResourceProvider> contextResourceProvider;

  private SearchLeadsFragmentMembersInjector(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> contextResourceProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.contextResourceProvider = contextResourceProvider;
  }

  @Override
  public void injectMembers(SearchLeadsFragment instance) {
    // Each call asks the providers again, so whether repeated injection receives the same objects
    // depends on how those bindings are scoped.
    injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
    injectContextResourceProvider(instance, contextResourceProvider.get());
  }

  public static MembersInjector<SearchLeadsFragment> create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> contextResourceProvider) {
    return new SearchLeadsFragmentMembersInjector(leadDetailsManagerProvider, contextResourceProvider);
  }

  /**
   * The signature annotation names the exact field assigned below. That field must stay
   * non-private and keep its name, or this assignment no longer compiles.
   */
  @InjectedFieldSignature("com.norrino.pros.leads.search.SearchLeadsFragment.leadDetailsManager")
  public static void injectLeadDetailsManager(SearchLeadsFragment instance,
      LeadDetailsManager leadDetailsManager) {
    instance.leadDetailsManager = leadDetailsManager;
  }

  @InjectedFieldSignature("com.norrino.pros.leads.search.SearchLeadsFragment.contextResourceProvider")
  public static void injectContextResourceProvider(SearchLeadsFragment instance,
      ResourceProvider contextResourceProvider) {
    instance.contextResourceProvider = contextResourceProvider;
  }
}
