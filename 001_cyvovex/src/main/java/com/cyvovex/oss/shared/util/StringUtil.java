/*
 * Stateless static helpers for wildcard matching, word wrapping and tab indenting, ASCII filtering
 * and character checks, byte-limited truncation and comma joining. match recurses through itself
 * and containsOnlyStarWildcard, indent(int,String) repeats the one-tab indent, and trimVarchar
 * shortens through abbreviateToWidth; the other methods stand alone.
 */
package com.cyvovex.oss.shared.util;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;

public final class StringUtil {
	/**
	 * Scans from the last character back and returns at the first '*' or '?'; empty text gives
	 * false.
	 */
	public static boolean containsWildcards(String text) {
		int i = text.length();
		while (i > 0) {
			switch (text.charAt(--i)) {
			case '*':
			case '?':
				return true;

			default:
				break;
			}
		}
		return false;
	}

	/**
	 * '?' stands for exactly one character and '*' for any run including none; other characters
	 * must match exactly, case included. The final return true is reached only for a pattern
	 * without '*' whose length, checked first, equals the text's. Example match("a*c", "abc"): 'a'
	 * matches, then at '*' the rest "c" is tried on "bc" (length differs, false) and on "c"
	 * (true).
	 */
	public static boolean match(String wildcardStr, String text) {
		// if the wildcardStr has no '*' wildcard
		// and the lengths differ, there is no match
		if ((wildcardStr.indexOf('*') < 0) && (wildcardStr.length() != text.length())) {
			return false;
		}

		if (wildcardStr.equals("*")) {
			return true; // match everything
		}

		int wildcardStrLen = wildcardStr.length();
		for (int j = 0; j < wildcardStrLen; j++) {
			char wildcardChar = wildcardStr.charAt(j);
			if (wildcardChar == '*') {
				// see if the wildcards are only at the end
				// if true, return match
				if (containsOnlyStarWildcard(wildcardStr.substring(j))) {
					return true;
				} else {
					// ok, we're gonna have to recurse
					int strLen = text.length();
					String wildcardSubstr = wildcardStr.substring(j + 1);
					// i starts at j because the first j characters already matched one to one, so
					// the first try lets '*' match nothing.
					for (int i = j; i < strLen;) {
						if (match(wildcardSubstr, text.substring(i++))) {
							return true;
						}
					}
					return false; // if we hit this line, we tried everything,
									// but we got no match
				}
			} else if (text.length() <= j) {
				return false;
			} else if ((text.charAt(j) != wildcardChar) && (wildcardChar != '?')) {
				return false;
			}
		}

		return true;
	}

	private static boolean containsOnlyStarWildcard(String wildcardStr) {
		int i = wildcardStr.length();
		while (i > 0) {
			if (wildcardStr.charAt(--i) != '*') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Splitting on spaces and newlines drops existing line breaks and repeated spaces, then lines
	 * are filled greedily, counting the joining space. A word longer than charsPerLine is not
	 * split and sits on its own line. Example with limit 5: "aa bb cc" gives "aa", then 2+1+2=5
	 * fits as "aa bb", then 5+1+2=8 overflows, giving "aa bb\ncc".
	 */
	public static String wordWrap(String text, int charsPerLine) {
		List<String> wordList = new LinkedList<String>();
		StringTokenizer strTok = new StringTokenizer(text, " \n");

		while (strTok.hasMoreTokens()) {
			wordList.add(strTok.nextToken());
		}

		int numCharsInLine = 0;
		StringBuffer strBuff = new StringBuffer();

		Iterator<String> itor = wordList.iterator();
		while (itor.hasNext()) {
			String word = (String) itor.next();
			// Tokens are never empty, so a zero count happens only before the very first word.
			if (numCharsInLine == 0) { // the first word
				strBuff.append(word);
				numCharsInLine = word.length();
			} else if (numCharsInLine + word.length() + 1 > charsPerLine) {
				strBuff.append('\n').append(word);
				numCharsInLine = word.length();
			} else if (numCharsInLine + word.length() + 1 <= charsPerLine) {
				strBuff.append(' ').append(word);
				numCharsInLine += word.length() + 1;
			}
		}

		return strBuff.toString();
	}

	/**
	 * "a\nb" becomes "\ta\n\tb"; a trailing newline leaves a lone tab at the end.
	 */
	public static final String indent(String text) {
		return "\t" + text.replaceAll("\n", "\n\t");
	}

	/**
	 * Zero tabs returns text unchanged.
	 */
	public static final String indent(int numTabs, String text) {
		if (numTabs < 0) {
			throw new IllegalArgumentException("numTabs must be >= 0");
		}
		for (int i = 0; i < numTabs; ++i) {
			text = indent(text);
		}
		return text;
	}

	/**
	 * Keeps only space through tilde, so tabs, newlines and every non-ASCII character are removed.
	 */
	public static final String filterNonAscii(String value) {
		return value.replaceAll("[^\\x20-\\x7E]", "");
	}

	public static final boolean isAsciiPrintableWithoutIllegalChars(String text, String illegalChars) {
		return StringUtils.isAsciiPrintable(text) && StringUtils.containsNone(text, illegalChars);
	}

	/**
	 * Empty text returns true; null returns false.
	 */
	public static final boolean isAsciiPrintableWithIllegalChars(String text, String illegalChars) {
		if (text == null) {
			return false;
		}
		int sz = text.length();
		for (int i = 0; i < sz; ++i) {
			char ch = text.charAt(i);
			if (!CharUtils.isAsciiPrintable(ch) || illegalChars.indexOf(ch) != -1) {
				return false;
			}
		}
		return true;
	}

	public static final boolean isAsciiPrintableAlphanumericWithLegalChars(String text, String legalChars) {
		if (text == null) {
			return false;
		}
		int sz = text.length();
		for (int i = 0; i < sz; ++i) {
			char ch = text.charAt(i);
			// By precedence a character fails if it is not printable, or if it is neither a letter
			// nor digit and not in legalChars. With legalChars "-", "ab-1" passes and "ab_1" fails
			// at '_'.
			if (!CharUtils.isAsciiPrintable(ch) || !Character.isLetterOrDigit(ch) && legalChars.indexOf(ch) == -1) {
				return false;
			}
		}
		return true;
	}

	public static String trimVarchar(String value, int maxBytes) {
		return trimVarchar(value, maxBytes, "UTF-8");
	}

	public static String trimVarchar(String value, int maxBytes, String charsetName) {
		int stringLength = maxBytes;
		// abbreviate caps the length at maxBytes characters with a "..." suffix (widths under four
		// are cut without a suffix). The loop then
		// shortens further until the encoded bytes fit, because one character can take several
		// UTF-8 bytes.
		value = abbreviateToWidth(value, maxBytes);
		try {
			// Example with "ééééé" (5 characters, 10 UTF-8 bytes) and maxBytes 6: widths 6 and 5
			// leave it whole, width 4 gives "é..." at 5 bytes, which fits. Each pass uses the
			// current width and lowers it afterward.
			while (value.getBytes(charsetName).length > maxBytes) {
				value = abbreviateToWidth(value, stringLength--);
			}
			return value;
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * StringUtils.abbreviate rejects widths below four with IllegalArgumentException, hence the
	 * plain cut; a negative width makes substring throw.
	 */
	private static String abbreviateToWidth(String value, int maxWidth) {
		if (maxWidth < 4) {
			return value.substring(0, Math.min(maxWidth, value.length()));
		}
		return StringUtils.abbreviate(value, maxWidth);
	}

	/**
	 * Null or empty gives ""; otherwise each element gets ", " appended and the last two
	 * characters are removed, so ["a","b"] becomes "a, b". A null element is written as "null".
	 */
	public static String buildCommaSeparatedSpacedString(Collection<String> stringCollection) {
		if ((stringCollection == null) || (stringCollection.isEmpty())) {
			return "";
		}

		StringBuilder commaSeparatedStringBuilder = new StringBuilder();

		for (String string : stringCollection) {
			commaSeparatedStringBuilder.append(string).append(", ");
		}
		commaSeparatedStringBuilder.delete(commaSeparatedStringBuilder.length() - 2, commaSeparatedStringBuilder.length());

		return new String(commaSeparatedStringBuilder);
	}

}
