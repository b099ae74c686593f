package com.pelvatia.mobile.api.internal;

import java.util.List;

/** The service providers embedded in the sign-in answer. */
class EmbeddedServiceProviders {
    public List<EmbeddedServiceProvider> serviceProviders;
}
