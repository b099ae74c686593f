package com.norrino.library.validation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/*
 * Provides validation for phone numbers. Also holds the local area codes for Denver and KC.
 */
@Instrumented
public class PhoneNumberValidator {
    /**
     * Only the static block below fills these lists. Area codes are held as three-digit strings.
     */
    public static final List<String> denverLocalAreaCodes = new ArrayList<String>();
    public static final List<String> kcLocalAreaCodes = new ArrayList<String>();
    // Phone numbers that are never accepted as valid. Add to this list as needed, but
    // remember a listed number will never be allowed to be submitted
    public static final List<String> disallowedNumbers = new ArrayList<String>();

    static {
        denverLocalAreaCodes.add("303"); // Denver
        denverLocalAreaCodes.add("720"); // Denver

        kcLocalAreaCodes.add("816");
        kcLocalAreaCodes.add("913");

        // Entries are compared by exact match against the digits-only form without the leading 1,
        // so each must be exactly ten digits.
        disallowedNumbers.add("0000000000");
        disallowedNumbers.add("1111111111");
        disallowedNumbers.add("2222222222");
        disallowedNumbers.add("3333333333");
        disallowedNumbers.add("4444444444");
        disallowedNumbers.add("5555555555");
        disallowedNumbers.add("6666666666");
        disallowedNumbers.add("7777777777");
        disallowedNumbers.add("8888888888");
        disallowedNumbers.add("9999999999");

    }

    /***Static methods for use directly and by the validate* methods of this class ****/

    /*
     * Returns if the provided phone number is a disallowed number
     */
    public static boolean isDisallowedPhoneNumber(String phoneNumber){
        // This is an exact string match, so callers must strip separators and the leading 1 first.
        // For example, "555-555-5555" does not match "5555555555".
        return disallowedNumbers.contains(phoneNumber);
    }

    /*
     * A wrapper to check generic phone line numbers, that is tries to validate phone
     * number sub-segments.
     * @param line digits of the line or last 4 digits in the phone number
     */
    public static boolean isValidLine(String line) {
        // Only the length is checked, so any four characters pass, digits or not. Null fails.
        if(line != null && line.length() == 4){
            return true;
        }
        return false;
    }

    /*
     * A wrapper to check generic numbering plan area codes, that is tries to validate phone
     * number sub-segments.
     * @param npa digits of the first segment in the phone number
     */
    public static boolean isValidNpa(String npa){
        // Null or any length other than 3 returns here, so the three charAt reads below stay in
        // range.
        if(npa == null || npa.length() != 3)
            return false;

        char first = npa.charAt(0);
        char second = npa.charAt(1);
        char third = npa.charAt(2);

        // We disallow the area code for emergency services
        if ("911".equals(npa))
            return false;

        // We disallow the area code for 900 numbers
        if ("900".equals(npa))
            return false;

        // We disallow the area code for 976 numbers
        if ("976".equals(npa))
            return false;

        // The first digit must be 2-9, so "123" and "023" fail. 911, 900 and 976 pass these digit
        // checks, which is why they are rejected by name above.
        if(first < '2' || first > '9'){
            return false;
        }

        if(second < '0' || second > '9'){
            return false;
        }

        if(third < '0' || third > '9'){
            return false;
        }

        return true;
    }

    /*
     * A wrapper to check generic numbering plan exchange codes, that is tries to validate phone
     * number sub-segments.
     * @param nxx digits of the second segment in the phone number
     */
    public static boolean isValidNxx(String nxx){
        if(nxx == null || nxx.length() != 3)
            return false;

        char first = nxx.charAt(0);
        char second = nxx.charAt(1);
        char third = nxx.charAt(2);

        if(first < '2' || first > '9'){
            return false;
        }

        if(second < '0' || second > '9'){
            return false;
        }

        if(third < '0' || third > '9'){
            return false;
        }

        // Exchange 555 is rejected whatever the area code.
        if(first == '5' && second == '5' && third == '5'){
            return false;
        }

        return true;
    }

    /*
     * Strips all characters from the string that are not 0-9 digits. Used before doing
     * validation on a phone number.
     */
    public static String stripNonDigits(String phone){
        StringBuilder sb = new StringBuilder();
        // A null phone throws NullPointerException here. An input with no digits returns the empty
        // string.
        for(int x = 0; x < phone.length(); x++){
            char c = phone.charAt(x);
             if(c >= '0' && c <= '9'){
                 sb.append(c);
             }
        }
        return sb.toString();
    }

    /*
     * Performs a general validation of a raw phone number without assuming anything about
     * location or area code.
     * @param phoneNumber input may have parentheses, spaces or hyphens, or just 10 digits
     * @return A list of errors, if any. If no errors were reported, an empty list will be returned.
     */
    public static List<String> validatePhoneNumber(String phoneNumber){
        List<String> errors = new ArrayList<String>();
        // A null phoneNumber fails inside stripNonDigits, before any error is added.
        phoneNumber = stripNonDigits(phoneNumber);

        // Drop a leading 1 country code
        if(phoneNumber.startsWith("1")){
            // Only one 1 is removed. "1 (303) 555-1234" becomes "3035551234", but "11234567890"
            // becomes "1234567890", whose area code "123" then fails.
            phoneNumber = phoneNumber.substring(1);
        }

        // Disallow submitting an emergency phone number
        if(phoneNumber.startsWith("911")){
            // This runs before the length checks, so any input starting with 911 gets only this
            // one error, whatever its length.
            errors.add("We do not believe that you are really the police.");
            return errors;
        }

        // Each early return leaves exactly one error. From the area code check on, errors
        // accumulate, so a ten-digit number can report several.
        if(phoneNumber.length() < 10){
            errors.add("It is too short");
            return errors;
        }

        if(phoneNumber.length() > 10){
            errors.add("It is too long");
            return errors;
        }

        String npa = phoneNumber.substring(0, 3);
        // nxx is the remaining seven digits (exchange plus line), which are split again below.
        String nxx = phoneNumber.substring(3);

        if(!isValidNpa(npa)){
            errors.add("It has an invalid area code");
        }

        String exchange = nxx.substring(0, 3);
        String line = nxx.substring(3);

        if(!isValidNxx(exchange)){
            errors.add("It has a bad exchange: " + exchange);
        }
        if(!isValidLine(line)){
            errors.add("It has a bad line: " + line);
        }
        // Rebuilt from the three parts, this always equals the ten-digit phoneNumber.
        String phoneNumberDigitsOnly = npa + exchange + line;
        if(isDisallowedPhoneNumber(phoneNumberDigitsOnly)){
            errors.add("The phone number, "+ phoneNumberDigitsOnly + ", is not allowed.");
        }

        return errors;
    }
}
