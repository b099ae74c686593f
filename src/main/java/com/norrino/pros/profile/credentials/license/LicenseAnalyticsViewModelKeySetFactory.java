/*
 * Supplies the Boolean entry for b1 in the map qualified by HiltViewModelMap.KeySet. get() and
 * isEnabled both defer to LicenseAnalyticsViewModelEnabledModule.provideEnabled, which returns
 * true.
 */
package com.norrino.pros.profile.credentials.license;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LicenseAnalyticsViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of isEnabled is autoboxed to satisfy the Factory<Boolean> contract.
    return isEnabled();
  }

  public static LicenseAnalyticsViewModelKeySetFactory create() {
    // The factory holds no state, so every caller shares one instance. InstanceHolder creates it
    // when that class is first initialized.
    return LicenseAnalyticsViewModelKeySetFactory.InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return LicenseAnalyticsViewModelModule.LicenseAnalyticsViewModelEnabledModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final LicenseAnalyticsViewModelKeySetFactory INSTANCE = new LicenseAnalyticsViewModelKeySetFactory();

    private InstanceHolder() {
    }
  }
}
