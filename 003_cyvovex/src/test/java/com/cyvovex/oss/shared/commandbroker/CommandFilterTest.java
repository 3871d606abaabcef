/*
 * Checks TL1CmdFilter, which is built from allow and deny patterns given as '|'-separated strings
 * or lists, and CommandFilter, which holds glob lists for TL1 or CLI sessions. The TL1 cases show
 * that a deny entry overrides a broader allow, and that a pattern which names more fields must
 * match each of them. ACT-USER and CANC-USER stay refused in any letter case, even under a "*"
 * allow entry. The CLI cases cover case-sensitive and case-insensitive entries. They also cover
 * monitoring entries, which mark commands as alarm-triggering or as allowing credential injection.
 */
package com.cyvovex.oss.shared.commandbroker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.util.CommandFilter;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job: filter the commands of cut-through sessions, TL1 by field weight and CLI by glob lists.
 */
class CommandFilterTest {

    @Test
    void filtersTl1AndCliCommands() {
        // Allows "RTRV-*" or "ENT-EQPT:NE1"; denies "RTRV-PM-*".
        TL1CmdFilter tl1 = new TL1CmdFilter("RTRV-*|ENT-EQPT:NE1", "RTRV-PM-*");
        assertTrue(tl1.allowed("RTRV-ALM-ALL:NE1::1;"));
        // The deny entry wins over the broader RTRV-* allow entry.
        assertFalse(tl1.allowed("RTRV-PM-ALL:NE1::2;"));
        assertTrue(tl1.allowed("ENT-EQPT:NE1:SLOT-1:3;"));
        // The second field NE2 does not match NE1.
        assertFalse(tl1.allowed("ENT-EQPT:NE2:SLOT-1:4;"));
        assertFalse(tl1.allowed("ACT-USER:NE1:admin:5::secret;"));
        assertFalse(tl1.isExpired());

        CommandFilter cli = new CommandFilter(false);
        cli.addAllowedCmd("show *", false);
        assertTrue(cli.isAllowed("show version"));
        // The entry was added with false, which makes it case-insensitive, and leading spaces are
        // ignored.
        assertTrue(cli.isAllowed("  SHOW interfaces"));
        assertFalse(cli.isAllowed("configure terminal"));
    }

    @Test
    void loginCommandsStayRefusedAndMonitoringRulesApply() {
        TL1CmdFilter everything = new TL1CmdFilter(List.of("*"), null);
        assertTrue(everything.allowed("DLT-EQPT:NE1:SLOT-2:1;"));
        assertFalse(everything.allowed("ACT-USER:NE1:admin:2::pw;"));
        // Login commands are refused in lower case too.
        assertFalse(everything.allowed("canc-user:NE1:admin:3;"));

        TL1CmdFilter merged = new TL1CmdFilter(List.of("RTRV-ALM-*"), List.of());
        // The allowed entries of the other filter are added, so ED-EQPT now passes.
        merged.addToCmdList(new TL1CmdFilter("ED-EQPT", null));
        assertTrue(merged.allowed("ED-EQPT:NE9:SLOT-1:4;"));
        assertFalse(merged.allowed("RTRV-PM-ALL:NE9::5;"));

        // A TL1 session with no lists allows retrievals but still refuses login commands.
        CommandFilter tl1Session = new CommandFilter(true);
        assertTrue(tl1Session.isAllowed("RTRV-ALM-ALL:NE1::1;"));
        assertFalse(tl1Session.isAllowed("ACT-USER:NE1:admin:1::pw;"));
        assertFalse(tl1Session.isAllowed("Canc-User:NE1:admin:2;"));

        CommandFilter cli = new CommandFilter(false);
        assertTrue(cli.isAllowed("reload"), "no lists: everything passes");
        cli.addDisallowedCmd("reload*", true);
        // Arguments after the pattern are the case-sensitive flag, the alarm flag and the
        // credential-injection flag.
        cli.addMonitoringCmd("copy * tftp*", false, true, true);
        cli.addMonitoringCmd("ping ?.?.?.?", false, true, false);
        assertFalse(cli.isAllowed("reload in 5"));
        assertTrue(cli.isAllowed("RELOAD in 5"), "case sensitive entry");
        assertTrue(cli.isAlarmTriggering("copy running-config tftp://10.0.0.1/cfg"));
        assertTrue(cli.isCredentialInjectionAllowed("COPY startup tftp"));
        assertTrue(cli.isAlarmTriggering("ping 1.2.3.4"));
        assertFalse(cli.isCredentialInjectionAllowed("ping 1.2.3.4"));
        assertFalse(cli.isAlarmTriggering("ping 10.2.3.4"));
    }

    @Test
    void disallowedEntriesHoldUnderAllowedWildcardsAndKeepTheirOwnCase() {
        CommandFilter tl1Session = new CommandFilter(true);
        // Even a "*" allow entry does not let a login command through.
        tl1Session.addAllowedCmd("*", false);
        assertTrue(tl1Session.isAllowed("RTRV-ALM-ALL:NE1::1;"));
        assertFalse(tl1Session.isAllowed("ACT-USER:NE1:admin:1::pw;"));

        CommandFilter mixed = new CommandFilter(true);
        // A true flag keeps this one entry case-sensitive, although the session's other matching
        // ignores case.
        mixed.addDisallowedCmd("reload*", true);
        assertTrue(mixed.isAllowed("RELOAD in 5"), "case sensitive entry beside the case-insensitive ones");
        assertFalse(mixed.isAllowed("reload in 5"));

        // The empty middle subfield of "1,,3" accepts any value there, but the third subfield must
        // still be 3.
        TL1CmdFilter emptyField = new TL1CmdFilter("ED-EQPT:NE1:SLOT-1:*:1,,3", "*");
        assertTrue(emptyField.allowed("ED-EQPT:NE1:SLOT-1:7:1,X,3;"));
        assertFalse(emptyField.allowed("ED-EQPT:NE1:SLOT-1:7:1,X,4;"));
    }
}
