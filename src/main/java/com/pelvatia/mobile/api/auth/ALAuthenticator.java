package com.pelvatia.mobile.api.auth;

import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.mobile.api.gateway.util.Strings;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticate blindly by hitting the reauth endpoint. If it succeeds, replay the
 * original request with whatever the current authorization token read from the
 * {@link ALInterceptor} is. If that value is null/empty, presumably "clearAuthToken()" was called
 * and we won't proceed.
 */
public final class ALAuthenticator implements Authenticator {

    private final ALInterceptor interceptor;
    private final AuthService authService;

    public ALAuthenticator(final ALInterceptor interceptor, final AuthService authService) {
        this.interceptor = interceptor;
        this.authService = authService;
    }

    /**
     * Header: "X-AL-API-AuthToken" : Auth key for the API requests
     *
     * Example Value: "X-AL-API-AuthToken": "123123123123"
     */
    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {

        // Blocks the OkHttp thread until reauth emits its first response.
        retrofit2.Response res;
        try {
            res = authService.reauth().blockingFirst();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }

        if(res.isSuccessful()) {
            // Read only after reauth succeeds, so the replayed request carries the interceptor's
            // current token.
            String authToken = interceptor.getAuthToken();
            String applicationVersion = interceptor.getApplicationVersion();
            Request.Builder request = response.request().newBuilder();
            // A null or blank token means no retry, e.g. after clearAuthToken().
            if (!Strings.isBlank(authToken)) {
                // Removing it first stops the replay from carrying the stale token alongside the
                // new one.
                request.removeHeader("X-AL-API-AuthToken");
                request.addHeader("X-AL-API-AuthToken", authToken);
                request.addHeader("X-ANGI-RequestID", "");
                request.addHeader("X-ANGI-SourceApplication", "androidBusinessCenter");
                request.addHeader("X-ANGI-ApplicationVersion", applicationVersion);
                return OkHttp3Instrumentation.build(request);
            }
        }

        // Null tells OkHttp to give up and return the unauthorized response to the caller.
        return null;

    }
}
