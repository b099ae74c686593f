/*
 * Keeps PhotoPickerViewModel referenced both by name and by type, pairing the class-name string
 * used as a lazy map key with a field of that type.
 */
package com.norrino.pros.profile.projects.photopicker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class PhotoPickerViewModelKeepAlive {
  public PhotoPickerViewModelKeepAlive() {
  }

  public static String lazyClassKeyName = "com.norrino.pros.profile.projects.photopicker.PhotoPickerViewModel";

  @KeepFieldType
  static PhotoPickerViewModel keepFieldType;

}
