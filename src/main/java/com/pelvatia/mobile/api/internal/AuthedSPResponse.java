/*
 * Turns a response carrying user details, a payment service token, embedded service providers and
 * links into an AuthedServiceProvider value. toAuthedServiceProvider passes the scalar fields and
 * links straight through and converts the embedded providers one by one through toServiceProvider.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.AuthedServiceProvider;
import com.pelvatia.mobile.api.vo.Links;
import com.pelvatia.mobile.api.vo.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

class AuthedSPResponse {
    public int userId;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String paymentServiceToken;
    public EmbeddedServiceProviders embedded;
    public Links links;

    /**
     * The embedded field and its serviceProviders list must both be non-null, or a
     * NullPointerException is thrown here.
     */
    AuthedServiceProvider toAuthedServiceProvider() {
        return AuthedServiceProvider.create(
            userId,
            firstName,
            lastName,
            emailAddress,
            paymentServiceToken,
            toServiceProvider(embedded.serviceProviders),
            links);
    }

    /**
     * Keeps the input order; an empty input list gives an empty, new ArrayList.
     */
    private List<ServiceProvider> toServiceProvider(List<EmbeddedServiceProvider> sps) {
        List<ServiceProvider> serviceProviders = new ArrayList<>();

        for (EmbeddedServiceProvider sp : sps) {
            serviceProviders.add(sp.toServiceProvider());
        }

        return serviceProviders;
    }
}
