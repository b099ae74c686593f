/*
 * Immutable set of six optional Boolean contact flags, with value equality, hashing and a text
 * form. Each flag is a boxed Boolean, so it can be true, false or null, and equals and hashCode
 * keep those three states apart, which means an unset flag is not treated as false.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_ContactPreference extends ContactPreference {

    private final Boolean alertAndUpdates;
    private final Boolean leadFeedSMS;
    private final Boolean telephoneCall;
    private final Boolean promotional;
    private final Boolean leadFeedEmail;
    private final Boolean newsAndEducation;

    /**
     * No flag is checked, so any of the six may be null.
     */
    AutoParcelGson_ContactPreference(
            Boolean alertAndUpdates,
            Boolean leadFeedSMS,
            Boolean telephoneCall,
            Boolean promotional,
            Boolean leadFeedEmail,
            Boolean newsAndEducation) {
        this.alertAndUpdates = alertAndUpdates;
        this.leadFeedSMS = leadFeedSMS;
        this.telephoneCall = telephoneCall;
        this.promotional = promotional;
        this.leadFeedEmail = leadFeedEmail;
        this.newsAndEducation = newsAndEducation;
    }

    @Override
    public Boolean alertAndUpdates() {
        return alertAndUpdates;
    }

    @Override
    public Boolean leadFeedSMS() {
        return leadFeedSMS;
    }

    @Override
    public Boolean telephoneCall() {
        return telephoneCall;
    }

    @Override
    public Boolean promotional() {
        return promotional;
    }

    @Override
    public Boolean leadFeedEmail() {
        return leadFeedEmail;
    }

    @Override
    public Boolean newsAndEducation() {
        return newsAndEducation;
    }

    @Override
    public String toString() {
        // Prints each flag in declaration order, showing an unset flag as "null".
        return "ContactPreference{"
                + "alertAndUpdates=" + alertAndUpdates + ", "
                + "leadFeedSMS=" + leadFeedSMS + ", "
                + "telephoneCall=" + telephoneCall + ", "
                + "promotional=" + promotional + ", "
                + "leadFeedEmail=" + leadFeedEmail + ", "
                + "newsAndEducation=" + newsAndEducation
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContactPreference) {
            ContactPreference that = (ContactPreference) o;
            // Each flag matches only when both sides are null or both hold the same value, so null
            // and Boolean.FALSE are unequal.
            return (this.alertAndUpdates == null ? that.alertAndUpdates() == null : this.alertAndUpdates.equals(that.alertAndUpdates()))
                    && (this.leadFeedSMS == null ? that.leadFeedSMS() == null : this.leadFeedSMS.equals(that.leadFeedSMS()))
                    && (this.telephoneCall == null ? that.telephoneCall() == null : this.telephoneCall.equals(that.telephoneCall()))
                    && (this.promotional == null ? that.promotional() == null : this.promotional.equals(that.promotional()))
                    && (this.leadFeedEmail == null ? that.leadFeedEmail() == null : this.leadFeedEmail.equals(that.leadFeedEmail()))
                    && (this.newsAndEducation == null ? that.newsAndEducation() == null : this.newsAndEducation.equals(that.newsAndEducation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.TRUE hashes to 1231, FALSE to 1237 and null adds 0, so the three states give
        // different steps. For alertAndUpdates the step is 1000003 ^ 1231 = 1001100 for true,
        // 1000003 ^ 1237 = 1001110 for false, and 1000003 for null. Each later flag is folded in
        // the same way after another multiply by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (alertAndUpdates == null) ? 0 : this.alertAndUpdates.hashCode();
        h *= 1000003;
        h ^= (leadFeedSMS == null) ? 0 : this.leadFeedSMS.hashCode();
        h *= 1000003;
        h ^= (telephoneCall == null) ? 0 : this.telephoneCall.hashCode();
        h *= 1000003;
        h ^= (promotional == null) ? 0 : this.promotional.hashCode();
        h *= 1000003;
        h ^= (leadFeedEmail == null) ? 0 : this.leadFeedEmail.hashCode();
        h *= 1000003;
        h ^= (newsAndEducation == null) ? 0 : this.newsAndEducation.hashCode();
        return h;
    }
}
