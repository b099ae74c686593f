/*
 * Builds RxJava mapping functions that turn the raw embedded responses from
 * SPServiceProviderService into the public value objects RealSPApi returns.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.ServiceProviderMedia;
import com.pelvatia.mobile.api.vo.ServiceProviderMemberInfo;
import com.pelvatia.mobile.api.vo.ServiceProviderMemberInfoServiceRequest;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class SPMapUtil {
    /**
     * Converts each ongoing and each completed embedded request, in list order, into two separate
     * lists; empty arrays give empty lists. Note that create takes lastName before firstName.
     */
    static Function<ServiceProviderMemberInfoResponse, ServiceProviderMemberInfo> toServiceProviderMemberInfo() {
        return response -> {
            List<ServiceProviderMemberInfoServiceRequest> ongoingRequests = new ArrayList<>();
            List<ServiceProviderMemberInfoServiceRequest> completedRequests = new ArrayList<>();
            for (EmbeddedServiceProviderMemberInfoServiceRequest request : response.embedded.ongoingServiceRequests) {
                ongoingRequests.add(request.toServiceProviderMemberInfoServiceRequest());
            }
            for (EmbeddedServiceProviderMemberInfoServiceRequest request : response.embedded.completedServiceRequests) {
                completedRequests.add(request.toServiceProviderMemberInfoServiceRequest());
            }
            return ServiceProviderMemberInfo.create(response.lastName, response.firstName, response.userId, response.embedded.contactInformation,
                    ongoingRequests, completedRequests);
        };
    }

    static Function<EmbeddedResponse, ServiceProviderMedia> toServiceProviderMedia() {
        return new Function<EmbeddedResponse, ServiceProviderMedia>() {
            @Override
            public ServiceProviderMedia apply(EmbeddedResponse response) throws Exception {
                // Pairs the response's paging links with its embedded media list.
                return ServiceProviderMedia.create(response.links, response.embedded.media);
            }
        };
    }
}
