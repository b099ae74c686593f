/*
 * Downloads the app message list from the web service and stores it through AppMessageManager. The
 * service comes from an AppMessageServiceFactory, which can be swapped through the setter. It is
 * queried with the manager's app name, app version and last read message id. Before saving, each
 * fetched message is stamped with the current app version, which getNextMessageToShow later
 * requires to match.
 */
package com.norrino.library.appmessaging;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyWebservice;
import com.norrino.library.webservice.appmessage.AppMessage;
import com.norrino.library.webservice.appmessage.AppMessageList;
import com.norrino.library.webservice.appmessage.AppMessageServiceFactory;

import retrofit.RetrofitError;

import timber.log.Timber;

@Instrumented
public class AppMessageFetchLogic {

    private AppMessageServiceFactory appMessageServiceFactory;
    private Context context;
    private AppMessageManager appMessageManager;

    private AppPropertyWebservice appPropertyWebservice;

    public AppMessageFetchLogic(Context context, AppMessageManager appMessageManager) {
        this.context = context;
        this.appMessageManager = appMessageManager;
    }

    /**
     * With no factory injected, a new one is built on every call and is not stored.
     */
    public AppMessageServiceFactory getAppMessageServiceFactory() {
        return this.appMessageServiceFactory == null
                ? new AppMessageServiceFactory() : this.appMessageServiceFactory;
    }

    public void setAppMessageServiceFactory(AppMessageServiceFactory appMessageServiceFactory) {
        this.appMessageServiceFactory = appMessageServiceFactory;
    }

    public void syncAppMessageList() {
        AppMessageList appMessageList;
        try {
            appMessageList = this.getAppMessageServiceFactory()
                    .createAppMessageService(context, 2)
                    .getAppMessages(appMessageManager.getAppName(),
                    appMessageManager.getAppVersion(), appMessageManager.getLastAppMessageReadId());
            for (AppMessage appMessage : appMessageList.getMessage()) {
                appMessage.setFetchedAppVersion(appMessageManager.getAppVersion());
            }
            appMessageManager.saveAppMessageList(appMessageList);

        } catch (RetrofitError e) {
            Timber.i(e.toString());
            // A 304 is handled by saving an empty list, which replaces any messages stored before.
            // Any other Retrofit error is only logged and leaves the stored list unchanged.
            if (e.getResponse() != null && e.getResponse().getStatus() == 304) {
                //if response is successful but we essentially get nothing back just create a new empty AppMessageList
                appMessageList = new AppMessageList();
                appMessageManager.saveAppMessageList(appMessageList);
            } else {
                Timber.e(e, "RetrofitError in runRestRequest");
            }
        } catch (RuntimeException e) {
                // Any other runtime failure is logged and swallowed, and the stored list stays as
                // it was.
                Timber.e(e, "RuntimeException in runRestRequest");
        }
    }
}
