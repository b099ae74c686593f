package com.pelvatia.mobile.api.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.pelvatia.mobile.api.auth.CredentialProvider;
import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory;
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory;
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter;
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter;
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter;
import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.mobile.api.vo.Availability;
import com.pelvatia.mobile.api.vo.AvailabilityDeserializer;
import com.pelvatia.mobile.api.vo.ViewerType;
import com.pelvatia.mobile.api.vo.ViewerTypeTypeAdapter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

import auto.parcelgson.AutoParcelGson;
import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the mobile (Tampa) API's clients share: the endpoint, the HTTP client with the request
 * interceptor, the user's credentials, and the Retrofit instances that setClients builds.
 */
public class TampaApis {
    private static final String GATEWAY_URL_VERSION = "v1";

    private final HttpUrl endpoint;
    private final OkHttpClient.Builder clientBuilder;
    private final ALInterceptor requestInterceptor;
    private final CredentialProvider credentialProvider;
    private final Authenticator gatewayAuthenticator;
    private final Gson gson;

    private Retrofit retrofit;
    private Retrofit retrofitForAuth;
    private Retrofit retrofitForGateway;
    private CommonApi commonApi;

    public TampaApis(HttpUrl endpoint,
                     OkHttpClient.Builder clientBuilder,
                     ALInterceptor requestInterceptor,
                     CredentialProvider credentialProvider,
                     Authenticator gatewayAuthenticator) {
        this.endpoint = endpoint;
        this.clientBuilder = clientBuilder.addInterceptor(requestInterceptor);
        this.requestInterceptor = requestInterceptor;
        this.credentialProvider = credentialProvider;
        this.gatewayAuthenticator = gatewayAuthenticator;
        this.gson = getDefaultGsonBuilder().create();
    }

    /**
     * The Gson the mobile API reads and writes with: each @AutoParcelGson type goes through its
     * AutoParcelGson_ class, and the date, time, viewer type and availability adapters are set.
     */
    public static GsonBuilder getDefaultGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .registerTypeAdapter(ZonedDateTime.class, new DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeConverter())
                .registerTypeAdapter(ViewerType.class, new ViewerTypeTypeAdapter())
                .registerTypeAdapter(Availability.class, new AvailabilityDeserializer());
    }

    ALInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    /** A new builder each time, carrying the request interceptor. */
    OkHttpClient.Builder getClientBuilder() {
        return clientBuilder.build().newBuilder();
    }

    CredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /**
     * Builds the Retrofit instances: sign-in goes through client, every other call through
     * authedClient, and gateway calls also answer the gateway's authentication challenges.
     */
    void setClients(OkHttpClient client, OkHttpClient authedClient) {
        retrofitForAuth = buildRetrofit(client);
        retrofit = buildRetrofit(authedClient);
        retrofitForGateway = buildRetrofit(gatewayAuthenticator == null
                ? authedClient
                : authedClient.newBuilder().authenticator(gatewayAuthenticator).build());
    }

    Retrofit getRetrofit() {
        return retrofit;
    }

    Retrofit getRetrofitForAuth() {
        return retrofitForAuth;
    }

    Retrofit getRetrofitForGateway() {
        return retrofitForGateway;
    }

    /** Made on first use, once setClients has built the Retrofit instances. */
    CommonApi getCommonApi() {
        if (commonApi == null) {
            commonApi = new CommonApi(this);
        }
        return commonApi;
    }

    String getGatewayURLVersion() {
        return GATEWAY_URL_VERSION;
    }

    private Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(new ToIntegerConverterFactory())
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /** Reads and writes an @AutoParcelGson type as its AutoParcelGson_ class of the same package. */
    private static final class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
                return null;
            }
            // A nested type's class is named after its outer class too: Outer.Inner -> AutoParcelGson_Outer_Inner.
            String packageName = rawType.getPackage().getName();
            String name = packageName + ".AutoParcelGson_"
                    + rawType.getName().substring(packageName.length() + 1).replace('$', '_');
            try {
                return (TypeAdapter<T>) gson.getAdapter(Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No " + name + " for " + rawType.getName(), e);
            }
        }
    }
}
