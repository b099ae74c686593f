package com.pelvatia.mobile.api.interceptor;

import okhttp3.Interceptor;

/**
 * Adds the session's auth token and the app's version to the mobile API's requests, and keeps the
 * token between calls.
 */
public interface ALInterceptor extends Interceptor {

    String getAuthToken();

    void setAuthToken(String token);

    void clearAuthToken();

    String getApplicationVersion();

    void clearApplicationVersion();
}
