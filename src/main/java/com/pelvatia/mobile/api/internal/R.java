package com.pelvatia.mobile.api.internal;

public final class R {
    private R() { }
}
