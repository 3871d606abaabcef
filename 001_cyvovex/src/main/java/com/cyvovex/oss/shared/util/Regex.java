/*
 * Rebuilds the text matched by a MatchResult, replacing each capturing group while keeping the
 * text between groups. One overload asks a callback for each group and passes it a context holding
 * the match, the group index and the group value. The other takes one fixed value per group and
 * feeds it to the first overload through such a callback.
 */
package com.cyvovex.oss.shared.util;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.MatchResult;

public class Regex {

    private Regex() {
    }
    
    /**
     * The constructor is private, so instances are created only by replaceGroups, one per group.
     */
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

    public static String replaceGroups(MatchResult matcher, Function<GroupReplacementContext, String> replacementProvider) {
        Objects.requireNonNull(matcher);
        Objects.requireNonNull(replacementProvider);
        if(matcher.groupCount() == 0)
            return matcher.group(); // no groups to replace
        StringBuilder sb = new StringBuilder();
        String fullString = matcher.group();
        int ndx = 0;
        for(int i = 0; i < matcher.groupCount();i++) {
            // Offsets are relative to the match start, because they index into the matched text,
            // not the whole input. Groups are handled in index order and must appear left to right
            // without nesting; a group that starts before the previous one ends gives substring a
            // negative range and throws.
            sb.append(fullString.substring(ndx, matcher.start(i + 1) - matcher.start()));
            // Example: the pattern a(\d)b(\d)c matching "a1b2c" with replacements X and Y builds
            // "aXbYc".
            sb.append(replacementProvider.apply(new GroupReplacementContext(matcher, i + 1, matcher.group(i + 1))));
            ndx = matcher.end(i + 1) - matcher.start();
        }
        // Appends whatever follows the end of the highest-numbered group.
        sb.append(fullString.substring(matcher.end(matcher.groupCount()) - matcher.start(), fullString.length()));
        return sb.toString();
    }

    public static String replaceGroups(MatchResult matchResult, Object... replacements) {
        // The number of values must equal the group count exactly, or an IllegalArgumentException
        // reports both counts.
        if(matchResult.groupCount() != replacements.length)
            throw new IllegalArgumentException(String.format("groupCount must match number of replacements.  MatchResult: %s; groupCount: %d; replacements: %s", matchResult, matchResult.groupCount(), Arrays.toString(replacements)));
        return replaceGroups(matchResult, new Function<GroupReplacementContext, String>() {
              @Override
              public String apply(GroupReplacementContext s) {
                  Object o = replacements[s.getGroupIndex() - 1];
                  // A null value becomes an empty string; other values go through String.valueOf,
                  // so 5 becomes "5".
                  return o == null ? "" : String.valueOf(o);
              }
          });
    }
}
