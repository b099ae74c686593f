/*
 * Entry point installed in the ActivityComponent; casting that component to this interface and
 * calling injectMainActivity fills the injected members of a MainActivity.
 */
package com.norrino.pros.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@Instrumented
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
