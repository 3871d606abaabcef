/*
 * Holds the parameters of one TL1 block in a TreeMap keyed by position and converts them to and
 * from separator-delimited text. Parsing splits on the separator (',' by default) wherever it
 * falls outside double quotes, and each piece becomes a TL1Parameter. Rendering walks positions 0
 * up to the highest key and writes a separator between them, leaving missing positions empty.
 * add(param) continues one past the last explicit position, and equality compares parameter by
 * parameter.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public class TL1Block
{
    /**
     * Maps an Integer position to a TL1Parameter; gaps are allowed and render as empty fields.
     */
    TreeMap parameters;
    /**
     * Set to one past the position of the latest add, which need not be past the highest key.
     */
    int nextFreePos;
    char tl1Seperator = ',';
    
    /**
     * Returns null for empty text, so the command and data-row parsers store null for an empty
     * field instead of an empty block.
     */
    public static TL1Block parseBlock( String tl1String)
    {
        if ( tl1String.equals(""))
        {
            return null;
        }
        
        TL1Block newBlock = new TL1Block( tl1String );
        if ( newBlock.getNumberOfParmeters() == 0 )
        {
            return null;
        }
        
        return newBlock;
    }
    
    public TL1Block()
    {
        parameters = new TreeMap(); 
        nextFreePos = 0;
    }
    
    public TL1Block( char seperator )
    {
        parameters = new TreeMap(); 
        nextFreePos = 0;
        tl1Seperator = seperator;
    }
    
    public void add( TL1Parameter param, int position )
    {
        
        parameters.put( new Integer( position ), param );
        nextFreePos = position + 1;
    }
    
    public void add( TL1Parameter param )
    {
        add( param, nextFreePos );
    }
    
    public String toString ()
    {
        return toString(true);
    }
    
    /**
     * Example: keys 0 and 2 holding A and C render as "A,,C", with no separators after the last
     * key. hideAtts is passed to each parameter to mask hidden ones.
     */
    public String toString (boolean hideAtts)
    {
        String out = new String();
        
        if (parameters.size() == 0)
            return out;
        
        int maxCommas = ((Integer) parameters.lastKey() ).intValue();
        for (int i=0; i <= maxCommas; i++)
        {
            TL1Parameter aParam = (TL1Parameter)parameters.get( new Integer(i) );
            if (aParam != null)
            {
                out += aParam.toString(hideAtts);
            }
            if (i != maxCommas)
            {
                out += tl1Seperator;
            }
        }
        
        return out;
    }
    
    /**
     * The separator must be assigned before parseString runs, because parsing splits on it.
     */
    public TL1Block ( String tl1String, char seperator )
    {
        tl1Seperator = seperator;
        parameters = new TreeMap();
        parseString( tl1String );
    }
    
    public TL1Block( String tl1String )
    {
        parameters = new TreeMap();
        parseString( tl1String );
    }

    /**
     * Each double quote toggles the quoted state, so with ',' the text a,"b,c",d gives three
     * parameters at positions 0 to 2. The text after the last separator is always added, so "a,"
     * also gets an empty parameter at position 1.
     */
    protected void parseString(String tl1String)
    {
        if ( tl1String.equals( "" ) )
            return;
        
        int pos = 0;
        int prev = 0;
        char curr;
        boolean inQuotedBlock = false;
        // Split tl1String into TL1Parameters
        for ( int i = 0; i < tl1String.length(); i++ )
        {
            curr = tl1String.charAt( i );
            if ( curr == '"' )
            {
                inQuotedBlock = !inQuotedBlock;
            }
            else if ( curr == tl1Seperator && !inQuotedBlock)
            {
                String parmString = tl1String.substring( prev, i );
                prev = i + 1; // +1 skips the separator
                add( new TL1Parameter( parmString ), pos++ );
            }
        }
        add( new TL1Parameter( tl1String.substring( prev, tl1String.length() ) ), pos );
    }
    
    /**
     * The bound is the parameter count, which matches the highest position plus one only when the
     * positions run densely from 0, as they do after parsing.
     */
    public String get ( int pos)
    {
        if ( pos >= parameters.size() )
        {
            return null;
        }
        return ((TL1Parameter) parameters.get( new Integer(pos) )).getValue();
    }
    public TL1Parameter getParameter( int pos )
    {
        if ( pos >= parameters.size() )
        {
            return null;
        }
        return (TL1Parameter) parameters.get( new Integer(pos) );
    }
    /**
     * Scans in position order and returns the value of the first parameter whose name matches, or
     * null; unnamed parameters are skipped.
     */
    public String getParameterValueByName( String aName )
    {
        Iterator anIT = parameters.values().iterator();
        
        
        while ( anIT.hasNext() )
        {
            TL1Parameter aParam = (TL1Parameter) anIT.next();
            String paramName = aParam.getName();
            if( paramName != null )
            {
                if ( paramName.equals( aName ))
                {
                    return aParam.getValue();
                }
            }
        }
        
        return null;
    }
    
    public int getNumberOfParmeters()
    {
        return parameters.size( );
    }
    public Iterator getParameterIterator()
    {
        Collection vals = parameters.values();
        Iterator valsiterator = vals.iterator();
        return valsiterator;
    }
    
	/**
	 * The equal sizes plus the per-key lookup mean both maps have the same positions, each holding
	 * parameters that render the same unmasked text.
	 */
	public boolean equals(Object arg0) {
		if (!( arg0 instanceof TL1Block ))
			return false;
		
		TL1Block theBlock = (TL1Block) arg0;
		
		int numParms = theBlock.getNumberOfParmeters();
		if (numParms != this.getNumberOfParmeters())
			return false;
		
		Iterator keys = parameters.keySet().iterator();
		while ( keys.hasNext() )
		{
			Object key = keys.next();
			Object theirs = theBlock.parameters.get( key );
			if ( theirs == null || !(parameters.get( key ).equals( theirs )))
				return false;
		}
		
		return true;
	}

	/**
	 * Agrees with equals, because the map hash combines each key with the parameter hash, which
	 * comes from the same rendered text.
	 */
	public int hashCode() {
		return parameters.hashCode();
	}
}
