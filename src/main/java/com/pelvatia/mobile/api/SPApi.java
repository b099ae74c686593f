/*
 * Each call returns an RxJava source: a Single where the server answers with a value, and a
 * Completable where only success or failure matters. Ids are plain ints throughout. List calls
 * page by offset and limit, and each ByUrl variant takes a whole URL in place of the id and paging
 * arguments.
 */
package com.pelvatia.mobile.api;

import com.pelvatia.mobile.api.internal.SetJobStatusRequest;
import com.pelvatia.mobile.api.internal.UpsertJobNoteRequest;
import com.pelvatia.mobile.api.internal.DashboardMetricsResponse;
import com.pelvatia.mobile.api.vo.Address;
import com.pelvatia.mobile.api.vo.Addresses;
import com.pelvatia.mobile.api.vo.AuthedServiceProvider;
import com.pelvatia.mobile.api.vo.ContactPreference;
import com.pelvatia.mobile.api.vo.CreateUserAddress;
import com.pelvatia.mobile.api.vo.CreatedMedia;
import com.pelvatia.mobile.api.vo.CreatedUserAddress;
import com.pelvatia.mobile.api.vo.InteractionsResponse;
import com.pelvatia.mobile.api.vo.JobNoteUpdated;
import com.pelvatia.mobile.api.vo.JobStatusUpdated;
import com.pelvatia.mobile.api.vo.MessageDetailsResponse;
import com.pelvatia.mobile.api.vo.PrepaidJob;
import com.pelvatia.mobile.api.vo.PrepaidJobs;
import com.pelvatia.mobile.api.vo.QuickTip;
import com.pelvatia.mobile.api.vo.ServiceProviderAdditionalDetails;
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation;
import com.pelvatia.mobile.api.vo.ServiceProviderMedia;
import com.pelvatia.mobile.api.vo.ServiceProviderMemberInfo;
import com.pelvatia.mobile.api.vo.ServiceProviderReviewDetail;
import com.pelvatia.mobile.api.vo.ServiceProviderReviews;
import com.pelvatia.mobile.api.vo.UnreadCountResponse;
import com.pelvatia.mobile.api.vo.User;
import com.pelvatia.mobile.api.vo.ValidatedMedia;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

/**
 * The service-provider calls of the mobile (Tampa) API; RealSPApi implements them.
 */
public interface SPApi {

    Single<String> logout();

    /**
     * Yields the retrofit Response itself, with no body, so the caller reads its status instead of
     * a parsed value.
     */
    Single<Response<Void>> changePassword(int forUserId, String oldPassword, String newPassword);

    Single<String> resetPassword(String email);

    /**
     * offset and limit select one page of forUserId's conversations;
     * getMessageCenterConversationsByUrl reads a page from a URL instead.
     */
    Single<InteractionsResponse> getMessageCenterConversations(int forUserId, int offset, int limit);

    Single<InteractionsResponse> getMessageCenterConversationsByUrl(String url);

    /**
     * Sends the message text from a member id to a service provider id; the answer is a single
     * Integer.
     */
    Single<Integer> sendMessageCenterMessage(int fromMemberId, int toServiceProviderId, String message);

    Completable markMessageCenterMessageRead(int message, int asServiceProviderId);

    Single<MessageDetailsResponse> getMessageCenterMessagesForConversation(int forServiceProviderId, int forMemberId, int offset, int limit);

    Single<MessageDetailsResponse> getMessageCenterMessagesForConversationByUrl(String url);

    /**
     * Describes the file by its name, content type and int size; validateMediaAttachment takes a
     * media id for the same member.
     */
    Single<CreatedMedia> createMediaAttachment(int forMemberId, String filename, String contentType, int size);

    Completable validateMediaAttachment(int forMemberId, int id);

    /**
     * Like createServiceProviderMedia, it names the file and its content type but gives no size.
     */
    Single<CreatedMedia> createLogo(int forProviderId, String filename, String contentType);

    Single<AuthedServiceProvider> loginUser(String username, String password);

    Single<User> getUserById(int forProviderId, int userId);

    Completable updateUserById(int userId, User user);

    Completable updateContactPreference(int forProviderId, ContactPreference preference);

    /**
     * This is one of three ways to get the same reviews list: all of a provider's reviews, only
     * those in categoryId, or a page read from a URL.
     */
    Single<ServiceProviderReviews> getServiceProviderReviews(int serviceProviderId, int offset, int limit);

    Single<ServiceProviderReviews> getServiceProviderReviewsByCategoryId(int serviceProviderId, int categoryId, int offset, int limit);

    Single<ServiceProviderReviews> getServiceProviderReviewsByUrl(String url);

    Single<ServiceProviderReviewDetail> getServiceProviderReviewDetails(int serviceReviewId);

    Single<ServiceProviderAdditionalDetails> getDetails(int serviceProviderId, String providerLevel);

    Single<CreatedMedia> createServiceProviderMedia(int serviceProviderId, String filename, String contentType);

    /**
     * Unlike validateMediaAttachment, which is a Completable, this call yields a ValidatedMedia
     * value.
     */
    Single<ValidatedMedia> validateServiceProviderMedia(int serviceProviderId, int mediaId);

    Single<ServiceProviderMedia> getServiceProviderMedia(int serviceProviderId, int offset, int limit);

    /**
     * Deleting media and retorting a review both answer with a String rather than completing
     * empty.
     */
    Single<String> deleteServiceProviderMedia(int serviceProviderId, int mediaId);

    Single<String> retortServiceProviderReview(int serviceProviderId, int reviewId, String comment);

    Single<ServiceProviderMemberInfo> getMemberInfo(int asProviderId, int forMemberId);

    Completable updateCompanyDescription(int providerId, String description);

    Completable updateCompanyAddress(int providerId, Address address);

    /**
     * Website, email and phone are sent together in one call, each as a String.
     */
    Completable updateCompanyInfo(int providerId, String website, String email, String phone);

    Completable updateCompanyHours(int providerId, ServiceProviderHoursOfOperation hours);

    /**
     * The user-address calls find a record by forUserId plus its id; createUserAddress takes the
     * same CreateUserAddress type as this call but returns a CreatedUserAddress.
     */
    Completable updateAddressByUserIdAndAddressId(int forUserId, int id, CreateUserAddress createUserAddress);

    Completable deleteAddressByUserIdAndAddressId(int forUserId, int id);

    Single<Addresses> getAddressesByUserId(int forUserId, int offset, int limit);

    Single<CreatedUserAddress> createUserAddress(int forUserId, CreateUserAddress address);

    Single<Address> getAddressByUserIdAndAddressId(int forUserId, int id);

    Single<List<QuickTip>> getQuickTips();

    Single<UnreadCountResponse> getUnreadCountForActiveConversations(int forUserId);

    Single<PrepaidJob> getPrepaidJob(int jobId);

    Single<PrepaidJobs> getPrepaidJobsByUrl(String url);

    /**
     * The three prepaid-job lists take the same provider id and paging arguments and differ only
     * in which jobs they return: active, all or completed.
     */
    Single<PrepaidJobs> getActivePrepaidJobs(int forProviderId, int offset, int limit);

    Single<PrepaidJobs> getAllPrepaidJobs(int forProviderId, int offset, int limit);

    Single<PrepaidJobs> getCompletedPrepaidJobs(int forProviderId, int offset, int limit);

    /**
     * Job note and job status changes each take a whole request object and answer with an Updated
     * value rather than completing empty.
     */
    Single<JobNoteUpdated> updateJobNote(UpsertJobNoteRequest request);

    Single<JobStatusUpdated> setJobStatus(SetJobStatusRequest request);

    /**
     * period is the only argument; no provider or user id is passed.
     */
    Single<DashboardMetricsResponse> getSPDashboardMetrics(String period);
}
