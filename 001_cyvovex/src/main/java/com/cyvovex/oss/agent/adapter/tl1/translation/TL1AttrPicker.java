package com.cyvovex.oss.agent.adapter.tl1.translation;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Block;
import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;
import com.cyvovex.oss.shared.adapter.translation.TransformError;
import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

/**
 * Picks one attribute from a numbered block of the current TL1 data row, either by position or by
 * name.
 */
public class TL1AttrPicker extends TransformImpl {
    protected int    blockNo;
    protected int    attrPos;
    protected String attrName;

        /**
         * Class to extract atribute from a named attribute in 
         * a TL1 data block.
         * @param name The expressions name (usually the tranlation name)
         * @param loader the classLoader used to load java based transformers
         * @param block the block no where attribute is to be extracted
         * @param attr this can be the number or the name of the attribute
         * Order of the attribute begins with 0.
         * eg, AE-SWBY:MCM=0,PST=1,STATE=2,AUTOSW=3,SWBY-INHIBIT=4,
         * TL1AttrPicker("block", "1") extracts PST value
         * TL1AttrPicker("block", "STATE") extracts STATE value
         * @throws TransformException if block is not a number.
         */

    public TL1AttrPicker(String name, ClassLoader loader,
                         String block, String attr)
                  throws TransformException {

       super(name, loader, String.class, String.class);
       try {
           // Only the block number must be numeric; a non-numeric attr is not an error.
           blockNo = Integer.parseInt(block);
       } catch (NumberFormatException e) {
           throw getException(TransformError.ILLEGAL_ARGUMENT,
                      "Block value must be a number");
       }
       try {
           // Any attr that parses as an int, including "-1", is taken as a position. attrName
           // stays null as the marker for positional lookup.
           attrPos = Integer.parseInt(attr);
           attrName = null;
       } catch (NumberFormatException e) {
           // attrPos keeps its default of 0 here and is ignored while attrName is set.
           attrName = attr;
       }
   }
   public void transform(Object value, TranslationContext context) {


        // The row is read from the context on every call, so whoever drives the rows must store
        // the current one before each transform.
        TL1Row aRow = (TL1Row)context.getAttribute(TL1TranslationContextHelper.currentRow_key);
        if (aRow instanceof TL1DataRow) {
           TL1DataRow dataRow = (TL1DataRow)aRow;
           TL1Block block = dataRow.getBlock(blockNo);
           String newAttr;
           if (block == null) {
               newAttr = null;
           } else if (attrName == null) {
               newAttr = block.get(attrPos);
           } else {
               newAttr = block.getParameterValueByName(attrName);
           }
           // The picked value, which may be null, is passed on. Rows that are not data rows
           // produce nothing.
           transformChildren(newAttr, context);
       }
   }                    
}
