/*
 * Hilt entry point installed in FragmentComponent. BaseConnectedNumbersBottomSheet casts its
 * component to this interface and calls inject on attach to fill the sheet's injected members.
 */
package com.norrino.pros.connectednumbers.add;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = ConnectedNumbersBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectedNumbersBottomSheetComponent {
  void inject(ConnectedNumbersBottomSheet connectedNumbersBottomSheet);
}
