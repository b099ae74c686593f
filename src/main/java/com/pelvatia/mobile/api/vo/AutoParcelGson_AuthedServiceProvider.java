/*
 * Immutable value holding a user id, optional first and last names, an email address, a payment
 * service token, an optional list of ServiceProvider entries and optional Links, with value
 * equality, hashing and a text form. The constructor rejects null for the id, the email and the
 * token. equals and hashCode rely on that by dereferencing those three fields without null checks,
 * while the other four fields are compared and hashed in a null-aware way.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_AuthedServiceProvider extends AuthedServiceProvider {

    private final Integer userId;
    private final String firstName;
    private final String lastName;
    private final String emailAddress;
    private final String paymentServiceToken;
    private final List<ServiceProvider> serviceProviders;
    private final Links links;

    AutoParcelGson_AuthedServiceProvider(
            Integer userId,
            String firstName,
            String lastName,
            String emailAddress,
            String paymentServiceToken,
            List<ServiceProvider> serviceProviders,
            Links links) {
        // userId, emailAddress and paymentServiceToken are required, and a null throws
        // NullPointerException naming the field. The checks run in field order, so if both userId
        // and emailAddress are null the message is "Null userId". firstName, lastName,
        // serviceProviders and links may be null.
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        if (emailAddress == null) {
            throw new NullPointerException("Null emailAddress");
        }
        this.emailAddress = emailAddress;
        if (paymentServiceToken == null) {
            throw new NullPointerException("Null paymentServiceToken");
        }
        this.paymentServiceToken = paymentServiceToken;
        this.serviceProviders = serviceProviders;
        this.links = links;
    }

    @Override
    public Integer userId() {
        return userId;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String emailAddress() {
        return emailAddress;
    }

    @Override
    public String paymentServiceToken() {
        return paymentServiceToken;
    }

    @Override
    public List<ServiceProvider> serviceProviders() {
        return serviceProviders;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including paymentServiceToken as it is stored.
        return "AuthedServiceProvider{"
                + "userId=" + userId + ", "
                + "firstName=" + firstName + ", "
                + "lastName=" + lastName + ", "
                + "emailAddress=" + emailAddress + ", "
                + "paymentServiceToken=" + paymentServiceToken + ", "
                + "serviceProviders=" + serviceProviders + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthedServiceProvider) {
            AuthedServiceProvider that = (AuthedServiceProvider) o;
            // The three required fields use plain equals because the constructor guarantees they
            // are non-null. The nullable ones count two nulls as equal. The other side is read
            // through its AuthedServiceProvider accessors, so any implementation of that type can
            // match.
            return (this.userId.equals(that.userId()))
                    && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
                    && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
                    && (this.emailAddress.equals(that.emailAddress()))
                    && (this.paymentServiceToken.equals(that.paymentServiceToken()))
                    && (this.serviceProviders == null ? that.serviceProviders() == null : this.serviceProviders.equals(that.serviceProviders()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold, in equals' field order, with nullable
        // fields adding 0 when null. Integer.hashCode is the value itself, so for userId 7 the
        // second step is 1000003 ^ 7 = 1000004.
        int h = 1;
        h *= 1000003;
        h ^= this.userId.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= this.emailAddress.hashCode();
        h *= 1000003;
        h ^= this.paymentServiceToken.hashCode();
        h *= 1000003;
        h ^= (serviceProviders == null) ? 0 : this.serviceProviders.hashCode();
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        return h;
    }
}
