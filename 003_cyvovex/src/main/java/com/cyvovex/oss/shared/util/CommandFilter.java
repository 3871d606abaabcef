/*
 * Decides whether a command string may be run, raises an alarm, or supports credential injection
 * by matching it against four sets of wildcard patterns. Each add method turns a pattern with `*`
 * and `?` wildcards into a regular expression and marks the filter as needing compilation. The
 * first query after any change joins each set into one alternation `Pattern`. Adding patterns and
 * merging filters can be mixed freely, since compilation is lazy and redone whenever
 * `needsCompiling` is set.
 */
package com.cyvovex.oss.shared.util;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandFilter
    implements Serializable {
    
    static final long serialVersionUID = 1L;
    /**
     * Starts true so the first query compiles, and every mutator sets it again so queries never
     * use stale patterns.
     */
    private boolean needsCompiling = true;
    private Pattern allowedCommandsPattern = null;
    private Pattern disallowedCommandsPattern = null;
    private Pattern alarmTriggeringCommandsPattern = null;
    private Pattern credentialInjectionSupportedCommandsPattern = null;
    /**
     * These hold regex strings already converted by the add methods, not the raw wildcard text, so
     * they can be merged between filters directly.
     */
    private Set<String> allowedCommands = new HashSet<String>();
    private Set<String> disallowedCommands = new HashSet<String>();
    private Set<String> alarmTriggeringCommands = new HashSet<String>();
    private Set<String> credentialInjectionSupportedCommands = new HashSet<String>();
    
    public CommandFilter(boolean isForTL1) {
        if (isForTL1) {
            // If a command filter is built for a tl1 target, placing these
            // commands in the disallowed list ensures that they can't be called.
            this.addDisallowedCmd("CANC-USER*", false);
            this.addDisallowedCmd("ACT-USER*", false);
        }
    }
    
    public void addAllowedCmd(String cmd, boolean caseSensitive) {
        String s;
        
        // `*` maps to `.*` and `?` to exactly one character; other regex metacharacters in `cmd`
        // pass through unchanged. For example, ("rtrv-*", false) gives `(?i)[\s]*rtrv-.*`, which
        // matches "  RTRV-ALM".
        if (caseSensitive)
            s = "[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        else
            s = "(?i)[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        
        allowedCommands.add(s);
        needsCompiling = true;
    }
    
    public void addDisallowedCmd(String cmd, boolean caseSensitive) {
        String s;
        
        if (caseSensitive)
            s = "[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        else
            s = "(?i)[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        
        disallowedCommands.add(s);
        needsCompiling = true;
    }
    
    public void addMonitoringCmd(String cmd, boolean caseSensitive, boolean triggersAlarm, boolean supportsCredentialInjection) {
        // A pattern with neither flag set would not be stored anywhere, so it is ignored before
        // any conversion.
        if (!triggersAlarm && !supportsCredentialInjection) {
            return;
        }
        
        String s;
        
        if (caseSensitive)
            s = "[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        else
            s = "(?i)[\\s]*" + cmd.replaceAll("[*]", ".*").replaceAll("[?]", ".{1}");
        
        // One converted pattern can go into both sets when both flags are set.
        if (triggersAlarm) {
            alarmTriggeringCommands.add(s);
            needsCompiling = true;
        }
        
        if (supportsCredentialInjection) {
            credentialInjectionSupportedCommands.add(s);
            needsCompiling = true;
        }
    }
    
    public void addCommandFilter(CommandFilter commandFilterToBeAdded) {
        // The other filter's sets hold converted regex strings, so they are added as they stand
        // without converting again.
        disallowedCommands.addAll(commandFilterToBeAdded.disallowedCommands);
        allowedCommands.addAll(commandFilterToBeAdded.allowedCommands);
        alarmTriggeringCommands.addAll(commandFilterToBeAdded.alarmTriggeringCommands);
        credentialInjectionSupportedCommands.addAll(commandFilterToBeAdded.credentialInjectionSupportedCommands);
        needsCompiling = true;
    }
    
    private Pattern compileRegExpr(Set<String> cmds) {
        StringBuffer buf = new StringBuffer();
        
        Iterator<String> i = cmds.iterator();
        
        while (i.hasNext()) {
            // Each entry is wrapped in a non-capturing group so alternation does not bind into a
            // neighbouring pattern. For example, {"a","b.*"} gives `(?:a)|(?:b.*)`.
            buf.append("(?:").append(i.next()).append(")");
            
            if (i.hasNext()) buf.append("|");
        }
        
        return Pattern.compile(buf.toString());
    }
    
    private void compileRegExprs() {
        allowedCommandsPattern = compileRegExpr(allowedCommands);
        disallowedCommandsPattern = compileRegExpr(disallowedCommands);
        alarmTriggeringCommandsPattern = compileRegExpr(alarmTriggeringCommands);
        credentialInjectionSupportedCommandsPattern = compileRegExpr(credentialInjectionSupportedCommands);
        needsCompiling = false;
    }
    
    /**
     * An empty allow list means anything not disallowed passes. A non-empty allow list means the
     * command must match it and also avoid the disallow list. Matching uses `matches()`, so a
     * pattern must cover the whole command.
     */
    public boolean isAllowed(String cmd) {
        // With no allow or disallow patterns, every command passes without compiling.
        if (!hasAllowedCmds() && !hasDisallowedCmds())
            return true;
        
        if (needsCompiling)
            compileRegExprs();
        
        if (hasAllowedCmds()) {
            // A blank or whitespace-only command is accepted when an allow list exists.
            if ((cmd != null) && (cmd.trim().isEmpty()))
                return true;
            
            Matcher allowedMatcher = allowedCommandsPattern.matcher(cmd);
            
            if (!allowedMatcher.matches())
                return false;
            
            return !(hasDisallowedCmds() && disallowedCommandsPattern.matcher(cmd).matches());
        } else {
            Matcher disallowedMatcher = disallowedCommandsPattern.matcher(cmd);
            
            return !disallowedMatcher.matches();
        }
    }
    
    public boolean isCredentialInjectionAllowed(String cmd) {
        // An empty set returns false here, so the pattern compiled from an empty set is never
        // consulted.
        if (credentialInjectionSupportedCommands.isEmpty()) {
            return false;
        }
        
        if (needsCompiling) {
            compileRegExprs();
        }
        Matcher matcher = credentialInjectionSupportedCommandsPattern.matcher(cmd);
        
        return matcher.matches();
    }
    
    public boolean isAlarmTriggering(String cmd) {
        if (alarmTriggeringCommands.isEmpty()) {
            return false;
        }
        
        if (needsCompiling) {
            compileRegExprs();
        }
        Matcher matcher = alarmTriggeringCommandsPattern.matcher(cmd);
        
        return matcher.matches();
    }
    
    public boolean hasAllowedCmds() {
        return !allowedCommands.isEmpty();
    }
    
    public boolean hasDisallowedCmds() {
        return !disallowedCommands.isEmpty();
    }
    
    public boolean hasAlarmTriggeringCmds() {
        return !alarmTriggeringCommands.isEmpty();
    }
    
    public boolean hasCredentialInjectionSupportedCmds() {
        return !credentialInjectionSupportedCommands.isEmpty();
    }
    
    public boolean hasCommands() {
        return (hasAllowedCmds() || hasDisallowedCmds() || hasAlarmTriggeringCmds() || hasCredentialInjectionSupportedCmds());
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        // The listing shows the converted regex strings rather than the wildcard text that was
        // added.
        sb.append("  SB Disallow Commands List    :\n");
        
        Iterator<String> disallowedCmdsIt = disallowedCommands.iterator();
        
        while (disallowedCmdsIt.hasNext())
            sb.append("\t" + disallowedCmdsIt.next() + "\n");
        
        sb.append("\n");
        sb.append("  SB Allowed Comands List    :\n");
        
        Iterator<String> allowedCmdsIt = allowedCommands.iterator();
        
        while (allowedCmdsIt.hasNext())
            sb.append("\t" + allowedCmdsIt.next() + "\n");
        
        sb.append("\n");
        
        return sb.toString();
    }
}
