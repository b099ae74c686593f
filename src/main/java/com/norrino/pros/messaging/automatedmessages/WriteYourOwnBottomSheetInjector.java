/*
 * Hilt entry point installed in the fragment component. The generated component implements it, so
 * a LeadsAutomationsWriteYourOwnBottomSheet can be injected by calling inject with it.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = LeadsAutomationsWriteYourOwnBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WriteYourOwnBottomSheetInjector {
    void inject(LeadsAutomationsWriteYourOwnBottomSheet bottomSheet);
}
