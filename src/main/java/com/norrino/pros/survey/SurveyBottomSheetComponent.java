/*
 * Entry point in the fragment component; SurveyBottomSheetBase casts its component to this type
 * and calls injectSurveyBottomSheet to fill the sheet's injected members.
 */
package com.norrino.pros.survey;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = SurveyBottomSheet.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SurveyBottomSheetComponent {
    void injectSurveyBottomSheet(SurveyBottomSheet surveyBottomSheet);
}
