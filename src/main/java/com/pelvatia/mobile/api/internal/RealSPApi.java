/*
 * Implements the service-provider side of the mobile API by turning each interface call into a
 * request on one of several Retrofit services created from a shared TampaApis, mostly tagged with
 * the fixed API version V5. The constructor builds an authenticated HTTP client whose
 * authenticator re-runs the private login flow with stored credentials. In this class, that login
 * flow is what sets the interceptor's auth token, reading it from a response header. Most other
 * methods pass their arguments straight through, build a request body, or map the reply to a value
 * object with MapUtil or SPMapUtil.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.SPApi;
import com.pelvatia.mobile.api.auth.ALAuthenticator;
import com.pelvatia.mobile.api.auth.CredentialProvider;
import com.pelvatia.mobile.api.exception.ApiException;
import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.mobile.api.gateway.util.Strings;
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
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Response;

@SuppressWarnings("OverlyCoupledClass")
public final class RealSPApi implements SPApi {
    /**
     * Fills the {version} path segment on every call here that takes one. The dashboard call uses
     * the gateway version from tampaApis instead, and the ...ByUrl calls take no version.
     */
    private final ApiVersion version = ApiVersion.V5;

    private final TampaApis tampaApis;
    /**
     * Holds the auth token and application version that login clears and then refills from the
     * login response; the authenticator built in the constructor receives the same object.
     */
    private final ALInterceptor alInterceptor;
    /**
     * The client that carries the re-login authenticator; getDispatcher exposes this one's
     * dispatcher, not the plain client's.
     */
    private final OkHttpClient client;

    private final CommonApi commonApi;

    private final SPLoginService spLoginService;
    private final SPUserService spUserService;
    private final SPServiceProviderService spServiceProviderService;
    private final EcommService ecommService;
    private final SPDashboardService dashboardService;

    public RealSPApi(TampaApis tampaApis) {
        this.tampaApis = tampaApis;
        this.alInterceptor = tampaApis.getRequestInterceptor();
        // A plain client with no authenticator. This local shadows the field and is passed to
        // setClients alongside the authenticated one.
        OkHttpClient client = tampaApis.getClientBuilder().build();
        // The lambda reads the credential provider each time the authenticator invokes it, so
        // credentials changed after construction are used on the next re-login. It hands the
        // authenticator the raw login Response as an Observable, not the mapped
        // AuthedServiceProvider.
        this.client = tampaApis.getClientBuilder()
                .authenticator(new ALAuthenticator(alInterceptor, () -> {
                    CredentialProvider credentialProvider = tampaApis.getCredentialProvider();
                    return login(credentialProvider.getUsername(), credentialProvider.getPassword())
                            .toObservable();
                }))
                .build();
        // Both clients reach tampaApis before any Retrofit service below is created from it.
        tampaApis.setClients(client, this.client);
        commonApi = tampaApis.getCommonApi();
        // Login goes through the auth Retrofit and dashboard metrics through the gateway one; the
        // other services use the default Retrofit (see Services).
        spLoginService = Services.createServiceForAuth(SPLoginService.class, tampaApis);
        spUserService = Services.createService(SPUserService.class, tampaApis);
        spServiceProviderService = Services.createService(SPServiceProviderService.class, tampaApis);
        ecommService = Services.createService(EcommService.class, tampaApis);
        dashboardService = Services.createServiceForGateway(SPDashboardService.class, tampaApis);
    }

    public Dispatcher getDispatcher() {
        return client.dispatcher();
    }

    @Override
    public Single<String> logout() {
        return commonApi.logout(version);
    }

    @Override
    public Single<Response<Void>> changePassword(int forUserId, String oldPassword, String newPassword) {
        // The old password goes in the password field and the new one in newPassword. The raw
        // Response is returned, so callers check the status themselves.
        ChangePasswordBody body = new ChangePasswordBody();
        body.password = oldPassword;
        body.newPassword = newPassword;
        return spUserService.changePassword(version, forUserId, body);
    }

    @Override
    public Single<String> resetPassword(String email) {
        return spUserService.resetPassword(version, new ResetPasswordRequest(email));
    }

    @Override
    public Single<InteractionsResponse> getMessageCenterConversations(int forUserId, int offset,
                                                                      int limit) {
        // Fixed strings select threads where this user acts as ServiceProvider and the message
        // type is GenericMessage; offset and limit page the result.
        return commonApi.getMyGenericMessageThreads(version, forUserId, "ServiceProvider",
                "GenericMessage", "GenericMessage", offset, limit);
    }

    @Override
    public Single<InteractionsResponse> getMessageCenterConversationsByUrl(String url) {
        // Next-page URLs may start with a slash. It is stripped so that Retrofit resolves the @Url
        // relative to the base URL rather than the host root.
        return commonApi.getMyGenericMessageThreadsByUrl(Strings.stripInitialSlash(url));
    }

    @Override
    public Single<Integer> sendMessageCenterMessage(int fromMemberId, int toServiceProviderId,
                                                    String message) {
        // The recipient is tagged as ServiceProvider and the sender as Member; the Integer reply
        // is passed through unchanged.
        return commonApi.sendGenericMessage(version, "ServiceProvider", toServiceProviderId,
                "Member", fromMemberId, message);
    }

    @Override
    public Completable markMessageCenterMessageRead(int message, int asServiceProviderId) {
        // The reply value is dropped with ignoreElement, so callers only learn whether the call
        // succeeded or failed.
        return commonApi.markGenericMessageRead(version, message, "ServiceProvider", asServiceProviderId,
                "Member").ignoreElement();
    }

    @Override
    public Single<MessageDetailsResponse> getMessageCenterMessagesForConversation(int forServiceProviderId,
                                                                                  int forMemberId,
                                                                                  int offset,
                                                                                  int limit) {
        // The member and provider ids each go with their role string, along with the fixed
        // "Newest" and GenericMessage arguments and the paging values.
        return commonApi.getGenericMessageDetails(version, "Member", forMemberId, "ServiceProvider",
                forServiceProviderId, "GenericMessage", "GenericMessage", "Newest", offset, limit);
    }

    @Override
    public Single<MessageDetailsResponse> getMessageCenterMessagesForConversationByUrl(String url) {
        return commonApi.getGenericMessageDetailsByUrl(Strings.stripInitialSlash(url));
    }

    @Override
    public Single<CreatedMedia> createMediaAttachment(int forMemberId, String filename,
                                                      String contentType, int size) {
        // The attachment body carries the file size, unlike the two provider-media bodies built
        // below.
        return commonApi.createMediaAttachment(version, forMemberId, new CreateMediaBody(filename, contentType, size));
    }

    @Override
    public Completable validateMediaAttachment(int forMemberId, int id) {
        return commonApi.validateMediaAttachment(version, forMemberId, id);
    }

    @Override
    public Single<CreatedMedia> createLogo(int forProviderId, String filename, String contentType) {
        // Uses the same endpoint as createServiceProviderMedia; the two differ only in the last
        // CreateMediaBody flag, which is true here and false there.
        return spServiceProviderService.createServiceProviderMedia(version, forProviderId,
                new CreateMediaBody(filename, contentType, false, true));
    }

    /**
     * Shared by loginUser and the authenticator. Both credentials are checked as non-blank, the
     * user type is fixed to SERVICEPROVIDER, and the request goes through the auth Retrofit.
     */
    private Single<Response<AuthedSPResponse>> login(String username, String password) {
        LoginUserBody body = new LoginUserBody();
        body.email = Preconditions.checkNotBlank(username, "Username");
        body.password = Preconditions.checkNotBlank(password, "Password");
        body.userType = UserType.SERVICEPROVIDER.toString();
        // These clears run when login() is called, not when the returned Single is subscribed, so
        // the old token is gone even if the request is never sent.
        alInterceptor.clearAuthToken();
        alInterceptor.clearApplicationVersion();
        return spLoginService.login(version, body)
                .map(new Function<Response<AuthedSPResponse>, Response<AuthedSPResponse>>() {
                    @Override
                    public Response<AuthedSPResponse> apply(Response<AuthedSPResponse> response) throws Exception {
                        // Only a successful reply stores the token read from the
                        // X-AL-API-AuthToken header. On failure the interceptor stays cleared, and
                        // the response passes through untouched for the caller to judge.
                        if (response.isSuccessful()) {
                            String authToken = Services.getAuthToken(response);
                            //noinspection AccessingNonPublicFieldOfAnotherObject
                            alInterceptor.setAuthToken(authToken);
                        }
                        return response;
                    }
                });
    }

    @Override
    public Single<AuthedServiceProvider> loginUser(String username, String password) {
        return login(username, password)
                .map(new Function<Response<AuthedSPResponse>, AuthedServiceProvider>() {
                    @Override
                    public AuthedServiceProvider apply(Response<AuthedSPResponse> response) throws Exception {
                        // Turns an unsuccessful HTTP status into an ApiException error on the
                        // Single. The authenticator path never gets this, because it uses login
                        // directly.
                        if (!response.isSuccessful()) {
                            throw new ApiException(response);
                        }
                        // On success, the body is converted to the public AuthedServiceProvider
                        // value.
                        return response.body().toAuthedServiceProvider();
                    }
                });
    }

    @Override
    public Single<User> getUserById(int forProviderId, int userId) {
        return spUserService.getUserByUserId(version, forProviderId, userId);
    }

    @Override
    public Completable updateUserById(int userId, User user) {
        // Only the two names and two phone numbers are copied from user; other User fields are not
        // sent.
        UserRequestBody body = new UserRequestBody();
        body.firstName = user.firstName();
        body.lastName = user.lastName();
        body.primaryPhoneNumber = user.primaryPhoneNumber();
        body.mobilePhoneNumber = user.mobilePhoneNumber();
        return spUserService.updateUserByUserId(version, userId, body);
    }

    @Override
    public Completable updateContactPreference(int forProviderId, ContactPreference preference) {
        return spUserService.updateContactPreferences(version, forProviderId, preference);
    }

    @Override
    public Single<ServiceProviderReviews> getServiceProviderReviews(int serviceProviderId,
                                                                    int offset, int limit) {
        // Passes null in the category slot, where the ByCategoryId variant passes an id. Both map
        // the raw reply through MapUtil.toServiceProviderReviews.
        return commonApi.getCommonServiceProviderService().getServiceProviderReviews(version,
                serviceProviderId, null, offset, limit)
                .map(MapUtil.toServiceProviderReviews());
    }

    @Override
    public Single<ServiceProviderReviews> getServiceProviderReviewsByCategoryId(int serviceProviderId,
                                                                                int categoryId,
                                                                                int offset,
                                                                                int limit) {
        return commonApi.getCommonServiceProviderService().getServiceProviderReviews(version,
                serviceProviderId, categoryId, offset, limit)
                .map(MapUtil.toServiceProviderReviews());
    }

    @Override
    public Single<ServiceProviderReviews> getServiceProviderReviewsByUrl(String url) {
        return commonApi.getCommonServiceProviderService().getServiceProviderReviewsByUrl(Strings.stripInitialSlash(url))
                .map(MapUtil.toServiceProviderReviews());
    }

    @Override
    public Single<ServiceProviderReviewDetail> getServiceProviderReviewDetails(int serviceReviewId) {
        return commonApi.getCommonServiceProviderService().getServiceProviderReviewDetails(version, serviceReviewId);
    }

    @Override
    public Single<ServiceProviderAdditionalDetails> getDetails(int serviceProviderId, String providerLevel) {
        return commonApi.getCommonServiceProviderService().getDetails(version, serviceProviderId, providerLevel);
    }

    @Override
    public Single<CreatedMedia> createServiceProviderMedia(int serviceProviderId, String filename, String contentType) {
        return spServiceProviderService.createServiceProviderMedia(version, serviceProviderId,
                new CreateMediaBody(filename, contentType, false, false));
    }

    @Override
    public Single<ValidatedMedia> validateServiceProviderMedia(int serviceProviderId,
                                                               int mediaId) {
        return spServiceProviderService.validateServiceProviderMedia(version, serviceProviderId, mediaId);
    }

    @Override
    public Single<ServiceProviderMedia> getServiceProviderMedia(int serviceProviderId, int offset, int limit) {
        // The embedded reply is reshaped by SPMapUtil into the paging links plus the media list.
        return spServiceProviderService.getServiceProviderMedia(version, serviceProviderId, offset, limit)
                .map(SPMapUtil.toServiceProviderMedia());
    }

    @Override
    public Single<String> deleteServiceProviderMedia(int serviceProviderId, int mediaId) {
        return spServiceProviderService.deleteServiceProviderMedia(version, serviceProviderId, mediaId);
    }

    @Override
    public Single<String> retortServiceProviderReview(int serviceProviderId, int reviewId,
                                                      String comment) {
        return spServiceProviderService.retortServiceProviderReview(version, serviceProviderId,
                reviewId, new CreateRetortBody(comment));
    }

    @Override
    public Single<ServiceProviderMemberInfo> getMemberInfo(int asProviderId, int forMemberId) {
        // The raw reply's embedded request arrays are converted by SPMapUtil into ongoing and
        // completed lists.
        return spServiceProviderService.getMemberInfo(version, asProviderId, forMemberId)
                .map(SPMapUtil.toServiceProviderMemberInfo());
    }

    @Override
    public Completable updateCompanyDescription(int providerId, String description) {
        // Each updateCompany method sends the same PUT, with a body that sets only its own section
        // and leaves the other fields at their Java defaults.
        ProfileRequestBody body = new ProfileRequestBody();
        body.description = description;
        return spServiceProviderService.updateProviderProfile(version, providerId, body);
    }

    @Override
    public Completable updateCompanyAddress(int providerId, Address address) {
        ProfileRequestBody body = new ProfileRequestBody();
        body.address = new ProfileRequestAddress();
        body.address.firstLine = address.firstLine();
        body.address.secondLine = address.secondLine();
        // The city is sent by name, the country by id and the region as its uppercased
        // abbreviation, so "tx" becomes "TX".
        body.address.city = address.city().name();
        body.address.region = address.region().abbreviation().toUpperCase();
        body.address.countryId = address.country().id();
        body.address.postalCode = address.postalCode();
        return spServiceProviderService.updateProviderProfile(version, providerId, body);
    }

    @Override
    public Completable updateCompanyInfo(int providerId, String website, String email, String phone) {
        ProfileRequestBody body = new ProfileRequestBody();
        body.email = email;
        body.website = website;
        body.phoneNumber = phone;
        return spServiceProviderService.updateProviderProfile(version, providerId, body);
    }

    @Override
    public Completable updateCompanyHours(int providerId, ServiceProviderHoursOfOperation hours) {
        ProfileRequestBody body = new ProfileRequestBody();
        // Each weekday is converted separately with ProfileRequestDay.create from the matching
        // accessor on hours.
        body.hoursOfOperation = new ProfileRequestHours();
        body.hoursOfOperation.alwaysOpen = hours.alwaysOpen();
        body.hoursOfOperation.byAppointment = hours.byAppointment();
        body.hoursOfOperation.monday = ProfileRequestDay.create(hours.monday());
        body.hoursOfOperation.tuesday = ProfileRequestDay.create(hours.tuesday());
        body.hoursOfOperation.wednesday = ProfileRequestDay.create(hours.wednesday());
        body.hoursOfOperation.thursday = ProfileRequestDay.create(hours.thursday());
        body.hoursOfOperation.friday = ProfileRequestDay.create(hours.friday());
        body.hoursOfOperation.saturday = ProfileRequestDay.create(hours.saturday());
        body.hoursOfOperation.sunday = ProfileRequestDay.create(hours.sunday());
        return spServiceProviderService.updateProviderProfile(version, providerId, body);
    }

    @Override
    public Completable updateAddressByUserIdAndAddressId(int forUserId, int id, CreateUserAddress createUserAddress) {
        return commonApi.updateAddressByUserIdAndAddressId(version, forUserId, id, createUserAddress);
    }

    @Override
    public Completable deleteAddressByUserIdAndAddressId(int forUserId, int id) {
        return commonApi.deleteAddressByUserIdAndAddressId(version, forUserId, id);
    }

    @Override
    public Single<Addresses> getAddressesByUserId(int forUserId, int offset, int limit) {
        return commonApi.getAddressesByUserId(version, forUserId, offset, limit);
    }

    @Override
    public Single<CreatedUserAddress> createUserAddress(int forUserId, CreateUserAddress address) {
        return commonApi.createUserAddress(version, forUserId, address);
    }

    @Override
    public Single<Address> getAddressByUserIdAndAddressId(int forUserId, int id) {
        return commonApi.getAddressByUserIdAndAddressId(version, forUserId, id);
    }

    @Override
    public Single<List<QuickTip>> getQuickTips() {
        // Unwraps the tips list from the response wrapper.
        return spServiceProviderService.getQuickTips(version).map(new Function<QuickTipsResponse, List<QuickTip>>() {
            @Override
            public List<QuickTip> apply(QuickTipsResponse response) throws Exception {
                return response.tips;
            }
        });
    }

    @Override
    public Single<UnreadCountResponse> getUnreadCountForActiveConversations(int forUserId) {
        return commonApi.getUnreadCountForActiveConversations(version, forUserId,
                "ServiceProvider", "Member");
    }

    @Override
    public Single<PrepaidJob> getPrepaidJob(int jobId) {
        return ecommService.getJob(version, jobId);
    }

    @Override
    public Single<PrepaidJobs> getPrepaidJobsByUrl(String url) {
        // The url is passed as given, without the leading-slash stripping that the other ...ByUrl
        // methods apply.
        return ecommService.getJobsByUrl(url);
    }

    @Override
    public Single<PrepaidJobs> getActivePrepaidJobs(int forProviderId, int offset, int limit) {
        // The active, all and completed job lists take the same paging parameters and differ only
        // in endpoint.
        return ecommService.getActiveJobs(version, forProviderId, offset, limit);
    }

    @Override
    public Single<PrepaidJobs> getAllPrepaidJobs(int forProviderId, int offset, int limit) {
        return ecommService.getAllJobs(version, forProviderId, offset, limit);
    }

    @Override
    public Single<PrepaidJobs> getCompletedPrepaidJobs(int forProviderId, int offset, int limit) {
        return ecommService.getCompletedJobs(version, forProviderId, offset, limit);
    }

    @Override
    public Single<JobNoteUpdated> updateJobNote(UpsertJobNoteRequest request) {
        // The request object is passed straight through; unlike most calls here, no version is
        // added.
        return ecommService.updateJobNote(request);
    }

    @Override
    public Single<JobStatusUpdated> setJobStatus(SetJobStatusRequest request) {
        return ecommService.setJobStatus(request);
    }

    @Override
    public Single<DashboardMetricsResponse> getSPDashboardMetrics(String period) {
        // Uses the gateway version from tampaApis rather than the V5 field, and forwards period as
        // given.
        return dashboardService.getSPMetrics(tampaApis.getGatewayURLVersion(), period);
    }
}
