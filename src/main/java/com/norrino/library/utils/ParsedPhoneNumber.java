/*
 * Splits a phone number typed in any format into an optional leading "1", a three-digit npa, a
 * three-digit nxx, a four-digit line and a trailing extension, plus a separately set cell strand.
 * The String constructor and setPhoneNumber both go through parsePhoneNumber. That method strips
 * non-digits, slices the fields in order, validates each one as it goes, and wraps any failure in
 * ParsedPhoneNumberException. The plain setters do no checking, so isValid re-runs the same rules
 * over whatever the fields hold.
 */
package com.norrino.library.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Phone Number, parsed into individual fields.
 */
public class ParsedPhoneNumber implements Serializable
{
	public static final int DASHES = 2;

	public static final int PARENS = 1;

	public static final int DOTS = 3;

	public static final int EMPTY = 4;
	
	/**
	 * Compared only with npa+nxx+line, so the leading "1" and the extension never take part in the
	 * match.
	 */
	public static final List<String> disallowedNumbers;
	 
	static 
	{
		disallowedNumbers = new ArrayList<String>();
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
	
    /**
     * Exact match only. "2222222222" passes the npa, nxx and line rules, so this list is what
     * rejects it.
     */
    private static boolean isDisallowedPhoneNumber(String phoneNumber){
        return disallowedNumbers.contains(phoneNumber);
    }
	
	/**
	 * Fields start empty. setNpa, setNxx and setLine store null as given, while the other setters
	 * turn null into "".
	 */
	private String longDistanceIndicator = "";
	private String npa = "";
	private String nxx = "";
	private String line = "";
	private String extension = "";
	private String cellStrand = "";


	private boolean isTollFreeNpa(String npa)
	{
		return (("800".equals(npa)) || ("888".equals(npa)) || ("877".equals(npa)) || ("866".equals(npa)) || ("855".equals(npa)) || ("844".equals(npa)) || ("833".equals(npa)) || ("822".equals(npa)));
	}

	/**
	 * Null or empty means no extension. Otherwise any text Long.parseLong accepts passes,
	 * including one with a leading sign, but digit runs too long for a long fail.
	 */
	private static boolean isValidExtension(String extension)
	{
		if (extension == null) 
		{
			return true;
		}
		
		if (extension.length() == 0) 
		{
			return true;
		}
		
		try
		{
			Long.parseLong(extension);
		}
		catch (NumberFormatException exc)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Counts digits only after stripping non-digits, so "12-34" also counts as a valid line.
	 */
	private static boolean isValidLine(String line)
	{
		if (line == null) 
		{
			return false;
		}
		
		return StringUtils.stripNonDigits(line).length() == 4;
	}
	
	/**
	 * Accepts only null, "" or exactly "1".
	 */
	private boolean isValidLongDistanceIndicator(String longDistanceIndicator)
	{
		if (longDistanceIndicator == null) 
		{
			return true;
		}
		
		if (longDistanceIndicator.length() == 0) 
		{
			return true;
		}
		
		if (longDistanceIndicator.length() != 1) 
		{
			return false;
		}
		
		if (longDistanceIndicator.charAt(0) != '1') 
		{
			return false;
		}
		
		return true;
	}

	// Fields are set as they are parsed, so a failed parse may leave some of them changed.
	private void parsePhoneNumber(String phoneNumberString) throws Exception
	{
		String remainder = StringUtils.stripNonDigits(phoneNumberString);
		
		if (remainder.startsWith("1")) 
		{
			setLongDistanceIndicator("1");
			remainder = remainder.substring(1);
		}
		
		// Checked after the leading "1" is removed, so ten digits must follow it. "1212234567"
		// leaves nine and fails here.
		if (remainder.length() < 10) 
		{
			throw new Exception("too few digits");
		}
		
		setNpa(remainder.substring(0, 3));
		remainder = remainder.substring(3);
		if (!isValidNpa(npa)) 
		{
			throw new Exception("bad NPA(" + npa + kParen);
		}
		setNxx(remainder.substring(0, 3));
		remainder = remainder.substring(3);
		if (!isValidNxx(nxx)) 
		{
			throw new Exception("bad NXX(" + nxx + kParen);
		}
		setLine(remainder.substring(0, 4));
		remainder = remainder.substring(4);
		if (!isValidLine(line)) 
		{
			throw new Exception("bad Line(" + line + kParen);
		}
		if (isDisallowedPhoneNumber(npa+nxx+line)) {
			throw new Exception("bad phone number(" + npa+nxx+line + kParen);
		}
		// Every digit after the first ten becomes the extension, whatever its length.
		if (remainder.length() > 0) 
		{
			setExtension(remainder);
		}
	}
	
	private static final String kParen = ")";

	public String getCellStrand()
	{
		return this.cellStrand;
	}
	
	public String getExtension()
	{
		return this.extension;
	}

	public String getLine()
	{
		return this.line;
	}

	public String getLongDistanceIndicator()
	{
		return this.longDistanceIndicator;
	}
	
	public String getNpa()
	{
		return this.npa;
	}

	public String getNxx()
	{
		return this.nxx;
	}
	
	public String getPhoneNumber()
	{
		// The long distance indicator is left out, and the extension and cell strand are appended
		// with no separator. For example, 2122345678 with extension 42 gives "212234567842".
		return getNpa() + getNxx() + getLine() + getExtension() + getCellStrand();
	}

	/**
	 * @return true if an extension is set, otherwise false.
	 */
	public boolean hasExtension()
	{
		return !(TextUtils.isEmpty(getExtension()));
	}
	public boolean isTollFree()
	{
		return isTollFreeNpa(getNpa());
	}

	public boolean isValid()
	{
		// All checks run and only clear the flag, so the result equals the AND of every rule. The
		// cell strand is not checked.
		boolean phoneNumberLooksValid = true;
		
		if (!isValidLongDistanceIndicator(this.longDistanceIndicator)) 
		{
			phoneNumberLooksValid = false;
		}
		if (!isValidNpa(this.npa)) 
		{
			phoneNumberLooksValid = false;
		}
		if (!isValidNxx(this.nxx)) 
		{
			phoneNumberLooksValid = false;
		}
		if (!isValidLine(this.line)) 
		{
			phoneNumberLooksValid = false;
		}
		if (!isValidExtension(this.extension)) 
		{
			phoneNumberLooksValid = false;
		}
		if (isDisallowedPhoneNumber(this.npa+this.nxx+this.line)) 
		{
			phoneNumberLooksValid = false;
		}
		
		return phoneNumberLooksValid;
	}

	public boolean isValidNpa(String value)
	{
		if (value == null) 
		{
			return false;
		}
		if (value.length() != 3) 
		{
			return false;
		}

		char digit1 = value.charAt(0);
		char digit2 = value.charAt(1);
		char digit3 = value.charAt(2);

		// These three codes are rejected outright before the digit-range test.
		if ("911".equals(value)) 
		{
			return false;
		}
		if ("900".equals(value)) 
		{
			return false;
		}
		if ("976".equals(value)) 
		{
			return false;
		}

		// The first digit must be 2-9, the second 0-8 (so "295" fails) and the third any digit.
		// Non-digit characters fail the comparisons.
		boolean npaLooksValid = (digit1 >= '2') && (digit1 <= '9') && (digit2 >= '0') && (digit2 <= '8') && (digit3 >= '0') && (digit3 <= '9');
		return npaLooksValid;
	}

	public boolean isValidNxx(String value)
	{
		if (value == null) 
		{
			return false;
		}
		
		if (value.length() != 3) 
		{
			return false;
		}
		
		char digit1 = value.charAt(0);
		char digit2 = value.charAt(1);
		char digit3 = value.charAt(2);

		// The first digit must be 2-9 and the other two any digit. The exact value "555" is then
		// rejected.
		boolean nxxLooksValid = (digit1 >= '2') && (digit1 <= '9') && (digit2 >= '0') && (digit2 <= '9') && (digit3 >= '0')	&& (digit3 <= '9');
		
		if (nxxLooksValid) 
		{
			if ((digit1 == '5') && (digit2 == '5') && (digit3 == '5')) 
			{
				nxxLooksValid = false;
			}
		}
		
		return nxxLooksValid;
	}

	public void setCellStrand(String cellStrand)
	{
		this.cellStrand = StringUtils.emptyIfNull(cellStrand);
	}

	public void setExtension(String extension)
	{
		this.extension = StringUtils.emptyIfNull(extension);
	}

	public void setLine(String line)
	{
		this.line = line;
	}

	public void setLongDistanceIndicator(String longDistanceIndicator)
	{
		this.longDistanceIndicator = (longDistanceIndicator == null ? "" : longDistanceIndicator);
	}

	public void setNpa(String npa)
	{
		this.npa = npa;
	}

	public void setNxx(String nxx)
	{
		this.nxx = nxx;
	}

	/**
	 * A null input strips to "", so it fails as "too few digits". Messages read like "Invalid
	 * phone number(abc) too few digits".
	 */
	public void setPhoneNumber(String in) throws ParsedPhoneNumberException
	{
		try
		{
			parsePhoneNumber(in);
		}
		catch (Exception exc)
		{
			String message = "Invalid phone number(" + in + ") " + exc.getMessage();
			throw new ParsedPhoneNumberException(message);
		}
	}

	
	/**
	 * All fields stay empty, so isValid returns false until they are set.
	 */
	public ParsedPhoneNumber() {
		
	}
	
	public ParsedPhoneNumber(String in) throws ParsedPhoneNumberException
	{
		try
		{
			parsePhoneNumber(in);
		}
		catch (Exception exc)
		{
			String message = "Invalid phone number(" + in + ") " + exc.getMessage();
			throw new ParsedPhoneNumberException(message);
		}
	}
}
