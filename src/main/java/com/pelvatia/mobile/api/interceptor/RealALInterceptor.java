/*
 * Adds auth and app headers to every outgoing OkHttp request, keeping the auth token in a field
 * and in private SharedPreferences so it survives restarts. The constructor loads the saved token
 * and fixes the User-Agent; setAuthToken and clearAuthToken update field and storage together, and
 * intercept reads the current token and version on each request, while the version is kept only in
 * memory.
 */
package com.pelvatia.mobile.api.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatia.mobile.api.gateway.util.Strings;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link ALInterceptor} implementation that keeps the Auth Token in SharedPreferences.
 */
public class RealALInterceptor implements ALInterceptor {
    private static final String TAMPA_API_SHARED_PREFS_NAME = "tampa_api_shared_preferences";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String HTTP_AGENT = "http.agent";
    private final SharedPreferences preferences;
    private String token;
    private String version;
    private final String userAgent;

    public RealALInterceptor(Context context, AppName appName, String appVersion) {
        preferences = context.getSharedPreferences(TAMPA_API_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // The default is empty, and setAuthToken stores only trimmed non-null values, so this
        // field is never null.
        token = preferences.getString(AUTH_TOKEN, "");
        version = appVersion;
        // For example, MEMBER with version 1.2 and a system agent of Dalvik/2.1.0 gives "Angie's
        // List/1.2 (Dalvik/2.1.0)"; if the property is unset, the text null is inserted.
        userAgent = appName.toString() + "/" + appVersion + " (" + System.getProperty(HTTP_AGENT) + ")";
    }

    private static String trimToEmpty(String val) {
        return val == null ? "" : val.trim();
    }

    @Override
    public String getAuthToken() {
        return token;
    }

    @Override
    public void setAuthToken(final String token) {
        String trimmedToken = trimToEmpty(token);
        // Comparing the trimmed value skips the preferences write when nothing changed; for
        // example, setting " abc " while abc is held does nothing.
        if(!trimmedToken.equals(this.token)) {
            this.token = trimmedToken;
            preferences.edit().putString(AUTH_TOKEN, trimmedToken).apply();
        }
    }

    @Override
    public void clearAuthToken() {
        setAuthToken("");
    }

    @Override
    public void clearApplicationVersion() {
        this.version = "";
    }

    @Override
    public String getApplicationVersion() {
        return version;
    }

    /**
     * Header: "X-AL-API-AuthToken" : Auth key for the API requests
     * Header: "User-Agent" : <<AppName>> / <<Release Number>> (<<Android Version>>)
     *
     * Example Value: "X-AL-API-AuthToken": "123123123123"
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder request = chain.request().newBuilder();
        String authToken = getAuthToken();
        String applicationVersion = getApplicationVersion();

        // A blank token leaves out only the auth header; the User-Agent and ANGI headers are still
        // added on every request.
        if (!Strings.isBlank(authToken)) {
            request.addHeader("X-AL-API-AuthToken", authToken);
        }
        request.addHeader("User-Agent", userAgent);
        request.addHeader("X-ANGI-RequestID", "");
        request.addHeader("X-ANGI-SourceApplication", "androidBusinessCenter");
        request.addHeader("X-ANGI-ApplicationVersion", applicationVersion);

        return chain.proceed(OkHttp3Instrumentation.build(request));
    }
}
