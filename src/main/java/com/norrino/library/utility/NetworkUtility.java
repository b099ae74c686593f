/*
 * Declares an online-check contract and a shared date pattern ending in a numeric zone offset.
 */
package com.norrino.library.utility;

public interface NetworkUtility
{
	public final static String SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

	public boolean isOnline();
}
