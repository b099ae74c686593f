/*
 * Immutable set of six contact opt-in flags, built through create. Each flag is a Boolean rather
 * than a boolean, so it can be null, which is distinct from false, and readers must check for null
 * before unboxing.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ContactPreference {
    public static ContactPreference create(Boolean alertAndUpdates, Boolean leadFeedEmail, Boolean leadFeedSMS, Boolean newsAndEducation, Boolean promotional, Boolean telephoneCall) {
        return new AutoParcelGson_ContactPreference(alertAndUpdates, leadFeedEmail, leadFeedSMS, newsAndEducation, promotional, telephoneCall);
    }
    public abstract Boolean alertAndUpdates();
    public abstract Boolean leadFeedEmail();
    public abstract Boolean leadFeedSMS();
    public abstract Boolean newsAndEducation();
    public abstract Boolean promotional();
    public abstract Boolean telephoneCall();
}
