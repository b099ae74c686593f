/*
 * Supplies the Boolean for ProfileCredentialsLicenseViewModel in the map qualified by
 * HiltViewModelMap.KeySet. Both get() and isEnabled defer to
 * ProfileCredentialsLicenseViewModelEnabledModule.provideEnabled, so the value is true.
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
public final class ProfileCredentialsLicenseViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from isEnabled is autoboxed to fit Factory<Boolean>.
    return isEnabled();
  }

  public static ProfileCredentialsLicenseViewModelKeySetFactory create() {
    // With no state to hold, one shared instance serves every caller. InstanceHolder creates it
    // lazily when that class is first initialized.
    return ProfileCredentialsLicenseViewModelKeySetFactory.InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileCredentialsLicenseViewModelModule.ProfileCredentialsLicenseViewModelEnabledModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ProfileCredentialsLicenseViewModelKeySetFactory INSTANCE = new ProfileCredentialsLicenseViewModelKeySetFactory();

    private InstanceHolder() {
    }
  }
}
