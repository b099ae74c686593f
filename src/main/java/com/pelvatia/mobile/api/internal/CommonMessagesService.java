/*
 * Retrofit interface for the mobile API's generic messages: sending, marking read, listing a
 * user's threads and one thread's messages, counting unread conversations, and creating media
 * attachments. The versioned calls take ApiVersion, which fills the path's version segment. Every
 * call returns an RxJava 2 Single or Completable, and the request is sent only when it is
 * subscribed. The ByUrl variants take a URL that Retrofit resolves against the base endpoint in
 * place of the annotated path, so the version and query must already be in that URL.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.CreatedMedia;
import com.pelvatia.mobile.api.vo.InteractionsResponse;
import com.pelvatia.mobile.api.vo.MessageDetailsResponse;
import com.pelvatia.mobile.api.vo.UnreadCountResponse;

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

interface CommonMessagesService {
    /**
     * The reply carries the new message's id, which MapUtil.toGenericMessageId extracts as an
     * Integer.
     */
    @POST("/mobile/{version}/generic_messages")
    Single<SendMessageResponse> sendGenericMessage(@Path("version") ApiVersion v, @Body SendMessageRequest request);

    /**
     * For the String reply, Retrofit asks TampaApis' converter factories in order, with
     * ToIntegerConverterFactory and ToStringConverterFactory ahead of Gson.
     */
    @PUT("/mobile/{version}/generic_messages/read")
    Single<String> markGenericMessageRead(@Path("version") ApiVersion v, @Body MarkMessageReadRequest request);

    /**
     * The page and size arguments are sent as the offset and limit parameters. A null
     * observerType, unread or sort is left out of the query, while the int parameters are always
     * sent.
     */
    @GET("/mobile/{version}/users/{userId}/interactions")
    Single<InteractionsResponse> getMyMessageThreads(@Path("version") ApiVersion v,
                                                     @Path("userId") int userId,
                                                     @Query("observerType") String observerType,
                                                     @Query("unread") String unread,
                                                     @Query("sort") String sort,
                                                     @Query("offset") int page,
                                                     @Query("limit") int size);

    /**
     * The given URL is used as it is, with no version segment or query added.
     */
    @GET
    Single<InteractionsResponse> getMyMessageThreadsByUrl(@Url String url);

    /**
     * Same offset and limit naming as getMyMessageThreads. Each int is always sent, and a null
     * string parameter is dropped from the query.
     */
    @GET("/mobile/{version}/generic_messages")
    Single<MessageDetailsResponse> getMessageDetails(@Path("version") ApiVersion v,
                                                     @Query("otherObserverType") String otherObserverType,
                                                     @Query("otherObserverId") int otherObserverId,
                                                     @Query("observerType") String observerType,
                                                     @Query("observerId") int observerId,
                                                     @Query("requestType") String requestType,
                                                     @Query("unread") String unread,
                                                     @Query("sort") String sort,
                                                     @Query("offset") int page,
                                                     @Query("limit") int size);

    /**
     * Decodes the reply the same way as getMessageDetails.
     */
    @GET
    Single<MessageDetailsResponse> getMessageDetailsByUrl(@Url String url);

    /**
     * userType and requestType are optional query filters; passing null omits either one.
     */
    @GET("/mobile/{version}/users/{userId}/interactions/unread_count")
    Single<UnreadCountResponse> getUnreadCountForActiveConversations(@Path("version") ApiVersion v,
                                                                     @Path("userId") int userId,
                                                                     @Query("userType") String userType,
                                                                     @Query("requestType") String requestType);

    /**
     * Gson serializes CreateMediaBody as the JSON body, and the reply is read as CreatedMedia.
     */
    @POST("/mobile/{version}/users/{userId}/media")
    Single<CreatedMedia> createMediaAttachment(@Path("version") ApiVersion v,
                                               @Path("userId") int userId,
                                               @Body CreateMediaBody body);

    /**
     * As a Completable, this reports only success or failure, and any response body is discarded.
     */
    @POST("/mobile/{version}/users/{userId}/media/{mediaId}/validate")
    Completable validateMediaAttachment(@Path("version") ApiVersion v,
                                        @Path("userId") int userId,
                                        @Path("mediaId") int mediaId);
}
