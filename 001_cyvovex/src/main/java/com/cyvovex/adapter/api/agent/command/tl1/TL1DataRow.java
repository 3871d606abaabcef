/*
 * Represents a TL1 response data row as an ordered list of blocks, rendered indented three spaces
 * with the blocks joined by ':' and, when quoted, wrapped in double quotes. Parsing removes one
 * outer pair of quotes and remembers whether it was there. It then splits the rest on colons
 * outside inner quotes and turns each field into a block through TL1Block.parseBlock.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import java.util.ArrayList;

public class TL1DataRow extends TL1Row
{
    /**
     * True for rows built by hand; the parsing constructor sets it from its input.
     */
    private boolean isQuoted = true;
    private ArrayList blocks = new ArrayList();
    public TL1DataRow()
    {
        
    }
    
    public void setQuoted( boolean choice)
    {
        isQuoted = choice;
    }
    
    /**
     * Returns null both past the end and for a field that parsed as empty.
     */
    public TL1Block getBlock( int blockNumber )
    {
        if ( blockNumber > blocks.size() -1 )
            return null;
        
        return (TL1Block) blocks.get( blockNumber );
    }
    
    public void addBlock( TL1Block theBlock )
    {
        blocks.add( theBlock );
    }
    
    public int numberOfBlocks()
    {
        return blocks.size();
    }
    
    
    /**
     * A null block renders as nothing but keeps its colon, so blocks A, null and C give   "A::C"
     * with the quotes included.
     */
    public String toString( )
    {
        String out = new String();
        out = "   ";
        if ( isQuoted )
        {
            out += "\"";
        }
        for ( int i=0; i < blocks.size(); i++ )
        {
            Object aBlock = blocks.get( i );
            if ( aBlock != null )
            {
                out += aBlock;
            }
            if ( i != blocks.size() - 1)
            {
                out += ":";
            }
        }
        if ( isQuoted )
        {
            out += "\"";
        }
        return out;
    }
        
    /**
     * Example: "\"1-1:ST=OOS\"" gives a quoted row whose blocks hold the unnamed parameter 1-1 and
     * the parameter ST with value OOS. A trailing colon adds a null final block.
     */
    public TL1DataRow( String tl1String )
    {
        
        isQuoted = false;
        blocks =  new ArrayList() ;
        
        if ( tl1String.startsWith( "\"" ) && tl1String.endsWith( "\"" ) ) {
            tl1String = tl1String.substring( 1, tl1String.length() - 1);
            isQuoted = true;
        }
        int prev = 0;
        char curr;
        boolean inQuotedBlock = false;
        // Split tl1String into TL1Blocks
        for ( int i = 0; i < tl1String.length(); i++ )
        {
            curr = tl1String.charAt( i );
            if ( curr == '"' )
            {
                inQuotedBlock = !inQuotedBlock;
            }
            else if ( curr == ':' && !inQuotedBlock)
            {
                String parmString = tl1String.substring( prev, i );
                prev = i + 1; // +1 skips colon
                this.addBlock( TL1Block.parseBlock( parmString ) );
            }
        }
        this.addBlock( TL1Block.parseBlock( tl1String.substring( prev, tl1String.length() ) ) );        
    }
}
