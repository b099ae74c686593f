/*
 * Runs the message sync off the main thread. doSyncAppMessageList enqueues work for this
 * JobIntentService under a fixed job id, and onHandleWork runs AppMessageFetchLogic with the
 * AppMessageManager singleton, which must already be initialized.
 */
package com.norrino.library.appmessaging;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AppMessageFetchService extends JobIntentService {

    public static void doSyncAppMessageList(Context context) {
        enqueueWork(context, AppMessageFetchService.class, 10000002,
                new Intent(context, AppMessageFetchService.class));
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        new AppMessageFetchLogic(this, AppMessageManager.getInstance()).syncAppMessageList();
    }

}
