/*
 * Entry point that the view component implements so that BottomNavigationToolbarBase can cast its
 * component to this type and inject a toolbar view.
 */
package com.norrino.pros.baseactivities.view.bottomnav;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = BottomNavigationToolbar.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface BottomNavigationToolbarInjector {
  void injectBottomNavigationToolbar(BottomNavigationToolbar bottomNavigationToolbar);
}
