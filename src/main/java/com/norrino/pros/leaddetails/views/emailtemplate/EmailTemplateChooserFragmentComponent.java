/*
 * Declares the entry point, installed in Hilt's fragment component, that injects
 * EmailTemplateChooserFragment; EmailTemplateChooserInjectableFragment casts its component to this
 * type and calls inject at most once per fragment instance.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailTemplateChooserFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface EmailTemplateChooserFragmentComponent {
  void inject(EmailTemplateChooserFragment emailTemplateChooserFragment);
}
