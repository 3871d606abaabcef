/*
 * Exercises the TL1 message types. It parses and builds commands, including hidden parameters and
 * parameters at gapped positions, and parses data rows whose quoted values contain colons. It also
 * covers acknowledgements and a two-part response that is merged and then wrapped as a
 * TL1Response. The last test checks which TL1ParserError each malformed input raises.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.impl.shared.command.tl1.TL1ResponseMessageImpl;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;

import org.junit.jupiter.api.Test;

class TL1MessagesTest {

    @Test
    void buildsAndParsesCommandsAndFragments() throws Exception {
        // The fields after the verb and modifier follow ':' in the order TID, AID, CTAG, then
        // parameter blocks. toString gives the input back unchanged, empty positions in ",,x"
        // included.
        TL1Command parsed = new TL1Command("RTRV-EQPT:NE1:1-1-2:77:,,x:PST=IS;");
        assertEquals("RTRV", parsed.getVerb());
        assertEquals("EQPT", parsed.getMod1());
        assertEquals("NE1", parsed.getTID());
        assertEquals("1-1-2", parsed.getAID());
        assertEquals("77", parsed.getCTAG().getValue());
        assertEquals("RTRV-EQPT:NE1:1-1-2:77:,,x:PST=IS;", parsed.toString());

        // The verb and the two modifiers are joined by '-' in the output, as the toString check
        // shows.
        TL1Command built = new TL1Command("ENT", "USER", "SECU");
        built.setTID("NE1");
        built.setAID("u1");
        built.setCTAG(new TL1Ctag("5"));
        TL1Parameter pwd = new TL1Parameter("PWD=secret");
        pwd.setHidden(true);
        built.addParameter(TL1Command.GeneralBlock, pwd);
        // A hidden parameter prints as asterisks in toString, while getRawProtocolMessage carries
        // its real text.
        assertEquals("ENT-USER-SECU:NE1:u1:5:******;", built.toString());
        assertEquals("ENT-USER-SECU:NE1:u1:5:PWD=secret;", new String(built.getRawProtocolMessage()));
        // No timeout was set, so 15000 is what the command reports by default.
        assertEquals(15000, built.getTimeout());

        // parameters at positions 0 and 2 of a block, the same apart from the CTAG
        TL1Command gapped = new TL1Command("ED", "EQPT");
        gapped.addParameter(TL1Command.GeneralBlock, new TL1Parameter("x"), 0);
        gapped.addParameter(TL1Command.GeneralBlock, new TL1Parameter("z"), 2);
        TL1Command other = new TL1Command("ED", "EQPT");
        other.setCTAG(new TL1Ctag("9"));
        other.addParameter(TL1Command.GeneralBlock, new TL1Parameter("x"), 0);
        other.addParameter(TL1Command.GeneralBlock, new TL1Parameter("z"), 2);
        // equalsIgnoringCTAG compares parameters position by position but skips the CTAG, so the
        // commands match. An extra parameter at position 3 makes them differ.
        assertTrue(gapped.equalsIgnoringCTAG(other));
        other.addParameter(TL1Command.GeneralBlock, new TL1Parameter("y"), 3);
        assertFalse(gapped.equalsIgnoringCTAG(other));

        // In Java the literal holds the row "1-1-2:EQPT:PST=IS-NR,SST=\"a:b\"". The escaped inner
        // quotes stop the colon in a:b from splitting a block, which gives three blocks, not four.
        TL1DataRow row = new TL1DataRow("\"1-1-2:EQPT:PST=IS-NR,SST=\\\"a:b\\\"\"");
        assertEquals(3, row.numberOfBlocks());
        assertEquals("IS-NR", row.getBlock(2).getParameterValueByName("PST"));
        // The value comes back without its surrounding escaped quotes.
        assertEquals("a:b", row.getBlock(2).getParameterValueByName("SST"));

        // An acknowledgement is its code, then the CTAG, then '<' on the next line.
        TL1AcknowledgementMessage ack = new TL1AcknowledgementMessage("IP 123\r\n<");
        assertEquals("IP", ack.getAckString());
        assertEquals("123", ack.getCTAG().getValue());
        // The cast routes the call through equals(Object), so two separate CTAG objects with the
        // same text must compare equal.
        assertTrue(new TL1Ctag("7").equals((Object) new TL1Ctag("7")));
    }

    @Test
    void parsesResponseForAdapters() throws Exception {
        // The '>' terminator marks more output to follow, so getContinuation is true. The comment
        // line counts as a row, giving three rows.
        TL1ResponseMessageImpl first = new TL1ResponseMessageImpl(
                "\r\n\n   NE1 24-01-15 10:00:00\r\nM  77 COMPLD\r\n   \"1-1-2:EQPT:PST=IS-NR\"\r\n"
                + "   /* comment */\r\n   \"1-1-3:EQPT:PST=OOS\"\r\n>");
        assertTrue(first.getContinuation());
        assertEquals(3, first.rowCount());
        // The second part ends with ';'. After the merge, the parsed response reports no
        // continuation and four rows: two data rows, one comment and one added data row.
        first.merge(new TL1ResponseMessageImpl(
                "\r\n\n   NE1 24-01-15 10:00:01\r\nM  77 COMPLD\r\n   \"1-1-4:EQPT:PST=IS\"\r\n;"));

        // The response's request correlator is the CTAG 77 from the response header line.
        TL1Response response = new TL1Response(first);
        TL1ParsedResponse parsed = response.getTL1ParsedProtocolMessage();
        assertEquals("NE1", parsed.getSID());
        assertEquals("77", response.getRequestCorrelator().getValue());
        assertEquals("COMPLD", parsed.getCompletionCodeString());
        assertFalse(parsed.getContinuation());
        assertEquals(4, parsed.rowCount());
        assertEquals("IS-NR", ((TL1DataRow) parsed.getRow(0)).getBlock(2).getParameterValueByName("PST"));
        assertTrue(parsed.getRow(1) instanceof TL1CommentRow);
        // get(0) on the third block yields the bare value IS, without the PST name.
        assertEquals("IS", ((TL1DataRow) parsed.getRow(3)).getBlock(2).get(0));
    }

    @Test
    void reportsParserErrors() {
        // Each malformed input maps to one parser error. Here the header has no time field. Next,
        // the response line has no CTAG. Then FOO is no completion code, XX is no acknowledgement
        // code, and the command has too many ':' positions.
        assertEquals(TL1ParserError.OUTPUT_HEADER_PARSING_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1ResponseMessageImpl("NE1 24-01-15\r\nM 1 COMPLD\r\n;")).getProblem());
        assertEquals(TL1ParserError.RESPONSE_HEADER_PARSING_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1ResponseMessageImpl("NE1 24-01-15 10:00:00\r\nM COMPLD\r\n;")).getProblem());
        assertEquals(TL1ParserError.UNKNOWN_COMPLETION_CODE_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1ResponseMessageImpl("NE1 24-01-15 10:00:00\r\nM 1 FOO\r\n;")).getProblem());
        assertEquals(TL1ParserError.UNKNOWN_ACKNOWLEDGEMENT_CODE, assertThrows(TL1ParserException.class,
                () -> new TL1AcknowledgementMessage("XX 1\r\n<")).getProblem());
        assertEquals(TL1ParserError.UNKNOWN_FORMAT_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1Command("A-B:1:2:3:4:5:6:7:8:9:10:11:12:13;")).getProblem());
        // The autonomous header has an ATAG but no verb after "*C". Next, "#X" is no alarm code.
        assertEquals(TL1ParserError.AUTONOMOUS_HEADER_PARSING_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1AutonomousMessage("NE1 24-01-15 10:00:00\r\n*C 1001\r\n;")).getProblem());
        assertEquals(TL1ParserError.UNKNOWN_ALARM_CODE_ERROR, assertThrows(TL1ParserException.class,
                () -> new TL1AutonomousMessage("NE1 24-01-15 10:00:00\r\n#X 1001 REPT ALM\r\n;")).getProblem());
    }
}
