/*
 * Retrofit interface for signing out and for managing a user's addresses in the mobile API:
 * listing, reading, creating, updating, deleting and setting the primary one. Calls return RxJava
 * 2 Singles or Completables and send nothing until subscribed. Address pages arrive as
 * EmbeddedResponse, and AddressMapUtil.toAddresses turns them into Addresses. The Completable
 * calls report only success or failure.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.Address;
import com.pelvatia.mobile.api.vo.CreateUserAddress;
import com.pelvatia.mobile.api.vo.CreatedUserAddress;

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

interface CommonUserService {
    /**
     * Posts an empty body and reads the reply as a String.
     */
    @POST("/mobile/{version}/logout")
    Single<String> logout(@Path("version") ApiVersion v);

    /**
     * Create and update send the same CreateUserAddress shape; here both ids in the path name the
     * address to replace.
     */
    @PUT("/mobile/{version}/users/{userId}/addresses/{addressId}")
    Completable updateAddressByUserIdAndAddressId(@Path("version") ApiVersion v,
                                                  @Path("userId") int userId,
                                                  @Path("addressId") int addressId,
                                                  @Body CreateUserAddress createUserAddress);

    @DELETE("/mobile/{version}/users/{userId}/addresses/{addressId}")
    Completable deleteAddressByUserIdAndAddressId(@Path("version") ApiVersion v,
                                                  @Path("userId") int userId,
                                                  @Path("addressId") int addressId);

    /**
     * page and size fill the offset and limit parameters. The EmbeddedResponse still needs
     * AddressMapUtil.toAddresses to become Addresses.
     */
    @GET("/mobile/{version}/users/{userId}/addresses")
    Single<EmbeddedResponse> getAddressesByUserId(@Path("version") ApiVersion v,
                                                  @Path("userId") int userId,
                                                  @Query("offset") int page,
                                                  @Query("limit") int size);

    /**
     * Unlike the update, creation returns a body, read as CreatedUserAddress.
     */
    @POST("/mobile/{version}/users/{userId}/addresses")
    Single<CreatedUserAddress> createUserAddress(@Path("version") ApiVersion v,
                                                 @Path("userId") int userId,
                                                 @Body CreateUserAddress createUserAddress);

    /**
     * Reads one address directly as Address, without the embedded page wrapper.
     */
    @GET("/mobile/{version}/users/{userId}/addresses/{addressId}")
    Single<Address> getAddressByUserIdAndAddressId(@Path("version") ApiVersion v,
                                                   @Path("userId") int userId,
                                                   @Path("addressId") int addressId);

    /**
     * Sends no content; the path alone names the address to make primary.
     */
    @PUT("/mobile/{version}/users/{userId}/addresses/{addressId}/primary")
    Completable setUserPrimaryAddress(@Path("version") ApiVersion v,
                                      @Path("userId") int userId,
                                      @Path("addressId") int addressId);
}
