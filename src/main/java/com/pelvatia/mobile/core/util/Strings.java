package com.pelvatia.mobile.core.util;

public final class Strings {

    /**
     * Character class matching any single non-digit; replacing its matches leaves only digits.
     */
    private final static String NUMBERS_ONLY = "[^\\d]";

    /**
     * No instances allowed
     */
    private Strings() {
        // Also stops instantiation by reflection, which can bypass the private modifier.
        throw new AssertionError("No instances.");
    }

    /**
     * Checks if a CharSequence is whitespace, empty ("") or null.
     *
     * @param cs The CharSequence to check, may be null
     * @return true If the CharSequence is null, empty or whitespace only
     */
    public static boolean isBlank(final CharSequence cs) {
        final int strLen;

        if (cs == null) {
            return true;
        }

        strLen = cs.length();

        if (strLen == 0) {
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
     * Checks if a CharSequence is empty ("") or null.
     *
     * @param cs The CharSequence to check, may be null
     * @return true If the CharSequence is null or empty
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Capitalizes the first character of each whitespace-separated word
     *
     * @param input The input that will be capitalized
     * @return The input with the first character of each word capitalized
     */
    public static String capitalize(final String input) {
        // Null and whitespace-only input come back unchanged, so null stays null.
        if (isBlank(input))
            return input;
        char[] cs = input.toCharArray();
        boolean startOfWord = true;
        for (int i = 0; i < cs.length; i++) {
            char c = cs[i];
            if (Character.isWhitespace(c)) {
                startOfWord = true;
            } else if (startOfWord) {
                // Only the first letter of each word changes; the rest keep their case, e.g.
                // "mcDONALD st" becomes "McDONALD St".
                cs[i] = Character.toTitleCase(c);
                startOfWord = false;
            }
        }
        return new String(cs);
    }

    /**
     * Takes in a string that might have non numerical characters and returns just the numerical digits
     *
     * @param input A string that might have non numerical characters
     * @return just the numerical digits
     */
    public static String removeNonNumericalCharacters(final String input) {
        // Throws on null input. Example: "(12) 3-45" becomes "12345".
        return input.replaceAll(NUMBERS_ONLY, "");
    }

    /**
     * Capitalizes all words in a string and lower-cases the remaining characters.
     *
     * @param input The string to add capitals to
     * @return The string with capitals
     */
    public static String titleize(final String input) {
        if (isBlank(input))
            return input;
        char[] cs = input.toCharArray();
        boolean startOfWord = true;
        for (int i = 0; i < cs.length; i++) {
            char c = cs[i];
            if (Character.isWhitespace(c)) {
                startOfWord = true;
            } else if (startOfWord) {
                cs[i] = Character.toTitleCase(c);
                startOfWord = false;
            } else {
                // Unlike capitalize, later letters are lower-cased, e.g. "mcDONALD st" becomes
                // "Mcdonald St".
                cs[i] = Character.toLowerCase(c);
            }
        }
        return new String(cs);
    }

    /**
     * Returns an empty String if null.
     *
     * @param input The string to trim
     * @return The trimmed string
     */
    public static String trimToEmpty(final String input) {
        return input == null ? "" : input.trim();
    }

    public static String valueOrDefault(String string, String defaultVal) {
        // Blank counts as missing, so "  " yields defaultVal.
        if (isBlank(string)) {
            return defaultVal;
        } else {
            return string;
        }
    }

    public static String truncateAt(String string, int maxLength) {
        // Throws on a null string; a negative maxLength makes substring throw.
        if (string.length() > maxLength) {
            return string.substring(0, maxLength);
        } else {
            return string;
        }
    }

    public static Double doubleFromString(String str) {
        if (isBlank(str)) return null;

        // Keeps digits and dots only, so "$1,234.50" gives 1234.5 and a minus sign is lost;
        // nothing left, or several dots, makes valueOf throw NumberFormatException.
        return Double.valueOf(str.replaceAll("[^0-9\\.]", ""));
    }

    public static String capitalizeAndTruncate(String input) {
        // Yields the first character upper-cased, e.g. "smith" gives "S"; empty input stays empty
        // and null throws.
        return capitalize(truncateAt(input, 1));
    }

    /**
     * Case in-sensitive check whether a CharSequence contains another.
     */
    public static boolean containsIgnoreCase(final CharSequence str,
                                             final CharSequence search) {
        if (str == null || search == null) {
            return false;
        }
        final int len = search.length();
        // If search is longer than str, max is negative and the loop is skipped; an empty search
        // matches at index 0.
        final int max = str.length() - len;
        for (int i = 0; i <= max; i++) {
            if (regionMatches(str, true, i, search, 0, len)) {
                return true;
            }
        }
        return false;
    }

    private static boolean regionMatches(final CharSequence cs, final boolean ignoreCase, final int thisStart,
                                         final CharSequence substring, final int start, final int length) {
        // Two Strings use the JDK comparison; any other CharSequence falls through to the
        // char-by-char loop.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;

        while (tmpLen-- > 0) {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            if (!ignoreCase) {
                return false;
            }

            // Both upper- and lower-case forms are compared because some characters match in only
            // one of them.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2) &&
                    Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }

    public static String commaSeparatedToNewlineSeparated(String input) {
        // Commas and the whitespace around them become newlines, e.g. "a , b,c" gives "a\nb\nc";
        // null gives "".
        return input == null ? "" : input.replaceAll("\\s*,\\s*", "\n");
    }
}
