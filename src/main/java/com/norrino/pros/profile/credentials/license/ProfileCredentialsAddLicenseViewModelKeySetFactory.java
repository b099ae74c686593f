/*
 * Supplies the Boolean that marks ProfileCredentialsAddLicenseViewModel in the map qualified by
 * HiltViewModelMap.KeySet. Both get() and isEnabled defer to
 * ProfileCredentialsAddLicenseViewModelEnabledModule.provideEnabled, so the result is true.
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
public final class ProfileCredentialsAddLicenseViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // isEnabled returns a primitive, which is boxed here to meet the Factory<Boolean> signature.
    return isEnabled();
  }

  public static ProfileCredentialsAddLicenseViewModelKeySetFactory create() {
    // The factory holds no fields, so one shared instance is enough. InstanceHolder's static
    // initializer builds it the first time that class is used.
    return ProfileCredentialsAddLicenseViewModelKeySetFactory.InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileCredentialsAddLicenseViewModelModule.ProfileCredentialsAddLicenseViewModelEnabledModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ProfileCredentialsAddLicenseViewModelKeySetFactory INSTANCE = new ProfileCredentialsAddLicenseViewModelKeySetFactory();

    private InstanceHolder() {
    }
  }
}
