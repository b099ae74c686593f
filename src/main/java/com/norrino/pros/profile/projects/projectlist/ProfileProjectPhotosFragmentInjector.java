package com.norrino.pros.profile.projects.projectlist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

/**
 * Entry point used to inject {@link ProfileProjectPhotosFragment}.
 */
@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = ProfileProjectPhotosFragment.class
)
@e(
    value = c.class
)
@dagger.hilt.internal.e
public interface ProfileProjectPhotosFragmentInjector {
  /**
   * Injects the dependencies into the given fragment.
   */
  void injectProfileProjectPhotosFragment(ProfileProjectPhotosFragment object);
}
