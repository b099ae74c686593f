package com.norrino.library.utils;

public class StringUtils
{
	/**
	 * The indicators include surrounding spaces, so "12x34" is not seen as having an extension.
	 */
	static final String SHORT_EXTENSION_INDICATOR = " x ";
	
	static final String EXTENSION_INDICATOR = " ext. ";
	
	static final String DIALING_PAUSE = ";";

	/**
	 * dropExtension(...)
	 * Removes an extension from the phone number.  Handling both x and ext. forms.
	 */
	public static String dropExtension(String number)
	{
		if(isEmpty(number)) {
			return "";
		}
		// The long form is cut first, then the short form is searched in what remains; "555-1234
		// ext. 12" gives "555-1234".
		int first_ext = number.indexOf(EXTENSION_INDICATOR);
		if(first_ext >= 0 ){
			number = number.substring(0, first_ext);
		}
		first_ext = number.indexOf(SHORT_EXTENSION_INDICATOR);
		if(first_ext >= 0){
			number = number.substring(0,first_ext);
		}
		
		return number;
	}
	
	public static String emptyIfNull(String string){
		return (string == null)? "" : string;
	}
	
	/**
	 * formatPhone(...)
	 * format the phone (string) to look pretty
	 */
	public static String formatPhone(String input)
	{
		String s = stripNonDigits(input);
		if (11 < s.length()) {
			s = s.substring(0, 10);
		}
		// "15551234567" becomes "+1 (555) 123-4567".
		if (11 == s.length())
		{
			String output = s.substring(0, 1);
			output = "+" + output;
			output += " (" + s.substring(1, 4) + ")";
			output += " " + s.substring(4, 7);
			output += "-" + s.substring(7, 11);
			return output;
		}
		if (10 == s.length())
		{
			String output = "(" + s.substring(0, 3) + ")";
			output += " " + s.substring(3, 6);
			output += "-" + s.substring(6, 10);
			return output;
		}
		if( 7 == s.length())
		{
			String output = s.substring(0, 3);
			output += "-" + s.substring(3, 7);
			return output;
		}
		// Digit counts other than 7, 10 or 11 return the input unchanged, not the stripped digits.
		return input;
	}
	
	/**
	 * formatPhoneWithExtension(...)
	 * format the phone (string) to look pretty, including an extension
	 */
	public static String formatPhoneWithExtension(String input)
	{
		String s = stripNonDigits(input);
		// Beyond 11 digits the first ten are the number and the rest the extension; "212556123456"
		// gives "(212) 556-1234 x 56".
		if (11 < s.length())
		{
			String output = "(" + s.substring(0, 3) + ")";
			output += " " + s.substring(3, 6);
			output += "-" + s.substring(6, 10);
			output += SHORT_EXTENSION_INDICATOR + s.substring(10, s.length());
			return output;
		}
		//if 11 or less characters, use the normal formatting method
		return formatPhone(s);
	}

	/**
	 * getExtension(...)
	 * take extension from the number (string)
	 */
	public static String getExtension(String number)
	{
		if (isEmpty(number)) {
			return "";
		}
		int start = number.indexOf(EXTENSION_INDICATOR);
		int start_short = number.indexOf(SHORT_EXTENSION_INDICATOR);
		
		// Requires an index above 0, so an indicator at the very start yields no extension; the
		// long form wins when both appear.
		if (start > 0) {
			return number.substring(start + EXTENSION_INDICATOR.length()).trim();
		}
		if(start_short > 0){
			return number.substring(start_short  + SHORT_EXTENSION_INDICATOR.length()).trim();
		}
		
		return "";
	}
	
	/**
	 * isEmpty(...)
	 * If string is empty, return true
	 */
	public static boolean isEmpty(String input) 
	{
		return (input == null || input.length() == 0);
	}
	
	/**
	 * replaceExtensionWithDialingPause(...)
	 * Replace the extension string with the DIALING_PAUSE string (;)
	 */
	public static String replaceExtensionWithDialingPause(String number)
	{
		if (isEmpty(number)) 
		{
			return "";
		}
		// replaceAll treats the indicators as regular expressions, so the dot in " ext. " matches
		// any character.
		number=number.replaceAll(EXTENSION_INDICATOR, DIALING_PAUSE);
		number=number.replaceAll(SHORT_EXTENSION_INDICATOR, DIALING_PAUSE);
		return number;
	}
	
	/**
	 * stripNonDigits(...)
	 * Of the string, remove anything that is not a digit
	 */
	public static String stripNonDigits(String input) 
	{
		if (isEmpty(input)) 
		{
			return "";
		}
		// Only ASCII 0-9 survive; other Unicode digits are removed too.
		return input.replaceAll("[^0-9]", "");
	}

}
