/*
 * Hilt entry point installed in the fragment component. Hilt_SearchTaskFragment casts its
 * generated component to this type and calls injectSearchTaskFragment to fill the fragment's
 * injected fields.
 */
package com.norrino.pros.creditreport.searchtask;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchTaskFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Instrumented
public interface SearchTaskFragment_GeneratedInjector {
  void injectSearchTaskFragment(SearchTaskFragment searchTaskFragment);
}
