/*
 * Hilt entry point installed in the activity component: the component for LogOutActivity
 * implements injectActivity, which fills that activity's injected members when called.
 */
package com.norrino.pros.logout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = LogOutActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LogOutActivityComponent {
    void injectActivity(LogOutActivity logOutActivity);
}
