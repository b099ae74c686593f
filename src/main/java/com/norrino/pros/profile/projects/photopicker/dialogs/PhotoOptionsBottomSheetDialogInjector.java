package com.norrino.pros.profile.projects.photopicker.dialogs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

/**
 * Entry point used to inject {@link PhotoOptionsBottomSheetDialog}.
 */
@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = PhotoOptionsBottomSheetDialog.class
)
@e(
    value = c.class
)
@dagger.hilt.internal.e
public interface PhotoOptionsBottomSheetDialogInjector {
  /**
   * Injects the dependencies into the given dialog.
   */
  void injectPhotoOptionsBottomSheetDialog(PhotoOptionsBottomSheetDialog object);
}
