package com.norrino.pros.settings.manageleadvolume;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ManageLeadFlowViewModelKeepFields {
  /**
   * This field's type keeps the view model class through shrinking, so the name-based key still
   * resolves.
   */
  @KeepFieldType
  static ManageLeadFlowViewModel keepFieldType;
  
  // Class name used as the lazy class key of the view model map.
  public static String lazyClassKeyName = "com.norrino.pros.settings.manageleadvolume.ManageLeadFlowViewModel";
}
