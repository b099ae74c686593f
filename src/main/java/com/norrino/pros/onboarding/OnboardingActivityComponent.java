/*
 * Hilt entry point installed in the activity component; its one method injects an
 * OnboardingActivity's members, and OriginatingElement ties it to that activity.
 */
package com.norrino.pros.onboarding;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
		topLevelClass = OnboardingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OnboardingActivityComponent {
	void injectActivity(OnboardingActivity activity);
}
