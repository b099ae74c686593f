/*
 * An otherwise empty Activity that tells the ApplicationStateMonitor singleton when it starts and
 * stops, each call made after the matching super call. It keeps the Trace passed to _nr_setTrace
 * in a public field.
 */
package com.norrino.library;

import android.app.Activity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class DummyActivity extends Activity implements TraceFieldInterface {

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
