/*
 * Entry point installed in the fragment component: the fragment base casts its component to this
 * type and calls its one method to inject the fragment's members.
 */
package com.norrino.pros.profile.projects.category;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ProjectCategoryFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProjectCategoryFragmentComponent {
    void injectProjectCategoryFragment(ProjectCategoryFragment projectCategoryFragment);
}
