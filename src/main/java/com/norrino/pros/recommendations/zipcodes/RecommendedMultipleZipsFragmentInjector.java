/*
 * Declares the entry point the fragment component implements so the recommended-zips dialog
 * fragment can receive its injected members.
 */
package com.norrino.pros.recommendations.zipcodes;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = RecommendedMultipleZipsFullScreenDialogFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RecommendedMultipleZipsFragmentInjector {
  /**
   * BaseDialogFragment.inject() casts its generated component to this interface and calls this
   * once per fragment, guarded by its injected flag.
   */
  void injectFragment(RecommendedMultipleZipsFullScreenDialogFragment fragment);
}
