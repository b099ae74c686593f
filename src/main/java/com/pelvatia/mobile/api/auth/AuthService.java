package com.pelvatia.mobile.api.auth;

import io.reactivex.Observable;

/**
 * Signs in again with the stored credentials; {@link ALAuthenticator} calls it when a request comes
 * back unauthorized.
 */
public interface AuthService {

    Observable<? extends retrofit2.Response<?>> reauth();
}
