/*
 * Gson target for one embedded service request of a member, converted into the public
 * ServiceProviderMemberInfoServiceRequest value.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.Media;
import com.pelvatia.mobile.api.vo.ServiceProviderMemberInfoServiceRequest;

import java.util.List;

class EmbeddedServiceProviderMemberInfoServiceRequest {
    public String title;
    public String description;
    public String status;
    public int serviceRequestId;
    public List<Media> medias;

    ServiceProviderMemberInfoServiceRequest toServiceProviderMemberInfoServiceRequest() {
        // Fields pass through unchanged. Missing JSON fields arrive as null, or as 0 for
        // serviceRequestId.
        return ServiceProviderMemberInfoServiceRequest.create(title, description, status, serviceRequestId, medias);
    }
}
