/*
 * This is a Hilt entry point in FragmentComponent. injectIfNeeded casts the fragment component to
 * this interface and calls inject to fill the dialog's injected members.
 */
package com.norrino.pros.messaging.quickmessage.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = QuickMessageBottomSheetDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface QuickMessageBottomSheetDialogInjector {
    void inject(QuickMessageBottomSheetDialog dialog);
}
