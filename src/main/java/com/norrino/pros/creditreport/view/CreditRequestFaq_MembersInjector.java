/*
 * Dagger members injector for CreditRequestFaq. It holds a ResourceProvider provider, and each
 * injectMembers call fetches one value and writes it into the view's resourceProvider field
 * through the static injectResourceProvider.
 */
package com.norrino.pros.creditreport.view;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class CreditRequestFaq_MembersInjector implements MembersInjector<CreditRequestFaq> {
  private final Provider<ResourceProvider> resourceProvider;

  private CreditRequestFaq_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<CreditRequestFaq> create(
      Provider<ResourceProvider> resourceProvider) {
    return new CreditRequestFaq_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(CreditRequestFaq instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Writes the field directly, so resourceProvider in CreditRequestFaq must stay non-private and
   * in this package; the annotation names that field.
   */
  @InjectedFieldSignature("com.norrino.pros.creditreport.view.CreditRequestFaq.resourceProvider")
  public static void injectResourceProvider(CreditRequestFaq instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
