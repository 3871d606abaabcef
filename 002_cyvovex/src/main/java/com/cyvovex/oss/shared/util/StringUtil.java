package com.cyvovex.oss.shared.util;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Miscellaneous String utilities.
 */
public final class StringUtil {

    /**
     * Indicates if the given string contains wildcard characters, such as
     * '*' or '?'.
     */
    public static boolean containsWildcards(String str) {
        // Throws NullPointerException on null. The empty string gives false.
        for (int i = str.length(); i > 0;) {
            switch (str.charAt(--i)) {
                case '*':
                case '?':
                    return true;
            }
        }
        return false;
    }

    /**
     * Recursive match function to compare a string against a wildcarded
     * String pattern and return true if the string 'matches' the wildcard
     * combination or false otherwise.
     */
    public static boolean match(String wildcardStr, String str) {
        // No wildcards and different lengths?
        if (wildcardStr.indexOf('*') < 0 && wildcardStr.length() != str.length()) {
            // Only '*' can change the length. A pattern with only '?' must be exactly as long as
            // str, because each '?' matches one character.
            return false;
        }

        // A single star matches everything
        else if (wildcardStr.equals("*")) {
            return true;
        }
        int wildcardStrLen = wildcardStr.length();
        for (int j = 0; j < wildcardStrLen; j++) {
            char wildcardChar = wildcardStr.charAt(j);
            if (wildcardChar == '*') {
                // Trailing stars match any remainder, including an empty one, so no further
                // scanning is needed.
                if (containsOnlyStarWildcard(wildcardStr.substring(j))) {
                    return true;
                }
                int strLen = str.length();
                String wildcardSubstr = wildcardStr.substring(j + 1);
                // The pattern characters before j have already matched str one-for-one, so
                // candidate suffixes start at j. Each suffix is matched recursively against the
                // pattern after the star.
                for (int l = j; l < strLen;) {
                    if (match(wildcardSubstr, str.substring(l++))) {
                        return true;
                    }
                }
                return false;
            } else if (str.length() <= j) {
                return false;
            } else if (str.charAt(j) != wildcardChar && wildcardChar != '?') {
                return false;
            }
        }
        // Reached only for star-free patterns, whose length was already checked against str.
        return true;
    }

    /** Used by match function. */
    private static boolean containsOnlyStarWildcard(String wildcardStr) {
        for (int i = wildcardStr.length(); i > 0;) {
            if (wildcardStr.charAt(--i) != '*') {
                return false;
            }
        }
        return true;
    }

    /**
     * Wrap text to the given number of characters on each line.
     */
    public static String wordWrap(String str, int charsPerLine) {
        List<String> wordList = new LinkedList<String>();
        // Only spaces and newlines split words, so existing line breaks are lost. A word longer
        // than charsPerLine goes on its own line unbroken. For example, "aa bb cc" at width 5
        // gives "aa bb\ncc".
        StringTokenizer strTok = new StringTokenizer(str, " \n");
        while (strTok.hasMoreTokens()) {
            wordList.add(strTok.nextToken());
        }

        int numCharsInLine = 0;
        StringBuffer strBuff = new StringBuffer();
        Iterator<String> itor = wordList.iterator();
        while (itor.hasNext()) {
            String word = itor.next();
            if (numCharsInLine == 0) {
                strBuff.append(word);
                numCharsInLine = word.length();
            } else if ((numCharsInLine + word.length() + 1) > charsPerLine) {
                // Wrap the line: add a line break and then this word
                strBuff.append('\n').append(word);
                numCharsInLine = word.length();
            } else if ((numCharsInLine + word.length() + 1) <= charsPerLine) {
                // No wrap needed. Add a space between words and re-calculate length
                strBuff.append(' ').append(word);
                numCharsInLine += (word.length() + 1);
            }
        }
        return strBuff.toString();
    }

    public static final String indent(String str) {

        // Every line gets a tab. For example, "a\nb" becomes "\ta\n\tb".
        return "\t" + str.replaceAll("\n", "\n\t");
    }

    public static final String indent(int numTabs, String str) {

        if (numTabs < 0) {
            throw new IllegalArgumentException("numTabs must be >= 0");
        }

        // Zero tabs returns str unchanged.
        for (int i = 0; i < numTabs; ++i) {
            str = indent(str);
        }
        return str;
    }

    /**
     * Removes all non-ASCII printable characters from the supplied String.
     * @param s String that may contain non-printable ASCII characters
     * @return String with non-printable ASCII characters removed
     */
    public static final String filterNonAscii(String s) {

        // Keeps only characters 0x20 to 0x7E, so tabs and newlines are removed as well.
        return s.replaceAll("[^\\x20-\\x7E]", "");
    }

    /**
     * A check against multiple criteria for valid input.
     * @param str input to check
     * @param illegalChars characters that are not allowed
     * @return true if input is ascii printable and contains no illegal characters
     */
    public static final boolean isAsciiPrintableWithoutIllegalChars(String str, String illegalChars) {

        return StringUtils.isAsciiPrintable(str) && StringUtils.containsNone(str, illegalChars);
    }

    public static final boolean isAsciiPrintableWithIllegalChars(String str, String illegalChars) {

        if (str == null) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);
            if (!CharUtils.isAsciiPrintable(ch) || illegalChars.indexOf(ch) != -1) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isAsciiPrintableAlphanumericWithLegalChars(String str, String legalChars) {

        if (str == null) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);
            // && binds tighter than ||, so a character fails if it is not printable, or if it is
            // neither a letter, a digit nor one of legalChars.
            if (!CharUtils.isAsciiPrintable(ch) || !Character.isLetterOrDigit(ch) && legalChars.indexOf(ch) == -1) {
                return false;
            }
        }
        return true;
    }

    public static String trimVarchar(String s, int maxBytes) {

        return trimVarchar(s, maxBytes, "UTF-8");
    }

    public static String trimVarchar(String s, int maxBytes, String charsetName) {

        int stringLength = maxBytes;
        // The abbreviation ends in "...", which counts toward the width; widths below 4, which
        // commons-lang abbreviate rejects, are cut without a suffix. The loop then shrinks the
        // character width until the encoded bytes fit. For example, "héllo wörld" at 10 bytes
        // becomes "héllo ...", which is 9 characters and 10 UTF-8 bytes.
        s = abbreviateToWidth(s, maxBytes);
        try {
            while (s.getBytes(charsetName).length > maxBytes) {
                s = abbreviateToWidth(s, stringLength--);
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown charset returns the character-abbreviated string without any byte check.
            return s;
        }
        return s;
    }

    private static String abbreviateToWidth(String s, int maxWidth) {
        if (maxWidth < 4) {
            return s.substring(0, Math.min(maxWidth, s.length()));
        }
        return StringUtils.abbreviate(s, maxWidth);
    }

    public static String buildCommaSeparatedSpacedString(Collection<String> stringCollection) {

        if (stringCollection == null || stringCollection.isEmpty()) {
            return "";
        }

        StringBuilder commaSeparatedStringBuilder = new StringBuilder();
        for (String string : stringCollection) {
            // A null element is appended as "null". For example, ["a", "b"] gives "a, b".
            commaSeparatedStringBuilder.append(string).append(", ");
        }

        // get rid of last comma and space
        commaSeparatedStringBuilder.delete(commaSeparatedStringBuilder.length() - 2, commaSeparatedStringBuilder.length());

        return commaSeparatedStringBuilder.toString();
    }


    public static boolean equals(String s1, String s2) {
        // Two nulls are equal, but null never equals the empty string.
        if (s1 == null && s2 == null) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        if (s1.isEmpty() && s2.isEmpty()) {
            return true;
        }
        return s1.equals(s2);
    }

}
