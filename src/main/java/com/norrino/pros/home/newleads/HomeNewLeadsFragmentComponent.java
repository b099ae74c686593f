/*
 * Entry point in the fragment component; HomeNewLeadsFragmentBase.inject() casts the component to
 * this interface and calls the method to populate the fragment's injected members.
 */
package com.norrino.pros.home.newleads;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = HomeNewLeadsFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeNewLeadsFragmentComponent {
  void injectHomeNewLeadsFragment(HomeNewLeadsFragment homeNewLeadsFragment);
}
