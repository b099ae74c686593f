/*
 * Fetches the content behind a form-link URL and reports the result to one registered listener.
 * fetchContentForFormLinkURL builds a GET request map and passes it to the inherited send. The
 * reply arrives in onResponse, and notifyCompletionListener hands it to the listener together with
 * the response's extra value as the click URL.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

@Instrumented
class PIOFormLinkContentRequestManager extends PIORequestManager {
    /**
     * Only one listener is held; each registration replaces the previous one.
     */
    private PIOFormLinkCompletionListener mCompletionListener;
    private boolean mRequestInProgress;
    private String mResponseData;
    public PIOFormLinkContentRequestManager(){
    }
    @Override
    public void onResponse(PIOInternalResponse response) {
        PIOLogger.d("PIOFCRM oR FormLink response ::" + response.getResponse());
        mRequestInProgress = false;
        // The response's extra value is passed to the listener as the click URL on both success
        // and failure.
        String clickURL = response.getExtra();
        // Only HTTP 200 and 202 are successes; the body is also kept in mResponseData.
        if (response.getResponseCode() == HttpURLConnection.HTTP_OK || response.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
            PIOLogger.d("PIOIAMReqM oS IAM Received Successfully");
            mResponseData = response.getResponse();
            notifyCompletionListener(true,  mResponseData, null, clickURL);
        } else {
            PIOLogger.v("PIOIAMReqM oF " + response.getResponse());
            notifyCompletionListener(false, null, response.getResponse(), clickURL);
        }
    }
    @Override
    public void onConnectivityChanged(boolean isNetworkAvailable) {
    }

    /**
     * Register completion listener
     *
     * @param listener form link completion listener
     */
    public void registerCompletionListener(PIOFormLinkCompletionListener listener) {
        this.mCompletionListener = listener;
    }
    /**
     * Notifies the registered completion listener of the request result
     */
    private void notifyCompletionListener(boolean isSuccess, String responseData, String errorMessage, String extra) {
            if (mCompletionListener != null) {
                // Listeners get a new response object whose only field is the body text or error
                // message, not the original status code.
                PIOInternalResponse pioInAppHttpResponse = new PIOInternalResponse();
                pioInAppHttpResponse.setResponse(isSuccess ? responseData : errorMessage);
                if (isSuccess) {
                    mCompletionListener.onSuccess(pioInAppHttpResponse, extra);
                } else {
                    mCompletionListener.onFailure(pioInAppHttpResponse, extra);
                }
            }
    }

    @Override
    public String getRequestUrl() {
        // No fixed endpoint; each request supplies its own URL through the httpRequestUrl key.
        return null;
    }

    public  synchronized void fetchContentForFormLinkURL(String url, String extra) {
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("httpRequestUrl", url);
            requestParams.put("httpRequestType", "GET");
            // The extra value travels with the request so that it can be read back from the
            // response.
            requestParams.put("httpRequestExtraData", extra);
            send(requestParams);
        } else {
            // A null or empty URL fails at once with a fixed message, and nothing is sent.
            notifyCompletionListener(false, null, "Form link is invalid", extra);
        }
    }

}
