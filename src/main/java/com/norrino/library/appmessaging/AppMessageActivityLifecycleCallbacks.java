/*
 * Shows pending app messages whenever an activity resumes. It asks the AppMessageManager singleton
 * for the next unread message for the current app version and, if there is one, shows it as a
 * dialog built by AppMessageFacade with the alert dialog theme. Activities that implement
 * DoNotShowAppMessagesActivity are skipped. When there is no message and the toast option is on, a
 * toast says so once. The other lifecycle callbacks do nothing.
 */
package com.norrino.library.appmessaging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.R;
import com.norrino.library.webservice.appmessage.AppMessageFacade;
import com.norrino.library.webservice.appmessage.Message;

import timber.log.Timber;

@Instrumented
public class AppMessageActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set after the no-messages toast is shown, so it appears at most once for the life of this
     * callbacks object rather than on every resume.
     */
    boolean noMessageToastShown = false;

    boolean showToastIfNoMessages;

    public AppMessageActivityLifecycleCallbacks(boolean showToastIfNoMessages) {
        this.showToastIfNoMessages = showToastIfNoMessages;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs before the exemption check, so getInstance still throws IllegalStateException
        // for exempt activities if init was never called.
        Message message = AppMessageManager.getInstance().getNextMessageToShow();
        // Activities marked as exempt never show app messages
        if (activity instanceof DoNotShowAppMessagesActivity) {
            Timber.d("Skipping showing app messages for activity: %s", activity.getComponentName() );
            return;
        }

        if (message != null) {
            Dialog dialog = AppMessageFacade.createAppMessageDialog(new ContextThemeWrapper(activity, R.style.AppCompatAlertDialogStyle), message);
            // createAppMessageDialog may return null, and then nothing is shown for this resume.
            if (dialog != null) {
                dialog.show();
            }
        } else if (showToastIfNoMessages && !noMessageToastShown) {
            Toast.makeText(activity, "No app messages found", Toast.LENGTH_SHORT).show();
            noMessageToastShown = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
