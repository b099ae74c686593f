/*
 * Declares the entry point, installed in FragmentComponent, that injects a
 * TemplateMessageBottomSheetDialog; injectIfNeeded casts the fragment component to this type to
 * call injectDialog.
 */
package com.norrino.pros.messaging.template.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TemplateMessageBottomSheetDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface TemplateMessageBottomSheetDialogInjector {
  void injectDialog(TemplateMessageBottomSheetDialog dialog);
}
