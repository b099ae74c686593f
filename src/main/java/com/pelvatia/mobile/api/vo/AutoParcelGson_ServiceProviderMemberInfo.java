/*
 * Holds what a service provider sees about one member: names, a numeric user id, contact details,
 * and two lists of service requests, one for current requests and one for completed ones. Names
 * and contact details may be null. The constructor refuses null lists, and equals and hashCode
 * rely on that by calling the lists' methods without null checks.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_ServiceProviderMemberInfo extends ServiceProviderMemberInfo {
    private final String lastName;
    private final String firstName;
    private final int userId;
    private final MemberContactInformation contactInformation;
    private final List<ServiceProviderMemberInfoServiceRequest> currentServiceRequests;
    private final List<ServiceProviderMemberInfoServiceRequest> completedServiceRequests;

    AutoParcelGson_ServiceProviderMemberInfo(String lastName, String firstName, int userId, MemberContactInformation contactInformation, List<ServiceProviderMemberInfoServiceRequest> currentServiceRequests, List<ServiceProviderMemberInfoServiceRequest> completedServiceRequests) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.userId = userId;
        this.contactInformation = contactInformation;
        // Throwing here means a partly set object is never returned. A member with no requests
        // must be given an empty list, not null, and the exception message names the missing
        // field.
        if (currentServiceRequests == null) {
            throw new NullPointerException("Null currentServiceRequests");
        }
        this.currentServiceRequests = currentServiceRequests;
        if (completedServiceRequests == null) {
            throw new NullPointerException("Null completedServiceRequests");
        }
        this.completedServiceRequests = completedServiceRequests;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public int userId() {
        return userId;
    }

    @Override
    public MemberContactInformation contactInformation() {
        return contactInformation;
    }

    @Override
    public List<ServiceProviderMemberInfoServiceRequest> currentServiceRequests() {
        return currentServiceRequests;
    }

    @Override
    public List<ServiceProviderMemberInfoServiceRequest> completedServiceRequests() {
        return completedServiceRequests;
    }

    @Override
    public String toString() {
        return "ServiceProviderMemberInfo{"
                + "lastName=" + lastName + ", "
                + "firstName=" + firstName + ", "
                + "userId=" + userId + ", "
                + "contactInformation=" + contactInformation + ", "
                + "currentServiceRequests=" + currentServiceRequests + ", "
                + "completedServiceRequests=" + completedServiceRequests
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderMemberInfo) {
            ServiceProviderMemberInfo that = (ServiceProviderMemberInfo) o;
            // Both lists are compared with List.equals, so the requests and their order must
            // match. userId is compared as a plain int.
            return (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
                    && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
                    && (this.userId == that.userId())
                    && (this.contactInformation == null ? that.contactInformation() == null : this.contactInformation.equals(that.contactInformation()))
                    && (this.currentServiceRequests.equals(that.currentServiceRequests()))
                    && (this.completedServiceRequests.equals(that.completedServiceRequests()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        // The int userId is XORed in directly as its own hash; for example, a userId of 0 leaves h
        // unchanged at this step.
        h ^= this.userId;
        h *= 1000003;
        h ^= (contactInformation == null) ? 0 : this.contactInformation.hashCode();
        h *= 1000003;
        // Needs no null guard because the constructor already rejected null lists.
        h ^= this.currentServiceRequests.hashCode();
        h *= 1000003;
        h ^= this.completedServiceRequests.hashCode();
        return h;
    }

}
