/*
 * Wraps the user, service provider and messaging service interfaces, all built from one TampaApis
 * instance. Most methods forward their arguments unchanged and return the service's Single or
 * Completable. A few add a step: logout clears the stored auth token, sending a message maps the
 * reply to an integer id, and the address list is passed through AddressMapUtil. The interceptor
 * is kept only so logout can clear the token.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.mobile.api.vo.Address;
import com.pelvatia.mobile.api.vo.Addresses;
import com.pelvatia.mobile.api.vo.CreateUserAddress;
import com.pelvatia.mobile.api.vo.CreatedMedia;
import com.pelvatia.mobile.api.vo.CreatedUserAddress;
import com.pelvatia.mobile.api.vo.InteractionsResponse;
import com.pelvatia.mobile.api.vo.MessageDetailsResponse;
import com.pelvatia.mobile.api.vo.UnreadCountResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The public string constants are the values callers pass as observer type, sort direction and
 * activity type parameters to the message methods.
 */
public class CommonApi {
    public static final String OBSERVER_TYPE_MEMBER = "Member";
    public static final String OBSERVER_TYPE_SERVICEPROVIDER = "ServiceProvider";
    public static final String ACTIVITY_SORT_DIRECTION_NEWEST = "Newest";
    public static final String ACTIVITY_TYPE_GENERIC_MESSAGE = "GenericMessage";

    private final CommonServiceProviderService commonServiceProviderService;
    private final CommonUserService commonUserService;
    private final CommonMessagesService commonMessagesService;
    private final ALInterceptor alInterceptor;

    /**
     * The interceptor and all three services come from the same TampaApis, so a token the
     * interceptor holds applies to every call made here.
     */
    public CommonApi(TampaApis tampaApis) {
        alInterceptor = tampaApis.getRequestInterceptor();
        commonUserService = Services.createService(CommonUserService.class, tampaApis);
        commonServiceProviderService = Services.createService(CommonServiceProviderService.class, tampaApis);
        commonMessagesService = Services.createService(CommonMessagesService.class, tampaApis);
    }

    /**
     * Gives other classes in this package direct access to the service provider service, which has
     * no forwarding methods here.
     */
    CommonServiceProviderService getCommonServiceProviderService() {
        return commonServiceProviderService;
    }

    Single<String> logout(ApiVersion apiVersion) {
        // The token is cleared only when the logout Single succeeds and is subscribed to. An error
        // skips map, so the token is kept, and the server's string reply is passed on unchanged.
        return commonUserService.logout(apiVersion).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                alInterceptor.clearAuthToken();
                return s;
            }
        });
    }

    Single<Integer> sendGenericMessage(ApiVersion apiVersion, String threadType, int threadId, String senderType, int senderId, String tempId) {
        // The five arguments are packed into a request body. MapUtil.toGenericMessageId() reduces
        // the service response to the integer message id.
        SendMessageRequest sendMessageRequest = new SendMessageRequest(threadType, threadId, senderType, senderId, tempId);
        return commonMessagesService.sendGenericMessage(apiVersion, sendMessageRequest).map(MapUtil.toGenericMessageId());
    }

    Single<String> markGenericMessageRead(ApiVersion apiVersion, int requestId, String requestType, int observerId, String observerType) {
        // The read flag is always sent as true, so this can only mark a message as read, never as
        // unread.
        return commonMessagesService.markGenericMessageRead(apiVersion, new MarkMessageReadRequest(requestId, requestType, observerId, observerType, true));
    }

    Single<InteractionsResponse> getMyGenericMessageThreads(ApiVersion apiVersion, int myUserId, String observerType, String unread, String sort, int page, int size) {
        return commonMessagesService.getMyMessageThreads(apiVersion, myUserId, observerType, unread, sort, page, size);
    }

    /**
     * Takes a full interactions URL, for example one for a following page, in place of the
     * separate filter and paging arguments.
     */
    Single<InteractionsResponse> getMyGenericMessageThreadsByUrl(String interactionsUrl) {
        return commonMessagesService.getMyMessageThreadsByUrl(interactionsUrl);
    }

    Single<MessageDetailsResponse> getGenericMessageDetails(ApiVersion apiVersion, String otherObserverType, int otherObserverId, String observerType, int observerId, String requestType, String unread, String sort, int page, int size) {
        return commonMessagesService.getMessageDetails(apiVersion, otherObserverType, otherObserverId, observerType, observerId, requestType, unread, sort, page, size);
    }

    /**
     * URL-based counterpart of getGenericMessageDetails, used when the server has already supplied
     * the messages link.
     */
    Single<MessageDetailsResponse> getGenericMessageDetailsByUrl(String messagesUrl) {
        return commonMessagesService.getMessageDetailsByUrl(messagesUrl);
    }

    Single<UnreadCountResponse> getUnreadCountForActiveConversations(ApiVersion apiVersion, int userId, String userType, String requestType) {
        return commonMessagesService.getUnreadCountForActiveConversations(apiVersion, userId, userType, requestType);
    }

    /**
     * Creates the attachment record and returns its CreatedMedia. validateMediaAttachment then
     * takes that media id to confirm the upload.
     */
    Single<CreatedMedia> createMediaAttachment(ApiVersion apiVersion, int userId, CreateMediaBody createMediaBody) {
        return commonMessagesService.createMediaAttachment(apiVersion, userId, createMediaBody);
    }

    Completable validateMediaAttachment(ApiVersion apiVersion, int userId, int mediaId) {
        return commonMessagesService.validateMediaAttachment(apiVersion, userId, mediaId);
    }

    Completable updateAddressByUserIdAndAddressId(ApiVersion apiVersion, int userId, int addressId, CreateUserAddress createUserAddress) {
        return commonUserService.updateAddressByUserIdAndAddressId(apiVersion, userId, addressId, createUserAddress);
    }

    Completable deleteAddressByUserIdAndAddressId(ApiVersion apiVersion, int userId, int addressId) {
        return commonUserService.deleteAddressByUserIdAndAddressId(apiVersion, userId, addressId);
    }

    Single<Addresses> getAddressesByUserId(ApiVersion apiVersion, int userId, int page, int size) {
        // AddressMapUtil.toAddresses() turns the raw page for the given page and size into an
        // Addresses value. The other address methods return the service result unchanged.
        return commonUserService.getAddressesByUserId(apiVersion, userId, page, size).map(AddressMapUtil.toAddresses());
    }

    Single<CreatedUserAddress> createUserAddress(ApiVersion apiVersion, int userId, CreateUserAddress createUserAddress) {
        return commonUserService.createUserAddress(apiVersion, userId, createUserAddress);
    }

    Single<Address> getAddressByUserIdAndAddressId(ApiVersion apiVersion, int userId, int addressId) {
        return commonUserService.getAddressByUserIdAndAddressId(apiVersion, userId, addressId);
    }

    Completable setUserPrimaryAddress(ApiVersion apiVersion, int userId, int addressId) {
        return commonUserService.setUserPrimaryAddress(apiVersion, userId, addressId);
    }
}
