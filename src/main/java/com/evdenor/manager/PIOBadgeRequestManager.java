/*
 * Sends the badge count to the server as a POST request and reports the HTTP outcome to one
 * registered PIOCompletionListener. sendRequest builds the parameter map from the composed badging
 * URL and passes it to the inherited send. The result comes back through onResponse, which maps
 * status 200 to onSuccess and any other status to onFailure. In both cases the listener receives
 * the response body.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class PIOBadgeRequestManager extends PIORequestManager
{
    /**
     * Holds a single listener. Registering again replaces it, and while it is null, results are
     * dropped.
     */
    PIOCompletionListener mCompletionListener;
    
    private void notifyCompletionListener(boolean isSuccess, String successResponse, String errorResponse)
    {
        if (this.mCompletionListener != null)
        {
            if (isSuccess)
            {
                this.mCompletionListener.onSuccess(successResponse);
            }
            else
            {
                this.mCompletionListener.onFailure(errorResponse);
            }
        }
    }
    
    /**
     * @return : url
     */
    @Override
    public String getRequestUrl()
    {
        // mContext is inherited from PIORequestManager, so init must have supplied it before this
        // is called.
        return PIOConfigurationManager.INSTANCE
            .composeMsgCenterBadgingUrl(mContext, EvdeNorHttpRequestType.TYPE_MSG_CENTER_BADGE);
    }
    
    @Override
    public void onConnectivityChanged(boolean isLive)
    {
    
    }
    
    @Override
    public void onResponse(final PIOInternalResponse internalResponse)
    {
        final int responseCode = internalResponse.getResponseCode();
        
        // Only exactly 200 counts as success, so 201 or 204 go to onFailure.
        if (responseCode == HttpURLConnection.HTTP_OK)
        {
            notifyCompletionListener(true, internalResponse.getResponse(), null);
        }
        else
        {
            notifyCompletionListener(false, null, internalResponse.getResponse());
        }
    }
    
    public void registerCompletionListener(final PIOCompletionListener listener)
    {
        this.mCompletionListener = listener;
    }
    
    /**
     * @param : badgeCount badge count to send to the server
     */
    public void sendRequest(int badgeCount)
    {
        String requestUrl = getRequestUrl();
        
        PIOLogger.d("PIORRM sR url ::" + requestUrl);
        
        // When the composed URL is null or empty, no request is sent and the listener is never
        // called.
        if (!TextUtils.isEmpty(requestUrl))
        {
            // The count is joined with "&" rather than "?". For example, a count of 5 adds
            // "&badgeCount=5".
            requestUrl += "&badgeCount=" + badgeCount;
            
            PIOLogger.i("PIOBRM requestUrl ::" + requestUrl);
            Map<String, String> requestParams = new HashMap<String, String>();
            
            requestParams.put("httpRequestUrl", requestUrl);
            requestParams.put("httpRequestHeaderAccept", "application/json");
            requestParams.put("httpRequestType", "POST");
            
            send(requestParams);
        }
    }
}
