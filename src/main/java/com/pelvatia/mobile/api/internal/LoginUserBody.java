/*
 * Sign-in body sent by SPLoginService.login; Gson serializes its three public fields.
 */
package com.pelvatia.mobile.api.internal;

class LoginUserBody {
    public String email;
    public String password;
    public String userType;
}
