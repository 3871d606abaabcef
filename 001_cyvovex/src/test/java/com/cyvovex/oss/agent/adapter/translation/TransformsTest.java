/*
 * Checks four value transforms by running each one against a fresh element-granularity result and
 * reading back the single value it writes. The helper run names the output attribute "out" and
 * supplies a managed element key, which the key transform extends, and each assertion pairs a raw
 * value with the text or key it should yield.
 */
package com.cyvovex.oss.agent.adapter.translation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.adapter.snmp.translation.OctetStringStringTransform;
import com.cyvovex.oss.agent.adapter.snmp.translation.TimeTickStringTransform;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.shared.adapter.translation.GranularTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OctetString;

class TransformsTest {

    /** Runs one transform and returns what it puts into the result as attribute "out". */
    private static Object run(Transform transform, Object value) throws Exception {
        ResponseResultContext result = new ResponseResultContext(Granularity.ELEMENT, null);
        // The context wraps this result, so whatever the transform writes ends up in the result's
        // response data.
        TranslationContext context = new GranularTranslationContext(result);
        // The transform stores its output under the name held in nativeAttrName, which is why run
        // reads key "out".
        context.setAttribute("nativeAttrName", "out");
        context.setAttribute("nePK", new ManagedElementPK(new StringBuffer("NE-42")));
        transform.transform(value, context);
        // Reads the first row of response data, where the transform's value sits.
        return ((Map) result.getResponseContext().getData().get(0)).get("out");
    }

    @Test
    void translatesValues() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        // Timeticks count hundredths of a second: 8640000 of them make one day, and the 123 left
        // over are 1 s and 23 hundredths.
        assertEquals("1days 0h:0m:1s.23th", run(new TimeTickStringTransform("tt", loader), "8640123"));
        assertEquals("eth0", run(new OctetStringStringTransform("os", loader), new OctetString("eth0")));
        // The - and _ separators become spaces, and each word keeps only its first letter in upper
        // case.
        assertEquals("In Service Mode", run(new UpperToMixedCaseTransform("mc", loader,
                "java.lang.String", "java.lang.String"), "IN-SERVICE_MODE"));
        // The relative key ".SH-1" is appended to the element key NE-42 set in run, giving the
        // shelf key NE-42.SH-1.
        assertEquals(new ShelfPK(new StringBuffer("NE-42.SH-1")), run(new StrPKTransform("pk", loader, ShelfPK.class), ".SH-1"));
    }
}
