package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.agent.adapter.command.MessageResultContext;

/**
 * The GranularTranslationContext class is an extension to the TranslationContext class
 * that processes a value by adding that value to a MessageResultContext.
 * 
 *
 */
public class GranularTranslationContext extends TranslationContext
{
    /**
     * Constructs a new full GranularTranslationContext.
     */
    public GranularTranslationContext(MessageResultContext context)
    {
        // A null context is allowed, but processResult then discards every value.
        _result = context;
    }

    /**
     * Constructs a TranslationContext using a base TranslationContext object
     * for default parameter values.
     * 
     * @param base the base context
     */
    public GranularTranslationContext(TranslationContext base, MessageResultContext context)
    {
        super(base);
        // This is set after super(base), so processResult uses the given result context.
        _result = context;
    }

    /**
     * Gets the MessageResultContext for this GranularTranslationContext object.
     * 
     * @return the MessageResultContext associated with this object
     */
    public MessageResultContext getResultContext()
    {
        return (MessageResultContext)_result;
    }

    /**
     * Processes an object value by transferring it to the result context.
     * If the result context is set, the result value is added to it under
     * the "nativeAttrName" attribute of this context. Otherwise the value
     * is ignored.
     * 
     * @param objValue the result object to process
     */
    public void processResult(Object objValue)
    {
        if (getResultContext() != null){
        	// The key comes from the "nativeAttrName" context attribute and must be a String. A
        	// value of any other type makes the cast throw.
        	getResultContext().addAttribute((String)getAttribute("nativeAttrName"), objValue);
        }
    }
}
