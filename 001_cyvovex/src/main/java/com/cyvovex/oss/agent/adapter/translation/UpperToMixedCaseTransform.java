/*
 * Turns an upper-case identifier into space-separated words, keeping the first character of each
 * word and lowering the rest. The text goes straight to the context's result rather than to child
 * transforms.
 */
package com.cyvovex.oss.agent.adapter.translation;

import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

public class UpperToMixedCaseTransform extends TransformImpl {
    public UpperToMixedCaseTransform(String name, ClassLoader loader, 
    String inClass, String outClass)
    throws MessageDefinitionException, TransformException {
        super(name,loader,inClass,outClass);
    }

    public void transform(Object value, TranslationContext context) {
        String upperCaseString = (String) value;
        StringBuffer mixedCaseStringBuf = new StringBuffer("");
        // Empty input skips the loop and reports an empty string.
        if (!(upperCaseString.equals("")) ) { 
            upperCaseString = upperCaseString.replaceAll("-"," ");
            upperCaseString = upperCaseString.replaceAll("_"," ");
            // For example, "ADMIN-STATE_UP" becomes "ADMIN STATE UP", splits into three words and
            // yields "Admin State Up".
            String[] words  = upperCaseString.split(" ");
            for (int ctr=0;ctr<words.length;ctr++) {
                // adjacent separators yield empty words
                if (words[ctr].length() > 0) {
                    // The first character is copied unchanged, so lower-case input keeps its first
                    // letter lower.
                    mixedCaseStringBuf.append(words[ctr].charAt(0));
                    mixedCaseStringBuf.append(words[ctr].substring(1).
                                              toLowerCase());
                }
                if (ctr+1<words.length) {
                    mixedCaseStringBuf.append(" ");
                } 
           }
        } 
        context.processResult(mixedCaseStringBuf.toString());
    }

}
