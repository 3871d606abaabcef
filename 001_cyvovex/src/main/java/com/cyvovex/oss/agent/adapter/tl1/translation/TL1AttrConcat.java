/*
 * Extends the attribute picker: for a data row stored under the current-row key, it joins the
 * incoming value, the separator and the picked block attribute into one string, and passes that
 * string to the child transforms. Rows that are not data rows forward nothing.
 */
package com.cyvovex.oss.agent.adapter.tl1.translation;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Block;
import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;
import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

public class TL1AttrConcat extends TL1AttrPicker {
    protected String tl1Separator;

    public TL1AttrConcat(String name, ClassLoader loader,
                         String block, String attr, String separator)
                    throws TransformException {
       super(name, loader, block, attr);
       tl1Separator = separator;
    }

    public void transform(Object value, TranslationContext context) {
        TL1Row aRow = (TL1Row)context.getAttribute(TL1TranslationContextHelper.currentRow_key);
        if (aRow instanceof TL1DataRow) {
            TL1DataRow dataRow = (TL1DataRow)aRow;
            TL1Block block = dataRow.getBlock(blockNo);
            String param = null;
            if (block != null) {
                if (attrName == null) {
                    param = block.get(attrPos);
                } else {
                    param = block.getParameterValueByName(attrName);
                }
            }

	    // The separator is always appended. With value "A", separator "-" and param "B" the result
	    // is "A-B". If the block or the attribute is missing, only "A-" is forwarded.
	    String newValue = value  + tl1Separator;
            if (param != null) {
                newValue = newValue.concat(param);
            }

            transformChildren(newValue, context);
        }
    }
}
