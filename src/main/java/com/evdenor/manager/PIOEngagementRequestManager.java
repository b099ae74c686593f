/*
 * Sends engagement and conversion tracking requests and passes each response on to registered
 * listeners. A single shared instance is created by the first getInstance call. sendRequest picks
 * the URL for the request type, rewrites the caller's map for conversion requests and hands it to
 * the inherited send. Responses come back through onResponse, which calls every listener in turn.
 */
package com.evdenor.manager;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Instrumented
class PIOEngagementRequestManager extends PIORequestManager {
	
    /**
     * Created lazily by getInstance. After that, the Context passed to later getInstance calls is
     * ignored.
     */
    private static PIOEngagementRequestManager INSTANCE;
    private List<PIORequestCompletionListener> mCompletionListeners;
	
	//Singleton class. private constructor to prevent instantiation
	private PIOEngagementRequestManager(Context context) {
		// The base class is set up before the listener list exists, so the instance has its
		// request context before any listener can be registered.
		super.init(context);

        if(mCompletionListeners == null)
            mCompletionListeners = new CopyOnWriteArrayList<PIORequestCompletionListener>();

	}
	
	public static PIOEngagementRequestManager getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new PIOEngagementRequestManager(context);
		}
		return INSTANCE;
	}
	
    private String getRequestUrl(EvdeNorHttpRequestType requestType) {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(requestType);
    }
	
	@Override
	public String getRequestUrl() {
		String requestUrl = getRequestUrl(EvdeNorHttpRequestType.TYPE_ENGAGEMENT);
		return requestUrl;
	}

    /**
     * Null responses are dropped. Every listener receives every response, whatever request type
     * produced it.
     */
    @Override
    public void onResponse(PIOInternalResponse response) {
        if(response != null) {
            PIOLogger.d("[PIOEngagement] Response received for engagement - Response: "+response.getResponse());
            if (mCompletionListeners != null) {
                for(PIORequestCompletionListener listener : mCompletionListeners){
                    // Only HTTP 200 and 202 count as success. Any other code, for example 204 or
                    // 500, goes to onFailure.
                    if (response.getResponseCode() == HttpURLConnection.HTTP_OK || response.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                        PIOLogger.v("PIOEngReqM oS " + response.getResponse());
                        listener.onSuccess(response);
                    } else {
                        PIOLogger.v("PIOEngReqM oF " + response.getResponse());
                        PIOLogger.d("[PIOEngagement] Engagement Not Reported. Error: "+response.getResponse());
                        listener.onFailure(response);
                    }
                }
            }
        }
    }
    @Override
    public void onConnectivityChanged(boolean isNetworkAvailable) {
    }
    /**
     * Registers a completion listener to be called when a request sent.
     * @param listener - callback listener
     */
    public void registerCompletionListener(PIORequestCompletionListener listener) {
        if(mCompletionListeners == null) {
            PIOLogger.v("PIOEngReqM rCL call init first");
            return;
        }

        // Uses equals, so registering the same listener twice still gives one callback per
        // response.
        if (!mCompletionListeners.contains(listener)) {
            mCompletionListeners.add(listener);
        }
    }
    /**
     * Sends request to the API endpoint configured for sending events
     * @param requestPayload - request parameters in key-value pairs
     */
    public void sendRequest(Map<String, String> requestPayload, EvdeNorHttpRequestType requestType) {
        // Nothing is sent, and no listener is called, when the payload map is missing.
        if (requestPayload == null) {
            PIOLogger.v("PIOEngReqM sR request params unavailable");
            return;
        }
        String url = getRequestUrl(requestType);
        // These keys are written into the caller's own map, so the caller sees the changes after
        // the call.
        requestPayload.put("httpRequestContentType", "application/x-www-form-urlencoded");
        requestPayload.put("httpRequestType", "POST");
        String payload = "";
        // Conversion requests carry the payload in the query string
        if(requestType == EvdeNorHttpRequestType.TYPE_EMAIL_CONVERSION){
            payload = requestPayload.get("payload");
            url += "?" + payload;
            requestPayload.remove("payload");
            requestPayload.put("httpRequestType", "GET");
        }else if(requestType == EvdeNorHttpRequestType.TYPE_PUSH_CONVERSION){
            payload = requestPayload.remove("payload");
            url += "?" + payload;
            requestPayload.remove("httpRequestContentType");
        }else {
            // Other request types keep "payload" in the map, and the URL stays unchanged.
            payload = requestPayload.get("payload");
        }
        requestPayload.put("httpRequestUrl", url);
        PIOLogger.d("[PIOEngagement] Engagement tracking URL: "+url+", parameters: "+ payload);
        send(requestPayload);
    }
}
