/*
 * Pairs each app variant with the display name that toString returns, used as the User-Agent
 * prefix.
 */
package com.pelvatia.mobile.api.interceptor;

public enum AppName {
    SERVICETOWN("ServiceTown"),
    MEMBER("Angie's List");

    private String app;

    AppName(String app) {
        this.app = app;
    }

    @Override
    public String toString() {
        return app;
    }
}
