/*
 * Entry point in the fragment component with one method that injects a
 * LeadsAutomationsTemplateChooserBottomSheet. Its members injector sets only the data store field.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = LeadsAutomationsTemplateChooserBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LeadsAutomationsTemplateChooserBottomSheetInjector {
  void injectLeadsAutomationsTemplateChooserBottomSheet(LeadsAutomationsTemplateChooserBottomSheet bottomSheet);
}
