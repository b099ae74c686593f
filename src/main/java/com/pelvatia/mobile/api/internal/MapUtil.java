/*
 * Static RxJava mapping functions from internal response types to the values callers receive.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.ServiceProviderReviews;

import io.reactivex.functions.Function;

final class MapUtil {
    private MapUtil() {
        // Throwing here also stops instantiation through reflection.
        throw new AssertionError("No instances");
    }

    static Function<SendMessageResponse, Integer> toGenericMessageId() {
        // Autoboxes the int; when the reply lacks the field, the result is 0.
        return response -> response.genericMessageId;
    }

    static Function<EmbeddedResponse, ServiceProviderReviews> toServiceProviderReviews() {
        // Throws NullPointerException when the page has no embedded object.
        return response -> ServiceProviderReviews.create(response.links, response.embedded.reviews);
    }
}
