/*
 * Fragment component entry point; FeedbackBottomSheetBase casts its component to this interface
 * and calls injectFeedbackBottomSheet to fill the sheet's injected members.
 */
package com.norrino.pros.survey.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = FeedbackBottomSheet.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FeedbackBottomSheetComponent {
    void injectFeedbackBottomSheet(FeedbackBottomSheet feedbackBottomSheet);
}
