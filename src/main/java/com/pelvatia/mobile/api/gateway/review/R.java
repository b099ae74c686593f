package com.pelvatia.mobile.api.gateway.review;

public final class R {

    private R() {}

    public static final class string {
        public static final int app_name = 2132017595;

        private string() {}
    }
}
