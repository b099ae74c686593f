/*
 * Immutable view of a member as a provider sees it: name, user id, optional
 * MemberContactInformation and two optional lists of ServiceProviderMemberInfoServiceRequest, one
 * for current requests and one for completed ones.
 */
package com.pelvatia.mobile.api.vo;

import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class ServiceProviderMemberInfo {
    public abstract String firstName();

    @Nullable
    public abstract String lastName();

    public abstract int userId();

    @Nullable
    public abstract MemberContactInformation contactInformation();

    @Nullable
    public abstract List<ServiceProviderMemberInfoServiceRequest> currentServiceRequests();

    @Nullable
    public abstract List<ServiceProviderMemberInfoServiceRequest> completedServiceRequests();


    /**
     * Arguments pass through in accessor order.
     */
    public static ServiceProviderMemberInfo create(
            String firstName,
            @Nullable String lastName,
            int userId,
            @Nullable MemberContactInformation contactInformation,
            @Nullable List<ServiceProviderMemberInfoServiceRequest> currentServiceRequests,
            @Nullable List<ServiceProviderMemberInfoServiceRequest> completedServiceRequests
    ) {
        return new AutoParcelGson_ServiceProviderMemberInfo(
                firstName,
                lastName,
                userId,
                contactInformation,
                currentServiceRequests,
                completedServiceRequests);
    }

}
