/*
 * Turns a deep link Uri into a LeadDeepLinkAction. It first tries to pull a lead id out of the
 * link, then picks a link type by searching the whole link text for fixed substrings. A number
 * that fails to parse is logged to Timber and to crash reporting and leaves the id at 0, and an id
 * of 0 sends the link to the filter types instead of a single lead.
 */
package com.norrino.pros.utilities;

import android.net.Uri;

import com.norrino.pros.managerfactory.ManagerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class LeadDeepLinkUtil {

    /**
     * Matches the last run of digits: the lookahead rejects any run that has another digit after
     * it, so in "#lead/45/notes/7" it finds 7.
     */
    private static final String LEAD_REGEX = "(\\d+)(?!.*\\d)";

    public static LeadDeepLinkAction getActionFromDeepLink(Uri deeplink) {
        final LeadDeepLinkAction action = new LeadDeepLinkAction();

        String strUri = deeplink.toString();

        try {
            //parse the ID -- from an "/ld/" path, then the leadId query parameter, then the last number in a "#lead/" link
            if (deeplink.toString().contains("/ld/")) {
                // Takes the part of the last path segment before the first underscore, so a
                // segment "123_x" gives lead id 123.
                action.setLeadId(Long.parseLong(deeplink.getLastPathSegment().split("\\_")[0]));
            } else if (deeplink.getQueryParameter("leadId") != null) {
                action.setLeadId(Long.parseLong(deeplink.getQueryParameter("leadId")));
            } else if (strUri.contains("leads/") && strUri.contains("#lead/")) {
                Pattern pattern = Pattern.compile(LEAD_REGEX);
                Matcher matcher = pattern.matcher(strUri);
                if (matcher.find()) {
                    action.setLeadId(Long.parseLong(matcher.group(0)));
                }
            }
        } catch (NumberFormatException nfe) {
            // Only NumberFormatException is caught here; the id keeps its earlier value, normally
            // 0.
            Timber.e(nfe, "Error parsing number");
            ManagerFactory.getInstance().getCrashlytics().log("ERROR PARSING URL");
            ManagerFactory.getInstance().getCrashlytics().log("URI: " + strUri);
            ManagerFactory.getInstance().getCrashlytics().recordException(nfe);
        }

        // Any positive id makes this a single-lead or PPOL link, whatever filter words the link
        // also contains.
        if (action.getLeadId() > 0) {
            if (strUri.contains("ppol")) {
                //PPOL link
                if (strUri.contains("ppol/accept")) {
                    action.setDeepLinkType(LeadDeepLinkType.PPOL_ACCEPT);
                } else if (strUri.contains("ppol/reject")) {
                    action.setDeepLinkType(LeadDeepLinkType.PPOL_DECLINE);
                } else {
                    action.setDeepLinkType(LeadDeepLinkType.PPOL_VIEW);
                }
            } else {
                action.setDeepLinkType(LeadDeepLinkType.SINGLE_LEAD_DETAILS);
            }
        } else {
            // The checks run in order over the whole link text, so a link containing both "active"
            // and "closed" becomes FILTER_ALL.
            if (strUri.contains("filter/new") || strUri.contains("active")) {
                action.setDeepLinkType(LeadDeepLinkType.FILTER_ALL);
            } else if (strUri.contains("uncalled")) {
                action.setDeepLinkType(LeadDeepLinkType.FILTER_UNCALLED);
            } else if (strUri.contains("uncontacted")) {
                action.setDeepLinkType(LeadDeepLinkType.FILTER_UNCONTACTED);
            } else if (strUri.contains("closed")) {
                action.setDeepLinkType(LeadDeepLinkType.FILTER_CLOSED);
            } else {
                action.setDeepLinkType(LeadDeepLinkType.UNKNOWN);
            }
        }

        return action;
    }

}
