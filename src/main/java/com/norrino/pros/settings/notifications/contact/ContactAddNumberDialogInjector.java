/*
 * Declares the one injection method that the dialog's component exposes;
 * ContactAddNumberBaseDialog casts its component to this type and calls it once to fill the
 * dialog's injected members.
 */
package com.norrino.pros.settings.notifications.contact;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactAddNumberDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@Instrumented
public interface ContactAddNumberDialogInjector {
  void injectContactAddNumberDialog(ContactAddNumberDialog contactAddNumberDialog);
}
