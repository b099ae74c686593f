/*
 * Entry point that the fragment component implements so the fragment base class can cast its
 * component to this type and inject ConfirmContactInfoAddNumberFragment.
 */
package com.norrino.pros.confirmcontactinfo.addnumber;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
  topLevelClass = ConfirmContactInfoAddNumberFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddNumberInjector {
  void injectFragment(ConfirmContactInfoAddNumberFragment confirmContactInfoAddNumberFragment);
}
