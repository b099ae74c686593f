/*
 * Hilt entry point installed in the fragment component. BaseSearchLeadsFragment.injectOnce casts
 * its generated component to this interface and calls inject to fill the fragment's fields.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = SearchLeadsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchLeadsFragmentComponent {
  void inject(SearchLeadsFragment searchLeadsFragment);
}
