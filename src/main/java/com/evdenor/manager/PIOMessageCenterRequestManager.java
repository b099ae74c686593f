/*
 * Sends message-center HTTP requests through the inherited send method and turns each result into
 * a completion-listener callback. fetchMessagesForMessageCenter stores the center name, lets
 * getRequestUrl build the URL from it and issues a GET. fetchRichContentForMessage issues a GET to
 * a given form link, and trackMCEngagement posts to a URL chosen by the engagement type. Results
 * arrive in onResponse, which clears the in-progress flag and reports success for status 200 or
 * 202 and failure otherwise. A listener must be registered through registerCompletionListener
 * first; without one, results and errors are dropped.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@Instrumented
final class PIOMessageCenterRequestManager extends PIORequestManager {

    private PIORequestCompletionListener mCompletionListener;
    /**
     * Set when a message fetch is sent and cleared by onResponse. While it is set, further message
     * fetches are dropped.
     */
    private boolean mRequestInProgress;

    private String mMessageCenterName;
    /**
     * Body of the most recent successful response.
     */
    private String mResponseData;

    public PIOMessageCenterRequestManager() {

    }

    /**
     * Packs the outcome into a PIOInternalResponse whose response field carries the body on
     * success and the error text on failure. Its status code is left at 0. The method does nothing
     * when no listener is registered.
     */
    private void notifyCompletionListener(boolean isSucess, String responseString, String error,
                                          String contentType, String extra) {

        if (mCompletionListener != null) {
            PIOInternalResponse response = new PIOInternalResponse();

            response.setResponse(isSucess ? responseString : error);
            response.setContentType(contentType);
            response.setExtra(extra);

            if (isSucess) {
                mCompletionListener.onSuccess(response);
            } else {
                mCompletionListener.onFailure(response);
            }
        }
    }

    public void fetchMessagesForMessageCenter(String messageCenterName) {

        boolean isSdkConfigured = true;

        // A fetch issued while another is pending is dropped with only a log line and no listener
        // callback.
        if (mRequestInProgress) {
            PIOLogger.v("PIOMCReqM fMFMC Request already in progress... ignoring the new request");

            isSdkConfigured = false;
        }

        if (!isSdkConfigured) {
            PIOLogger.d("[PIOMessageCenter] Not fetching messages. Error: Previous request is in progress or SDK is not configured with APIKey and AccountToken.");

            return;
        }

        // Stored before getRequestUrl runs, because that method reads it to append the center name
        // to the URL.
        this.mMessageCenterName = messageCenterName;

        String messageCenterUrl = getRequestUrl();

        PIOLogger.v("PIOMCRM fMFCM Request Url ::" + messageCenterUrl);

        boolean isUrlNil = false;

        if(TextUtils.isEmpty(messageCenterUrl)){
            isUrlNil = true;
        }

        // The in-progress flag is set only when a request is actually sent, so an empty URL never
        // blocks later fetches.
        if (!isUrlNil) {

            mRequestInProgress = true;

            PIOLogger.d(" [PIOMessageCenter] Fetch messages for MessageCenter: " + messageCenterName + ", Requested URL: " + messageCenterUrl);

            Map<String, String> requestData = new HashMap<>();

            requestData.put("httpRequestUrl", messageCenterUrl);
            requestData.put("httpRequestHeaderAccept", "application/json");
            requestData.put("httpRequestType", "GET");

            // The API key travels as the request's extra data.
            requestData.put("httpRequestExtraData", PIOConfigurationManager.INSTANCE.getApiKey());

            send(requestData);

        } else {

            notifyCompletionListener(false,
                    null,
                    "Message Center not supported",
                    null,
                    null);

            PIOLogger.d("[PIOMessageCenter] Unable to create URL for MessageCenter: " + messageCenterName);
        }
    }

    /**
     * Does not check or set the in-progress flag, so it can run alongside a message fetch. The
     * message id travels as extra data. An empty link fails at once through the listener.
     */
    public void fetchRichContentForMessage(String messageId, String formLinkUrl) {

        if (!TextUtils.isEmpty(formLinkUrl)) {

            PIOLogger.d("[PIOMessageCenter] Fetch rich content for  message, formlink URL: " + formLinkUrl);

            Map<String, String> requestData = new HashMap<>();

            requestData.put("httpRequestUrl", formLinkUrl);
            requestData.put("httpRequestType", "GET");
            requestData.put("httpRequestExtraData", messageId);

            send(requestData);

        } else {
            PIOLogger.d("[PIOMessageCenter] Formlink URL not available to fetch the content");

            notifyCompletionListener(false, null, "Form link is invalid", null, null);
        }
    }

    @Override
    public String getRequestUrl() {
        // mContext is inherited from the base class.
        String baseUrl =  PIOConfigurationManager.INSTANCE.composeMessageCenterUrl(mContext, EvdeNorHttpRequestType.TYPE_MESSAGE_CENTER);

        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }

        try {
            // The center name is URL-encoded as UTF-8 and appended; for example, the name Inbox
            // Main is appended as Inbox+Main. An empty name adds nothing, and an encoding failure
            // returns the bare base URL.
            return baseUrl + (TextUtils.isEmpty(mMessageCenterName) ? "" : URLEncoder.encode(mMessageCenterName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            PIOLogger.d("PIOMCReqM gRU error: " + e.getMessage());
        }

        return baseUrl;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Connectivity changes have no effect on this manager.
     */
    @Override
    public void onConnectivityChanged(boolean status) {

    }

    @Override
    public void onResponse(PIOInternalResponse response) {

        // A null response is ignored.
        if (response != null) {

            mRequestInProgress = false; //To start the next request.

            // Only 200 OK and 202 Accepted count as success. Any other code, including other 2xx
            // codes, is reported as a failure with the response body as the error text.
            if (response.getResponseCode() == HttpURLConnection.HTTP_OK || response.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {

                PIOLogger.d("PIOMCReqM oS MC Received Successfully");

                mResponseData = response.getResponse();

                notifyCompletionListener(true,
                        mResponseData,
                        null,
                        response.getContentType(),
                        response.getExtra());

            } else {
                PIOLogger.v("PIOMCReqM oF " + response.getResponse());

                notifyCompletionListener(false,
                        null,
                        response.getResponse(),
                        response.getContentType(),
                        response.getExtra());
            }
        }

    }

    public void registerCompletionListener(PIORequestCompletionListener completionListener) {

        this.mCompletionListener = completionListener;
    }

    /**
     * The caller's map is changed in place: the URL and the POST type are added to it before
     * sending. If no URL is configured for the type, nothing is sent and the map is left as given.
     */
    public void trackMCEngagement(PIOMCEngagementType type, Map<String, String> requestData) {

        String trackingURL = "";

        switch (type) {
            case MSG_OPEN: {
                trackingURL = PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_MC_OPEN_EVENT);
                break;
            }

            case MSG_DISPLAY: {
                trackingURL = PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_MC_DISPLAY_EVENT);
                break;
            }

            default:
                break;

        }

        if (TextUtils.isEmpty(trackingURL)) {
            PIOLogger.d("[PIOMessageCenter] MessageCenter engagement not tracked, requested URL or payload is nil. URL: %s Payload: %s", trackingURL, PIOCommonUtils.mapToUrlQueryString(requestData, true));

            return;
        }

        PIOLogger.d("[PIOMessageCenter] MessageCenter engagement tracking URL: " + trackingURL);

        requestData.put("httpRequestUrl", trackingURL);
        requestData.put("httpRequestType", "POST");

        send(requestData);
    }

}
