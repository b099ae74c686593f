/*
 * Supplies IntercomInterface objects built from an SpInfoDao, a coroutine scope and the Intercom
 * SDK client. create stores the three providers. get resolves each of them on every call and
 * passes the results, in that order, to newInstance, which only calls the constructor. The scope
 * metadata records that the binding is declared singleton.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.persistence.dao.SpInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.intercom.android.sdk.Intercom;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class IntercomInterfaceFactory implements Factory<IntercomInterface> {
  private final Provider<SpInfoDao> spDaoProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Yields the Intercom client object, which is passed as the third constructor argument.
   */
  private final Provider<Intercom> intercomClientProvider;

  private IntercomInterfaceFactory(Provider<SpInfoDao> spDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Intercom> intercomClientProvider) {
    this.spDaoProvider = spDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.intercomClientProvider = intercomClientProvider;
  }

  @Override
  public IntercomInterface get() {
    // Builds a new IntercomInterface on each call. The argument order must match newInstance: dao,
    // then scope, then client.
    return newInstance(spDaoProvider.get(), coroutineScopeProvider.get(), intercomClientProvider.get());
  }

  public static IntercomInterfaceFactory create(Provider<SpInfoDao> spDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Intercom> intercomClientProvider) {
    return new IntercomInterfaceFactory(spDaoProvider, coroutineScopeProvider, intercomClientProvider);
  }

  public static IntercomInterface newInstance(SpInfoDao spDao, CoroutineScope coroutineScope,
      Intercom intercomClient) {
    return new IntercomInterface(spDao, coroutineScope, intercomClient);
  }
}
