package com.pelvatia.mobile.api.interceptor;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link ALInterceptor} implementation that stores the Auth Token in memory.  Not recommended for use
 * as a consumer app as far as security since Tokens should at least be stored in a FLAG PRIVATE mode SharedPreferences
 * file.
 */
public class InMemoryALInterceptor implements ALInterceptor {
    private String token;
    private String version;

    public InMemoryALInterceptor(final String token, final String version) {
        this.token = token;
        this.version = version;
    }

    @Override
    public String getAuthToken() {
        return token;
    }

    @Override
    public void setAuthToken(final String token) {
        this.token = token;
    }

    @Override
    public void clearAuthToken() {
        // Null, not empty, so intercept stops adding any of its headers.
        this.token = null;
    }

    @Override
    public void clearApplicationVersion() {
        // Empty rather than null, so the version header still goes out with an empty value.
        this.version = "";
    }

    @Override
    public String getApplicationVersion() {
        return version;
    }

    /**
     * Header: "X-AL-API-AuthToken" : Auth key for the API requests
     *
     * Example Value: "X-AL-API-AuthToken": "123123123123"
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder request = chain.request().newBuilder();

        // Only null skips the headers. An empty token is still sent, whereas RealALInterceptor
        // skips blank tokens. All four headers depend on this one check.
        if(token != null) {
            request.addHeader("X-AL-API-AuthToken", token);
            request.addHeader("X-ANGI-RequestID", "");
            request.addHeader("X-ANGI-SourceApplication", "androidBusinessCenter");
            request.addHeader("X-ANGI-ApplicationVersion", getApplicationVersion());
        }

        return chain.proceed(OkHttp3Instrumentation.build(request));
    }
}
