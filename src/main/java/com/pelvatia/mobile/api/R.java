package com.pelvatia.mobile.api;

public final class R {

    private R() {}
}
