/*
 * Non-instantiable helpers that create Retrofit service proxies from the auth, default or gateway
 * Retrofit held by TampaApis, and that read the login token header from a response.
 */
package com.pelvatia.mobile.api.internal;

import retrofit2.Response;

final class Services {
    private Services() {
        throw new AssertionError("No instances");
    }

    static <T> T createServiceForAuth(Class<T> klass, TampaApis tampaApis) {
        return tampaApis.getRetrofitForAuth().create(klass);
    }

    static <T> T createService(Class<T> klass, TampaApis tampaApis) {
        return tampaApis.getRetrofit().create(klass);
    }

    static <T> T createServiceForGateway(Class<T> klass, TampaApis tampaApis) {
        return tampaApis.getRetrofitForGateway().create(klass);
    }

    static String getAuthToken(Response response) {
        // Returns null when the header is absent, as OkHttp's Headers.get does.
        return response.headers().get("X-AL-API-AuthToken");
    }
}
