/*
 * Called by CheckableLinearLayout with the new state whenever that state changes.
 */
package com.norrino.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CheckableListener {
	public void onChecked(boolean checked);
}
