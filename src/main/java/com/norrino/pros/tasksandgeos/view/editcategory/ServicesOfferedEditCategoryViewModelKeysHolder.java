package com.norrino.pros.tasksandgeos.view.editcategory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class ServicesOfferedEditCategoryViewModelKeysHolder {
  // Holds the view model type and its class name for the lazy class key.
  @KeepFieldType
  static ServicesOfferedEditCategoryViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because it stands for the class in the
   * lazy key.
   */
  public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryViewModel";
}
