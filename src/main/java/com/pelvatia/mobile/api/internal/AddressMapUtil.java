/*
 * Static RxJava mapper that turns an embedded mobile API page into Addresses, keeping the page's
 * links with the address list.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.Addresses;

import io.reactivex.functions.Function;

final class AddressMapUtil {
    private AddressMapUtil() {
        throw new AssertionError("No instances");
    }

    static Function<EmbeddedResponse, Addresses> toAddresses() {
        // A page without an embedded object makes this throw NullPointerException.
        return response -> Addresses.create(response.links, response.embedded.addresses);
    }
}
