/*
 * Immutable response holding a list of Interaction values and the Links that come with it, built
 * through create.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class InteractionsResponse {

    public static InteractionsResponse create(List<Interaction> interaction, Links links) {
        return new AutoParcelGson_InteractionsResponse(interaction, links);
    }

    public abstract List<Interaction> conversations();

    public abstract Links links();
}
