/*
 * Supplies the Boolean entry that the view model key set holds for ManageLeadFlowViewModel, read
 * from the key module's provider method.
 */
package com.norrino.pros.settings.manageleadvolume;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ManageLeadFlowKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * With the holder idiom, the JVM creates the single instance only when getInstance first
     * touches InstanceHolder, and class initialization makes that thread-safe.
     */
    static final ManageLeadFlowKeySetProvider INSTANCE = new ManageLeadFlowKeySetProvider();

    private InstanceHolder() {}
  }
  
  public static ManageLeadFlowKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }
  
  public static boolean provideKeySetEntry() {
    return ManageLeadFlowViewModelModule.ManageLeadFlowViewModelKeyModule.provideIsManageLeadFlowKeyEnabled();
  }
  
  @Override
  public Boolean get() {
    // Boxes the primitive to meet the Factory<Boolean> contract; the value is fetched from the
    // module again on each call, not cached.
    return Boolean.valueOf(provideKeySetEntry());
  }
}
