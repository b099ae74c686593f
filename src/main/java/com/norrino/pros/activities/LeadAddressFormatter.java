/*
 * Builds a one-line postal address string from a lead's consumer address fields.
 */
package com.norrino.pros.activities;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.data.SpLead;

@Instrumented
public class LeadAddressFormatter {

    public static String formatAddress(SpLead lead){
        // A null or empty second line is dropped along with its comma. For example, "1 Main",
        // "Ames", "IA", "50010" gives "1 Main Ames, IA, 50010".
        String addr2 = TextUtils.isEmpty(lead.getConsumerAddr2()) ? "" : lead.getConsumerAddr2() + ", ";
        return lead.getConsumerAddr1() + " " + addr2 + lead.getConsumerCity() + ", " + lead.getConsumerState() + ", " + lead.getConsumerPostalCode();
    }
}
