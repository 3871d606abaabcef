/*
 * Shows how ResultContext, keyed on "aid", gathers element rows from two commands at each
 * Granularity, and that ResponseResultContext files attributes in the request log, not the data,
 * once an error context is set.
 */
package com.cyvovex.oss.agent.adapter.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ResultContextTest {

    /** Two commands: the first reports two ports' states, the second the first port's speed. */
    private static List collate(Granularity granularity) {
        // "aid" is the key attribute the merges match on.
        ResultContext ctx = ResultContext.newInstance(granularity, "aid");
        ctx.newCommand();
        ctx.newElement();
        ctx.addAttribute("aid", "1-1");
        ctx.addAttribute("pst", "IS");
        ctx.newElement();
        ctx.addAttribute("aid", "1-2");
        ctx.addAttribute("pst", "OOS");
        ctx.newCommand();
        ctx.newElement();
        ctx.addAttribute("speed", "10G");
        ctx.addAttribute("aid", "1-1");
        return ctx.getData();
    }

    @Test
    void collatesByGranularity() {
        // ATTRIBUTE merges the second command's 1-1 row into the first; ELEMENT keeps all three
        // rows; COMMAND keeps 1-2 and the second command's row; GROUP folds everything into one
        // map, where the later pst OOS replaces IS.
        assertEquals(List.of(Map.of("aid", "1-1", "pst", "IS", "speed", "10G"), Map.of("aid", "1-2", "pst", "OOS")),
                collate(Granularity.ATTRIBUTE));
        assertEquals(List.of(Map.of("aid", "1-1", "pst", "IS"), Map.of("aid", "1-2", "pst", "OOS"),
                Map.of("speed", "10G", "aid", "1-1")), collate(Granularity.ELEMENT));
        assertEquals(List.of(Map.of("aid", "1-2", "pst", "OOS"), Map.of("speed", "10G", "aid", "1-1")),
                collate(Granularity.COMMAND));
        assertEquals(List.of(Map.of("aid", "1-1", "pst", "OOS", "speed", "10G")), collate(Granularity.GROUP));

        ResponseResultContext response = new ResponseResultContext(Granularity.ELEMENT, null);
        // After setErrorContext, attributes go to the request log, which is then marked failed,
        // and the data stays empty.
        response.setErrorContext("ENT-EQPT");
        response.addAttribute("errcde", "IIAC");
        assertFalse(response.getRequestLog().currentRequestSuccessful());
        assertEquals("IIAC", response.getRequestLog().getCurrentLogItem().get("errcde"));
        assertEquals(List.of(), response.getResponseContext().getData());
    }
}
