/*
 * Retrofit interface for a service provider user's account in the mobile API: changing and
 * resetting the password, reading and updating a user, and updating contact preferences. Each call
 * returns an RxJava 2 Single or Completable that sends on subscribe.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.ContactPreference;
import com.pelvatia.mobile.api.vo.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface SPUserService {
    /**
     * Response<Void> keeps the status code: a non-2xx reply comes through as a value rather than
     * an error, and any body is discarded.
     */
    @PUT("/mobile/{version}/users/{userId}/password")
    Single<Response<Void>> changePassword(@Path("version") ApiVersion v,
                                          @Path("userId") int userId,
                                          @Body ChangePasswordBody body);

    /**
     * The reply is read as a String through the converter factories TampaApis adds ahead of Gson.
     */
    @POST("/mobile/{version}/users/password_reset")
    Single<String> resetPassword(@Path("version") ApiVersion v, @Body ResetPasswordRequest body);

    /**
     * The user is looked up under a service provider, so the path needs both ids.
     */
    @GET("/mobile/{version}/service_providers/{serviceProviderId}/users/{userId}")
    Single<User> getUserByUserId(@Path("version") ApiVersion v,
                                 @Path("serviceProviderId") int serviceProviderId,
                                 @Path("userId") int userId);

    /**
     * Gson serializes UserRequestBody, and the Completable reports only success or failure.
     */
    @PUT("/mobile/{version}/users/{userId}")
    Completable updateUserByUserId(@Path("version") ApiVersion v,
                                   @Path("userId") int userId,
                                   @Body UserRequestBody body);

    /**
     * The whole ContactPreference is sent as the body.
     */
    @PUT("/mobile/{version}/service_providers/{serviceProviderId}/contact_preferences")
    Completable updateContactPreferences(@Path("version") ApiVersion v,
                                         @Path("serviceProviderId") int serviceProviderId,
                                         @Body ContactPreference preference);
}
