/*
 * Reads a lead deep link and returns a LeadDeepLinkData holding an optional lead id and a
 * LeadDeepLinkType. The id is taken in a fixed order of URL shapes. The type is then picked from
 * whether the id is positive and from substrings of the whole URL. A malformed number is logged to
 * Timber and Crashlytics instead of thrown.
 */
package com.norrino.pros.utilities;

import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

@Instrumented
public class LeadDeepLinkParser {

    /**
     * Matches a run of digits with no digit anywhere after it, which is the last number in the
     * text: ".../leads/#lead/12345" yields 12345.
     */
    private static final String LEAD_REGEX = "(\\d+)(?!.*\\d)";

    public static LeadDeepLinkData parse(Uri deeplink, FirebaseCrashlytics firebaseCrashlytics) {
        LeadDeepLinkData deepLinkData = new LeadDeepLinkData();

        String uriString = deeplink.toString();
        try {
            if (deeplink.toString().contains("/ld/")) {
                // For a last segment such as "987_abc", the text before the first underscore is
                // parsed, giving 987.
                deepLinkData.setLeadId(Long.parseLong(deeplink.getLastPathSegment().split("\\_")[0]));
            }
            else if (deeplink.getQueryParameter("leadId") != null) {
                deepLinkData.setLeadId(Long.parseLong(deeplink.getQueryParameter("leadId")));
            }
            // use regex to grab leadId if the pattern matches what we expect
            else if (uriString.contains("leads/") && uriString.contains("#lead/")) {
                Pattern pattern = Pattern.compile(LEAD_REGEX);
                Matcher matcher = pattern.matcher(uriString);
                if (matcher.find()) {
                    deepLinkData.setLeadId(Long.parseLong(matcher.group(0)));
                }
            }
        } catch (NumberFormatException exception) {
            Timber.e(exception, "Error parsing number");
            firebaseCrashlytics.log("ERROR PARSING URL");
            firebaseCrashlytics.log("URI: " + uriString);
            firebaseCrashlytics.recordException(exception);
        }

        // choose the deep link type from the leadId and the link's path
        if (deepLinkData.getLeadId() > 0) {
            // Matching is by substring anywhere in the URL, so a URL with "ppol" but neither
            // action path falls to PPOL_VIEW.
            if (uriString.contains("ppol")) {
                if (uriString.contains("ppol/accept")) {
                    deepLinkData.setDeepLinkType(LeadDeepLinkType.PPOL_ACCEPT);
                } else if (uriString.contains("ppol/reject")) {
                    deepLinkData.setDeepLinkType(LeadDeepLinkType.PPOL_DECLINE);
                } else {
                    deepLinkData.setDeepLinkType(LeadDeepLinkType.PPOL_VIEW);
                }
            } else {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.SINGLE_LEAD_DETAILS);
            }
        } else {
            // Checks run in order, so a URL containing both "active" and "closed" becomes
            // FILTER_ALL.
            if (uriString.contains("filter/new") || uriString.contains("active")) {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.FILTER_ALL);
            } else if (uriString.contains("uncalled")) {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.FILTER_UNCALLED);
            } else if (uriString.contains("uncontacted")) {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.FILTER_UNCONTACTED);
            } else if (uriString.contains("closed")) {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.FILTER_CLOSED);
            } else {
                deepLinkData.setDeepLinkType(LeadDeepLinkType.UNKNOWN);
            }
        }

        return deepLinkData;
    }
}
