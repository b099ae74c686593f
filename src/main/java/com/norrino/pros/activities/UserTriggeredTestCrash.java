/*
 * An unchecked exception type with no members beyond a fixed serialVersionUID.
 */
package com.norrino.pros.activities;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class UserTriggeredTestCrash extends RuntimeException{


	private static final long serialVersionUID = -5847553549059181906L;

}
