/*
 * Holds EditPhotoViewModel's fully qualified name as a lazy class key, with a typed field so the
 * class stays referenced alongside that string.
 */
package com.norrino.pros.profile.projects.editphoto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class EditPhotoViewModelKeyHolder {
  public EditPhotoViewModelKeyHolder() {
  }

  public static String lazyClassKeyName = "com.norrino.pros.profile.projects.editphoto.EditPhotoViewModel";

  @KeepFieldType
  static EditPhotoViewModel keepFieldType;

}
