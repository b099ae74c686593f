/*
 * Builds OppCenterManager from three dependency suppliers. create() stores them in a new factory,
 * and get() reads each supplier once and forwards the results to newInstance(), which calls the
 * OppCenterManager constructor. The annotation names javax.inject.Singleton, but this class keeps
 * no instance, so every get() returns a new manager.
 */
package com.norrino.pros.opportunitycenter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.w;

@Instrumented
@e
@dagger.internal.v
@w("javax.inject.Singleton")
public final class OppCenterManagerFactory implements h<OppCenterManager> {
  private final s<SpInfoRepository> spInfoRepositoryProvider;

  private final s<LeadDetailsManager> leadDetailsManagerProvider;

  private final s<OpportunityCenterService> webserviceProvider;

  /**
   * Private; create() is the only way in. Suppliers are stored as given.
   */
  private OppCenterManagerFactory(s<SpInfoRepository> spInfoRepositoryProvider,
      s<LeadDetailsManager> leadDetailsManagerProvider,
      s<OpportunityCenterService> webserviceProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public OppCenterManager get() {
    // Reads spInfoRepository, then leadDetailsManager, then webservice; this order must follow the
    // OppCenterManager constructor.
    return newInstance(spInfoRepositoryProvider.get(), leadDetailsManagerProvider.get(), webserviceProvider.get());
  }

  public static OppCenterManagerFactory create(s<SpInfoRepository> spInfoRepositoryProvider,
      s<LeadDetailsManager> leadDetailsManagerProvider,
      s<OpportunityCenterService> webserviceProvider) {
    return new OppCenterManagerFactory(spInfoRepositoryProvider, leadDetailsManagerProvider, webserviceProvider);
  }

  /**
   * Direct construction for callers that already hold the three objects, bypassing the suppliers.
   */
  public static OppCenterManager newInstance(SpInfoRepository spInfoRepository,
      LeadDetailsManager leadDetailsManager, OpportunityCenterService webservice) {
    return new OppCenterManager(spInfoRepository, leadDetailsManager, webservice);
  }
}
