/*
 * Interface only: implementers supply all behaviour for its three lifecycle calls.
 */
package com.norrino.pros.mvp;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface WebService {

    void refresh();

    void reset();

    void close();
}
