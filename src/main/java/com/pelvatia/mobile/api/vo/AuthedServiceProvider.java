/*
 * Immutable value for a signed-in user: user id, email, names, a payment service token, the
 * service providers tied to the user, and links. Unlike the other value types here it does not
 * extend Parcelable. create() hands its seven arguments, in order, to
 * AutoParcelGson_AuthedServiceProvider.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class AuthedServiceProvider {

    public abstract Integer userId();

    public abstract String emailAddress();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String paymentServiceToken();

    public abstract List<ServiceProvider> serviceProviders();

    public abstract Links links();

    public static AuthedServiceProvider create(Integer userId, String emailAddress, String firstName, String lastName, String paymentServiceToken,
                                               List<ServiceProvider> serviceProviders, Links links) {
        return new AutoParcelGson_AuthedServiceProvider(userId, emailAddress, firstName, lastName, paymentServiceToken, serviceProviders, links);
    }
}
