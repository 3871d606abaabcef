/*
 * Rebuilds the text of a regex match, putting a replacement in place of each capturing group and
 * keeping the text between groups. One overload asks a function for each group, passing a
 * GroupReplacementContext with the match, the 1-based group index and the group text. The other
 * takes one fixed value per group and wraps it in such a function.
 */
package com.cyvovex.oss.shared.util;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.MatchResult;

public class Regex {

	private Regex() {
	}

	public static final class GroupReplacementContext {
		private final MatchResult matchResult;
		private final int groupIndex;
		private final String groupValue;

		private GroupReplacementContext(MatchResult matchResult, int groupIndex, String groupValue) {
			this.matchResult = matchResult;
			this.groupIndex = groupIndex;
			this.groupValue = groupValue;
		}

		public MatchResult getMatchResult() {
			return matchResult;
		}

		public int getGroupIndex() {
			return groupIndex;
		}

		public String getGroupValue() {
			return groupValue;
		}
	}

	public static String replaceGroups(MatchResult matcher,
			Function<GroupReplacementContext, String> replacementProvider) {
		Objects.requireNonNull(matcher);
		Objects.requireNonNull(replacementProvider);
		// With no groups the whole match is returned unchanged.
		if (matcher.groupCount() == 0) {
			return matcher.group();
		}
		StringBuilder sb = new StringBuilder();
		String fullString = matcher.group();
		// Offsets are relative to the matched text: input positions minus matcher.start(). For
		// "a(\\d)b(\\d)" on "xa1b2" with replacements X and Y, the match "a1b2" starts at 1, the
		// groups map to 1-2 and 3-4, and the result is "aXbY".
		int ndx = 0;
		for (int i = 0; i < matcher.groupCount(); i++) {
			sb.append(fullString.substring(ndx, matcher.start(i + 1) - matcher.start()));
			sb.append(replacementProvider
					.apply(new GroupReplacementContext(matcher, i + 1, matcher.group(i + 1))));
			ndx = matcher.end(i + 1) - matcher.start();
		}
		// Appends whatever follows the last group inside the match.
		sb.append(fullString.substring(matcher.end(matcher.groupCount()) - matcher.start(), fullString.length()));
		return sb.toString();
	}

	public static String replaceGroups(MatchResult matchResult, final Object... replacements) {
		// Each group needs exactly one replacement, matched by position.
		if (matchResult.groupCount() != replacements.length) {
			throw new IllegalArgumentException(String.format(
					"groupCount must match number of replacements.  MatchResult: %s; groupCount: %d; replacements: %s",
					matchResult, matchResult.groupCount(), Arrays.toString(replacements)));
		}
		return replaceGroups(matchResult,
				new Function<Regex.GroupReplacementContext, String>() {
					@Override
					public String apply(GroupReplacementContext s) {
						Object o = replacements[s.getGroupIndex() - 1];
						// A null replacement becomes empty text; any other value goes through
						// String.valueOf.
						return o == null ? "" : String.valueOf(o);
					}
				});
	}
}
