/*
 * Carries a result slot and an attribute map through one run of a transform tree; each
 * processResult call overwrites the result, so with several leaves the last to finish wins.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.HashMap;
import java.util.Map;

public class TranslationContext
{
    protected Object _result = null;
    protected HashMap _attributes = new HashMap();

    public TranslationContext() {}

    /**
     * Copies only the attributes of base, not its result.
     */
    public TranslationContext( TranslationContext base )
    {
        _attributes.putAll( base.getAttributes() );
    }

    public Object getResult()
    {
        return _result;
    }

    public void processResult( Object objValue )
    {
        _result = objValue;
    }

    public void setAttribute( Object key, Object value )
    {
        _attributes.put( key, value );
    }

    public void setAttributes( TranslationContext context )
    {
        setAttributes( context.getAttributes() );
    }

    public void setAttributes( Map map )
    {
        _attributes.putAll( map );
    }

    public Object getAttribute( Object key )
    {
        return _attributes.get( key );
    }

    public Map getAttributes()
    {
        // Returns the live map, so changes made through it change this context.
        return _attributes;
    }
}
