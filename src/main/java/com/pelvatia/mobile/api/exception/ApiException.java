package com.pelvatia.mobile.api.exception;

import retrofit2.Response;

/**
 * A mobile API call that the server answered with an error status.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int getCode() {
        return code;
    }
}
