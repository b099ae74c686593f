package com.pelvatia.mobile.api.internal;

/** The version segment of the mobile API's paths. */
enum ApiVersion {
    V5("v5");

    private final String value;

    ApiVersion(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
