/*
 * Declares a presenter contract that adds showNudge and dismissNudge, both taking no arguments and
 * returning nothing, on top of WebService.
 */
package com.norrino.pros.leads.view.presenter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.mvp.WebService;

@Instrumented
public interface LeadsPresenter extends WebService {
    void showNudge();
    void dismissNudge();
}
