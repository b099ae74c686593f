/*
 * Body of SPUserService.resetPassword carrying only the account's email.
 */
package com.pelvatia.mobile.api.internal;

class ResetPasswordRequest {
    public final String email;

    ResetPasswordRequest(String email) {
        this.email = email;
    }
}
