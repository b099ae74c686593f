/*
 * Hilt entry point installed in FragmentComponent. NoAccessBaseBottomSheet casts the generated
 * component to this interface and calls inject to fill the fragment's fields.
 */
package com.norrino.pros.settings.team.noaccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = NoAccessFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface NoAccessFragmentComponent {
  void inject(NoAccessFragment fragment);
}
