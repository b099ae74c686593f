/*
 * Serves canned opportunity-lead JSON for a logged-in service provider, keyed either by a string
 * token (initial data) or by a negative request id (connect data). Each of the two lookup methods
 * selects one of four fixed JSON templates and fills in placeholders before returning it. The
 * provider's entity id is read from the SpInfoManager and written into every "<sp id>" slot, and
 * the connect lookup also writes the request id into "<sr oid>". The two isFake overloads let
 * callers check a token or id before asking for data. Both lookups return an empty string when no
 * provider is logged in or the key is unknown.
 */
package com.norrino.pros.opportunityleads;

import com.norrino.pros.spinfomanager.SpInfoManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members, so all lookups go through the class itself and no instance state is
 * shared between calls.
 */
public class OpportunityLeadsTestData {
    /**
     * The four token values must stay compile-time constant strings, because
     * getFakeInitialDataForSp uses them as switch case labels and isFake(String) compares against
     * them; any token not equal to one of them yields no data.
     */
    public static final String TOKEN_INITIAL_DATA_1 = "initDataDemo1";
    public static final String TOKEN_INITIAL_DATA_2 = "initDataDemo2";
    public static final String TOKEN_INITIAL_DATA_3 = "initDataDemo3";
    public static final String TOKEN_INITIAL_DATA_4 = "initDataDemo4";

    /**
     * Initial-data template for the first token, with srOid fixed at -1, the same value as
     * SROID_CONNECT_1. The "<sp id>" marker is a bare placeholder, so the text is not valid JSON
     * until getFakeInitialDataForSp replaces it with a number. Unlike the other three initial
     * templates, this one has consumerPotentialLeadStatus ACCEPTED and carries a leadFeeEstimate
     * field.
     */
    private static String OPP_INIT_DATA_1 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": -1,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz\",\n" +
            "    \"srUserDescription\": \"I need some work done on my house. It's falling apart. Please help. foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz asdf foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz foo bar baz\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Lakewood\",\n" +
            "    \"conState\": \"CO\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 39.728781,\n" +
            "    \"conPreciseLongitude\": -105.117133,\n" +
            "    \"spExpireTimeInSeconds\": 40,\n" +
            "    \"totalExpireTimeInSeconds\": 72,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"PROVIDED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"ACCEPTED\",\n" +
            "            \"serviceProfileId\": 5,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\",\n" +
            "            \"leadFeeEstimate\": \"120.33\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Initial-data template for the second token, with srOid -2 matching SROID_CONNECT_2. Its
     * coordinates are 0 and its potential lead has consumerPotentialLeadStatus NO_ACTION_TAKEN and
     * no leadFeeEstimate. Its spExpireTimeInSeconds of 120 is shorter than in templates three and
     * four, both of which use 900.
     */
    private static String OPP_INIT_DATA_2 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": -2,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Waste, Junk, Building Materials and Debris - Remove and Haul\",\n" +
            "    \"srUserDescription\": \"I have a bunch of stuff that needs to be done. Please help me. I don't know what to do. Waaaahhh. I have piles of stuff everywhere. Please haul it away. fast. prompty. Also, please bring sandwiches. I like sandwiches.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"New York\",\n" +
            "    \"conState\": \"NY\",\n" +
            "    \"conZip\": \"10006\",\n" +
            "    \"conPreciseLatitude\": 0,\n" +
            "    \"conPreciseLongitude\": 0,\n" +
            "    \"spExpireTimeInSeconds\": 120,\n" +
            "    \"totalExpireTimeInSeconds\": 54010,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"PROVIDED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 5,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Initial-data template for the third token, with srOid -3 matching SROID_CONNECT_3 and
     * serviceProfileId 1. It differs from the fourth initial template only in srOid and in
     * totalExpireTimeInSeconds, which is 86400 here and 120 there.
     */
    private static String OPP_INIT_DATA_3 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": -3,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srUserDescription\": \"Customer did not provide additional comments. Please contact the customer to discuss the details of this project.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Truth With Major Consequences\",\n" +
            "    \"conState\": \"NM\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 33.136012,\n" +
            "    \"conPreciseLongitude\": -107.254431,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 86400,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"PROVIDED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 1,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Initial-data template for the fourth token, with srOid -4 matching SROID_CONNECT_4. Its
     * totalExpireTimeInSeconds of 120 is smaller than its spExpireTimeInSeconds of 900, which sets
     * it apart from the other three initial templates.
     */
    private static String OPP_INIT_DATA_4 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": -4,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srUserDescription\": \"Customer did not provide additional comments. Please contact the customer to discuss the details of this project.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Truth With Major Consequences\",\n" +
            "    \"conState\": \"NM\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 33.136012,\n" +
            "    \"conPreciseLongitude\": -107.254431,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 120,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"PROVIDED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 1,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Returns the initial-data JSON for one of the four tokens, with the logged-in provider's id
     * written into the spId field. When no provider is logged in, the result is "" and neither the
     * token nor the SpInfoManager's provider info is touched. When a provider is logged in but the
     * token matches none of the four constants, the result is also "". For example, with entity id
     * 42 and TOKEN_INITIAL_DATA_2, the result is the second template containing "spId": 42 and
     * "srOid": -2.
     */
    public static String getFakeInitialDataForSp(final String token, SpInfoManager spInfoManager) {
        // The empty string is the result for every path that selects no template, and callers
        // receive it unchanged.
        String retValue = "";
        // The provider info is read only inside this branch, so requireSpInfo is never called
        // while no provider is logged in.
        if (spInfoManager.isLoggedIn()) {
            // The id is fetched before the token is examined, so it is read even when the token
            // turns out to match no template.
            long spId = spInfoManager.requireSpInfo().getEntityId();
            // A switch on a String throws NullPointerException for a null token, so a null token
            // must not reach this line while a provider is logged in. isFake(String) returns false
            // for null and can be used as a guard first.
            switch (token) {
                case TOKEN_INITIAL_DATA_1:
                    retValue = OPP_INIT_DATA_1;
                    break;
                case TOKEN_INITIAL_DATA_2:
                    retValue = OPP_INIT_DATA_2;
                    break;
                case TOKEN_INITIAL_DATA_3:
                    retValue = OPP_INIT_DATA_3;
                    break;
                case TOKEN_INITIAL_DATA_4:
                    retValue = OPP_INIT_DATA_4;
                    break;
                // An unknown token leaves retValue as "", and the replacement below then has
                // nothing to change.
                default:
                    break;
            }

            // replaceAll treats the pattern as a regular expression, but "<sp id>" contains no
            // metacharacters, so it matches literally. The replacement is the decimal form of a
            // long, which contains only digits and possibly a minus sign, so no group references
            // are triggered. Each template holds exactly one marker, and all occurrences would be
            // replaced if there were more.
            retValue = retValue.replaceAll("<sp id>", String.valueOf(spId));
        }

        // Either a fully substituted template or "", never null.
        return retValue;
    }

    /**
     * Reports whether a token is one of the four initial-data tokens. Each comparison calls equals
     * on the constant rather than on the argument, so a null token returns false instead of
     * throwing, and any other string, including one differing only in case, also returns false.
     */
    public static boolean isFake(final String token) {
        return TOKEN_INITIAL_DATA_1.equals(token) || TOKEN_INITIAL_DATA_2.equals(token)
                || TOKEN_INITIAL_DATA_3.equals(token) || TOKEN_INITIAL_DATA_4.equals(token);
    }

    /**
     * Connect-data template for SROID_CONNECT_1. It has two placeholders, "<sr oid>" and "<sp
     * id>", both replaced by getFakeConnectDataForSroid. Its potential lead has
     * spPotentialLeadStatus ACCEPTED, while every initial template uses PROVIDED.
     */
    private static String OPP_CONNECT_DATA_1 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": <sr oid>,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srUserDescription\": \"I need some work done on my house. It's falling apart. Please help.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Denver\",\n" +
            "    \"conState\": \"CO\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 39.728781,\n" +
            "    \"conPreciseLongitude\": -105.117133,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 86340,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"ACCEPTED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 5,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Connect-data template for SROID_CONNECT_2. It mirrors the second initial template, except
     * that spPotentialLeadStatus is MATCHED, serviceProfileId is 7 and spExpireTimeInSeconds is
     * 900.
     */
    private static String OPP_CONNECT_DATA_2 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": <sr oid>,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Waste, Junk, Building Materials and Debris - Remove and Haul\",\n" +
            "    \"srUserDescription\": \"I have a bunch of stuff that needs to be done. Please help me. I don't know what to do. Waaaahhh. I have piles of stuff everywhere. Please haul it away. fast. prompty. Also, please bring sandwiches. I like sandwiches.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"New York\",\n" +
            "    \"conState\": \"NY\",\n" +
            "    \"conZip\": \"10006\",\n" +
            "    \"conPreciseLatitude\": 0,\n" +
            "    \"conPreciseLongitude\": 0,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 54010,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"MATCHED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 7,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Connect-data template for SROID_CONNECT_3. It matches the third initial template except for
     * the srOid placeholder and spPotentialLeadStatus MATCHED.
     */
    private static String OPP_CONNECT_DATA_3 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": <sr oid>,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srUserDescription\": \"Customer did not provide additional comments. Please contact the customer to discuss the details of this project.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Truth With Major Consequences\",\n" +
            "    \"conState\": \"NM\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 33.136012,\n" +
            "    \"conPreciseLongitude\": -107.254431,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 86400,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"MATCHED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 1,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Connect-data template for SROID_CONNECT_4. It matches the fourth initial template, including
     * totalExpireTimeInSeconds 120, except for the srOid placeholder and spPotentialLeadStatus
     * DECLINED.
     */
    private static String OPP_CONNECT_DATA_4 = "{\n" +
            "    \"oppLeadStatus\": \"ACTIVE\",\n" +
            "    \"srType\": \"AR\",\n" +
            "    \"srOid\": <sr oid>,\n" +
            "    \"leadId\": 273259921,\n" +
            "    \"taskDescription\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srUserDescription\": \"Customer did not provide additional comments. Please contact the customer to discuss the details of this project.\",\n" +
            "    \"srStatus\": \"RESPONDED\",\n" +
            "    \"matchType\": 12,\n" +
            "    \"submitDateTime\": \"2018-01-04T08:33:43-0700\",\n" +
            "    \"conFirstName\": \"Jamie\",\n" +
            "    \"conLastName\": \"Sample\",\n" +
            "    \"addressType\": \"RES\",\n" +
            "    \"conAddressLine1\": \"100 Example Ave\",\n" +
            "    \"conCity\": \"Truth With Major Consequences\",\n" +
            "    \"conState\": \"NM\",\n" +
            "    \"conZip\": \"80214\",\n" +
            "    \"conPreciseLatitude\": 33.136012,\n" +
            "    \"conPreciseLongitude\": -107.254431,\n" +
            "    \"spExpireTimeInSeconds\": 900,\n" +
            "    \"totalExpireTimeInSeconds\": 120,\n" +
            "    \"conDayTimePhone\": \"5555550100\",\n" +
            "    \"mapPoint\": \"MapPoint{stateCode=, county=, city=, countryCode=, latitude=0.0, longitude=0.0, zip=, zoomLevel=0.0}\",\n" +
            "    \"spExpireTime\": \"2018-01-05T08:33:43-0700\",\n" +
            "    \"oppLeadPotLeads\": [\n" +
            "        {\n" +
            "            \"spId\": <sp id>,\n" +
            "            \"spPotentialLeadStatus\": \"DECLINED\",\n" +
            "            \"consumerPotentialLeadStatus\": \"NO_ACTION_TAKEN\",\n" +
            "            \"serviceProfileId\": 1,\n" +
            "            \"sortScore\": 1,\n" +
            "            \"conExpireTime\": \"2018-01-11T08:33:43-0700\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"questionsAndAnswersDto\": [\n" +
            "        {\n" +
            "            \"question\": \"Is this an emergency?\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Request Stage\",\n" +
            "            \"answer\": \"Ready to Hire\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Desired Completion Date\",\n" +
            "            \"answer\": \"Timing is flexible\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"What kind of location is this?\",\n" +
            "            \"answer\": \"Home/Residence\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"After Business Hours\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Historical Work\",\n" +
            "            \"answer\": \"No\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"question\": \"Property Owner\",\n" +
            "            \"answer\": \"Yes\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * These ids are negative and equal the srOid values baked into the four initial templates. As
     * a result, an srOid read back from initial data, such as -3 from the third template, selects
     * the corresponding connect template. They must remain compile-time constants because they are
     * switch case labels.
     */
    public static final int SROID_CONNECT_1 = -1;
    public static final int SROID_CONNECT_2 = -2;
    public static final int SROID_CONNECT_3 = -3;
    public static final int SROID_CONNECT_4 = -4;

    /**
     * Returns the connect-data JSON for one of the four negative request ids, with both the
     * provider id and the request id substituted. The conditions for returning "" are the same as
     * in the initial-data lookup: no provider logged in, or an id outside -1 to -4. For example,
     * with entity id 42 and srOid -2, the result is the second connect template containing
     * "srOid": -2 and "spId": 42.
     */
    public static String getFakeConnectDataForSroid(int srOid, SpInfoManager spInfoManager) {
        // Stays "" for an unknown id or when no provider is logged in, and is returned as-is in
        // those cases.
        String retValue = "";
        if (spInfoManager.isLoggedIn()) {
            // Read only after the logged-in check passes, so requireSpInfo is not called for a
            // logged-out manager.
            long spId = spInfoManager.requireSpInfo().getEntityId();
            // A switch on a primitive int cannot throw for any value. Every id other than the four
            // constants falls through to default.
            switch (srOid) {
                case SROID_CONNECT_1:
                    retValue = OPP_CONNECT_DATA_1;
                    break;
                case SROID_CONNECT_2:
                    retValue = OPP_CONNECT_DATA_2;
                    break;
                case SROID_CONNECT_3:
                    retValue = OPP_CONNECT_DATA_3;
                    break;
                case SROID_CONNECT_4:
                    retValue = OPP_CONNECT_DATA_4;
                    break;
                // Leaves retValue as "", so both replacements below run on an empty string and
                // return "".
                default:
                    break;
            }
            // Must run on the selected template; the order relative to the "<sr oid>" replacement
            // does not matter because neither marker's text appears in the other's replacement
            // value.
            retValue = retValue.replaceAll("<sp id>", String.valueOf(spId));

            // String.valueOf of a negative int produces text such as "-4". The leading minus sign
            // has no special meaning in a replacement string, and a bare negative integer is a
            // valid JSON number, so the result is well-formed after substitution.
            retValue = retValue.replaceAll("<sr oid>", String.valueOf(srOid));
        }

        // Returns either the template with both placeholders filled or "", never null.
        return retValue;
    }

    /**
     * Overload of isFake for request ids. It returns true only for -1, -2, -3 and -4, the values
     * getFakeConnectDataForSroid can serve, and false for 0, positive ids and any other negative
     * id.
     */
    public static boolean isFake(int srOid) {
        return SROID_CONNECT_1 == srOid || SROID_CONNECT_2 == srOid || SROID_CONNECT_3 == srOid || SROID_CONNECT_4 == srOid;
    }

    /**
     * Marker annotation with no elements. SOURCE retention means it is discarded at compile time,
     * so it never appears in class files or at runtime and cannot be read by reflection. Only
     * tooling that reads source can see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OppLeadFakeInitialDataToken {
    }
    /**
     * Marker annotation with no elements and SOURCE retention, so like the token marker above it
     * leaves no trace in compiled code and has no effect on the lookup methods.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OppLeadFakeConnectDataSroid {
    }
}
