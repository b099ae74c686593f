/*
 * Checked exception carrying the message ParsedPhoneNumber builds when rejecting input.
 */
package com.norrino.library.utils;

/**
 * Exception for ParsedPhoneNumber.
 */
public class ParsedPhoneNumberException extends Exception
{
	public ParsedPhoneNumberException(String message)
	{
		super(message);
	}
}
