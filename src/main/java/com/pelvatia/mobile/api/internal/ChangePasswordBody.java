/*
 * JSON body of SPUserService.changePassword holding password and newPassword.
 */
package com.pelvatia.mobile.api.internal;

class ChangePasswordBody {
    public String password;
    public String newPassword;
}
