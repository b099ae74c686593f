package com.pelvatia.mobile.api.auth;

/**
 * The signed-in user's credentials, which the mobile API signs in with again when its token runs out.
 */
public interface CredentialProvider {
    String getUsername();

    String getPassword();
}
