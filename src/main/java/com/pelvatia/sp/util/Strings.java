package com.pelvatia.sp.util;

/**
 * A collection of strings utilities.
 */
public final class Strings {

  /**
   * Matches any single non-digit character. Replacing the matches with "" keeps only digits.
   */
  private static final String NUMBERS_ONLY = "[^\\d]";

  private Strings() {
    throw new AssertionError("No instances.");
  }

  /**
   * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
   *
   * <pre>
   * Strings.isBlank(null)      = true
   * Strings.isBlank("")        = true
   * Strings.isBlank(" ")       = true
   * Strings.isBlank("bob")     = false
   * Strings.isBlank("  bob  ") = false
   * </pre>
   *
   * @param cs  the CharSequence to check, may be null
   * @return {@code true} if the CharSequence is null, empty or whitespace
   */
  public static boolean isBlank(final CharSequence cs) {
    int strLen;
    // The length is assigned inside the condition so the loop below can reuse it.
    if (cs == null || (strLen = cs.length()) == 0) {
      return true;
    }

    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Unlike isBlank, whitespace-only input counts as not empty: "  " gives false.
   */
  public static boolean isEmpty(final CharSequence cs) {
    return cs == null || cs.length() == 0;
  }

  /**
   * <p>Capitalizes all the whitespace separated words in a String.
   * Only the first letter of each word is changed. To convert the
   * rest of each word to lowercase at the same time,
   * use {@link #titleize(String)}.</p>
   *
   * <p>Whitespace is defined by {@link Character#isWhitespace(char)}.
   * A {@code null} input String returns {@code null}.
   * </p>
   *
   * <pre>
   * Strings.capitalize(null)  = null
   * Strings.capitalize("")    = ""
   * Strings.capitalize("cat") = "Cat"
   * Strings.capitalize("cAt") = "CAt"
   * Strings.capitalize("'cat'") = "'cat'"
   * </pre>
   *
   * @param str the String to capitalize, may be null
   * @return the capitalized String
   */
  public static String capitalize(final String str) {
    // Whitespace-only input is returned unchanged, as well as null and empty input.
    if (isBlank(str)) {
      return str;
    }
    final char[] chars = str.toCharArray();
    boolean capitalizeNext = true;
    for (int i = 0; i < chars.length; i++) {
      final char c = chars[i];
      if (Character.isWhitespace(c)) {
        capitalizeNext = true;
      } else if (capitalizeNext) {
        // Title case is used rather than upper case, so characters with a distinct title form get
        // that form.
        chars[i] = Character.toTitleCase(c);
        capitalizeNext = false;
      }
    }
    return new String(chars);
  }

  /**
   * Null input throws NullPointerException. Example: "+1 (555) 010-0199" gives "15550100199".
   */
  public static String removeNonNumericalCharacters(final String str) {
    return str.replaceAll(NUMBERS_ONLY, "");
  }

  /**
   * <p>Capitalizes all the whitespace separated words in a String.
   * Only the first letter of each word is capitalized and the rest is converted to lowercase.
   * </p>
   *
   * <p>Whitespace is defined by {@link Character#isWhitespace(char)}.
   * A {@code null} input String returns {@code null}.
   * </p>
   *
   * <pre>
   * Strings.titleize(null)  = null
   * Strings.titleize("")    = ""
   * Strings.titleize("cAt") = "Cat"
   * Strings.titleize(" cAT") = " Cat"
   * </pre>
   *
   * @param str the String to capitalize, may be null
   * @return the capitalized String
   */
  public static String titleize(final String str) {
    if (isBlank(str)) {
      return str;
    }
    final char[] chars = str.toCharArray();
    boolean capitalizeNext = true;
    for (int i = 0; i < chars.length; i++) {
      final char c = chars[i];
      if (Character.isWhitespace(c)) {
        capitalizeNext = true;
      } else if (capitalizeNext) {
        chars[i] = Character.toTitleCase(c);
        capitalizeNext = false;
      } else {
        // Every non-initial letter of a word is lower-cased, which is the only difference from
        // capitalize.
        chars[i] = Character.toLowerCase(c);
      }
    }
    return new String(chars);
  }

  /**
   * Removes control characters (char <= 32) from both
   * ends of this String returning an empty String ("") if the String
   * is empty ("") after the trim or if it is {@code null}.
   * <p>
   * <pre>
   * Strings.trimToEmpty(null)          = ""
   * Strings.trimToEmpty("")            = ""
   * Strings.trimToEmpty("     ")       = ""
   * Strings.trimToEmpty("abc")         = "abc"
   * Strings.trimToEmpty("    abc    ") = "abc"
   * </pre>
   *
   * @param str the String to be trimmed, may be null
   * @return the trimmed String, or an empty String if {@code null} input
   */
  public static String trimToEmpty(final String str) {
    return str == null ? "" : str.trim();
  }

  /**
   * Whitespace-only input counts as blank, so "  " returns defaultValue.
   */
  public static String valueOrDefault(String string, String defaultValue) {
    return isBlank(string) ? defaultValue : string;
  }

  public static String truncateAt(String string, int position) {
    // Null input throws NullPointerException. A position at or past the length returns the string
    // unchanged. A negative position throws StringIndexOutOfBoundsException.
    return string.length() > position ? string.substring(0, position) : string;
  }

  public static Double doubleFromString(String string) {
    if (isBlank(string)) {
      return null;
    }
    // Everything except digits and dots is stripped before parsing: "$1,234.50" gives 1234.5, and
    // "-5" gives 5.0. Input left with no digits, such as "abc", or with several dots, such as
    // "1.2.3", makes Double.valueOf throw NumberFormatException.
    return Double.valueOf(string.replaceAll("[^0-9\\.]", ""));
  }

  public static String capitalizeAndTruncate(String string) {
    // Only the first character is kept and then capitalized: "hello" gives "H". Null input throws
    // in truncateAt.
    return capitalize(truncateAt(string, 1));
  }

  /**
   * <p>Checks if CharSequence contains a search CharSequence irrespective of case,
   * handling {@code null}.
   *
   * <p>A {@code null} CharSequence will return {@code false}.</p>
   * <p>
   * <pre>
   * Strings.containsIgnoreCase(null, *) = false
   * Strings.containsIgnoreCase(*, null) = false
   * Strings.containsIgnoreCase("", "") = true
   * Strings.containsIgnoreCase("abc", "") = true
   * Strings.containsIgnoreCase("abc", "a") = true
   * Strings.containsIgnoreCase("abc", "z") = false
   * Strings.containsIgnoreCase("abc", "A") = true
   * Strings.containsIgnoreCase("abc", "Z") = false
   * </pre>
   *
   * @param str       the CharSequence to check, may be null
   * @param searchStr the CharSequence to find, may be null
   * @return true if the CharSequence contains the search CharSequence irrespective of
   * case or false if not or {@code null} string input
   */
  public static boolean containsIgnoreCase(final CharSequence str, final CharSequence searchStr) {
    if (str == null || searchStr == null) {
      return false;
    }
    // An empty search makes max equal str.length(), so index 0 matches and the method returns
    // true. A search longer than str makes max negative, so the loop never runs.
    final int len = searchStr.length();
    final int max = str.length() - len;
    for (int i = 0; i <= max; i++) {
      if (regionMatches(str, true, i, searchStr, 0, len)) {
        return true;
      }
    }
    return false;
  }

  /** CharSequence version of {@link String#regionMatches(boolean, int, String, int, int)}. */
  private static boolean regionMatches(final CharSequence cs, final boolean ignoreCase,
      int thisStart, final CharSequence substring, int start, int length) {
    // Fast path for two Strings. The char loop below handles any other CharSequence.
    if (cs instanceof String && substring instanceof String) {
      return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
    }
    int index1 = thisStart;
    int index2 = start;
    int tmpLen = length;

    // Callers must keep thisStart + length within cs and start + length within substring, because
    // charAt is not range-checked here.
    while (tmpLen-- > 0) {
      char c1 = cs.charAt(index1++);
      char c2 = substring.charAt(index2++);

      if (c1 == c2) {
        continue;
      }

      if (!ignoreCase) {
        return false;
      }

      // Characters differ but case is ignored: compare their uppercase forms.
      char u1 = Character.toUpperCase(c1);
      char u2 = Character.toUpperCase(c2);
      if (u1 == u2) {
        continue;
      }

      // Then compare their lowercase forms.
      if (Character.toLowerCase(c1) == Character.toLowerCase(c2)) {
        continue;
      }

      return false;
    }

    return true;
  }

  /**
   * Receives a string with comma separated values and returns it with a newline as separator
   * instead.
   */
  public static String commaSeparatedToNewlineSeparated(String commaSeparatedString) {
    // Whitespace around each comma is removed too: "a , b,c" gives "a\nb\nc". Null gives "".
    return commaSeparatedString == null ? "" : commaSeparatedString.replaceAll("\\s*,\\s*", "\n");
  }
}
