/*
 * Declares the Hilt entry point, installed in the fragment component, that injects an
 * EmailPreviewBottomSheet. HiltBottomSheetDialogFragment casts its component to this interface and
 * calls inject on its first attach.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = EmailPreviewBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailPreviewBottomSheetInjector {
  void inject(EmailPreviewBottomSheet emailPreviewBottomSheet);
}
