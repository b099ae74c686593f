/*
 * Supplies DeviceInfo objects, which need no dependencies. One shared factory from getInstance
 * serves all callers, and each get builds a new DeviceInfo.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  @Override
  public DeviceInfo get() {
    return newInstance();
  }

  public static DeviceInfoFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfo newInstance() {
    return new DeviceInfo();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    private InstanceHolder() {}
  }
}
