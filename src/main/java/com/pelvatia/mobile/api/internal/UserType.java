package com.pelvatia.mobile.api.internal;

/** Who signs in to the mobile API. */
enum UserType {
    MEMBER("Member"),
    SERVICEPROVIDER("ServiceProvider");

    private final String value;

    UserType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
