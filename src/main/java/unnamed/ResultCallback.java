/*
 * Callback that reports an outcome, either a success string or an exception through onException or
 * onFailure.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ResultCallback {
    void onException(Exception e);

    void onFailure(Exception exc);

    void onSuccess(String result);
}
