package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.MemberContactInformation;

import java.util.List;

/** A member as a service provider sees them, with their service requests. */
class ServiceProviderMemberInfoResponse {
    public String firstName;
    public String lastName;
    public int userId;
    public Embedded embedded;

    static class Embedded {
        public MemberContactInformation contactInformation;
        public List<EmbeddedServiceProviderMemberInfoServiceRequest> ongoingServiceRequests;
        public List<EmbeddedServiceProviderMemberInfoServiceRequest> completedServiceRequests;
    }
}
