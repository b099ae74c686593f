package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.Links;
import com.pelvatia.mobile.api.vo.ServiceProvider;

/** One service provider as the sign-in answer embeds it. */
class EmbeddedServiceProvider {
    public int serviceProviderId;
    public String name;
    public String overallGrade;
    public Links links;

    ServiceProvider toServiceProvider() {
        return ServiceProvider.create(links, serviceProviderId, name, overallGrade);
    }
}
