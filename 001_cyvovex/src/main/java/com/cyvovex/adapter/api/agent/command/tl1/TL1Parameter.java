/*
 * Holds one TL1 parameter as an optional name and a value, parsing "name=value" text and recording
 * whether the value was wrapped in plain or escaped double quotes. setValue strips those quotes
 * and sets the flags, and toString puts the quotes back, preferring plain quotes over escaped
 * ones. Hidden parameters are masked when asked. equals and hashCode both use the unmasked
 * rendering.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

public class TL1Parameter
{
    private String parameterValue;
    protected boolean hasQuotes = false;
    protected boolean hasEscapedQuotes = false;
    private String parameterName;
    protected boolean isHidden = false;
    
    /**
     * Only the first '=' splits, so "A=B=C" gives name A and value "B=C"; text without '=' becomes
     * an unnamed value. Text wrapped in \" is never split, even when it contains '='.
     */
    public TL1Parameter ( String value )
    {
        if (value.startsWith( "\\\"" ) && value.endsWith( "\\\"" ))
        {
            setValue( value );
        }
        else
        {
            String[] nameValue = value.split( "=", 2 );
            if ( nameValue.length != 2 )
            { // Means no '=' token in string
                setValue (value);
            }
            else
            {
                parameterName = nameValue[0].trim();
                if ( nameValue.length > 1 )
                {
                    setValue( nameValue[1] );
                }
                else
                {
                    setValue( "" );
                }
            }
        }
    }
    
    public TL1Parameter ( String name, String value )
    {
        setValue( value );
        parameterName = name;
    }
    
    public void setQuotes( boolean val )
    {
    	hasQuotes = val;
    }

    public void setEscapedQuotes( boolean val )
    {
    	hasEscapedQuotes = val;
    }

    /**
     * A value holding ':' or ';' sets hasEscapedQuotes, which then stays set, so name X with value
     * a:b renders as X=\"a:b\". When both flags are set, plain quotes win.
     */
    public String toString( boolean hideAtts )
    {
    	if ( hideAtts && isHidden() )
    	{
    		return "******";
    	}
    	
        for ( int i = 0 ; i < parameterValue.length() && hasEscapedQuotes == false;  i++){
            switch ( parameterValue.charAt( i )) {
            case ':':
            case ';':
                hasEscapedQuotes = true;
                break;
            default:
            }
        }
        
        if ( hasEscapedQuotes == false && hasQuotes == false)
        {
            if ( parameterName == null )
            {
                return parameterValue;
            }
            else
            {
                return parameterName + "=" + parameterValue;
            }
        }
        else if ( hasQuotes )
        {
            String out = new String();
            if ( parameterName == null )
            {
                out += "\"" + parameterValue + "\"";
            }
            else 
            {
                out += parameterName + "=\"" + parameterValue + "\"";
            }
            return out;
        }
        else if ( hasEscapedQuotes )
        {
            String out = new String();
            if ( parameterName == null )
            {
                out += "\\\"" + parameterValue + "\\\"";
            }
            else 
            {
                out += parameterName + "=\\\"" + parameterValue + "\\\"";
            }
            return out;
        }
        return "";
    }
    public String getValue()
    {
        return parameterValue;
    }
    /**
     * Every \" sequence in the value is removed, not only the outer ones. A value then still
     * wrapped in plain quotes loses every double quote, so "a" becomes a with hasQuotes set. The
     * flags are only set here, never cleared.
     */
    public void setValue( String value )
    {
        if ( value.startsWith( "\\\"" ) && value.endsWith( "\\\"" ) )
        {
            hasEscapedQuotes = true;
            value = value.replaceAll( "\\\\\"", "" );
        }

        if ( value.startsWith( "\"" ) && value.endsWith( "\"" ) )
        {
            hasQuotes = true;
            value = value.replaceAll( "\"", "" );
        }
        
        parameterValue = value;
    }
    
    public String getName()
    {
        return parameterName;
    }
    
	public boolean isHidden() {
		return isHidden;
	}
	
	public void setHidden(boolean hidden) {
		this.isHidden = hidden;
	}
	
	/**
	 * Quoting counts, so a and "a" with the same name are unequal.
	 */
	public boolean equals(Object arg0) {
		if (!( arg0 instanceof TL1Parameter ))
			return false;
		
		TL1Parameter theParm = (TL1Parameter) arg0;
		if ( theParm.toString( false ).equals( this.toString( false ) ))
			return true;
		
		return false;
	}

	public int hashCode() {
		return this.toString( false ).hashCode();
	}
}
