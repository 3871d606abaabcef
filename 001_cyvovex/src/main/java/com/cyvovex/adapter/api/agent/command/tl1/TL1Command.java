/*
 * Models a TL1 command as a TID, a CTAG and eleven block slots, and builds or parses the form
 * "code:tid:aid:ctag:block...;". Slot 0 holds the verb and modifiers joined by '-', slot 1 holds
 * the AID, and slots 2 onward hold the fields after the CTAG; addParameter creates a slot's block
 * on first use. buildCommandString joins the parts, trims trailing colons and appends ';', and the
 * parsing constructor maps raw fields back into the same slots. equalsIgnoringCTAG backs
 * isEquivelentTo.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ProtocolCommand;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.oss.shared.util.Trace;

public class TL1Command extends TL1Message implements ProtocolCommand
{
    /**
     * These index _blocks; the parsing constructor also uses them as raw field numbers.
     */
    public static final int CommandCodeBlock 	= 0;
    public static final int AIDBlock 		= 1;
    public static final int GeneralBlock	= 2;
    public static final int CommonBlock		= 3;
    public static final int SpecificBlock 	= 4;
    public static final int StateBlock		= 5;
    public static final int Block8				= 6;
    public static final int Block9				= 7;
    public static final int Block10				= 8;
    public static final int Block11				= 9;
    public static final int Block12				= 10;
    protected static final int TotalNumberOfBlocks = 11;
    
    private String _tid;
    private TL1Ctag _ctag;
    private TL1Block[] _blocks;
    
    public static boolean isNameDefinedBlock(int block)
    {
        return true;
    }
    
    /**
     * '-' makes the command code render as VERB-MOD1-MOD2; every other block uses ','.
     */
    protected static TL1Block CreateBlock(int block)
    {
        if (block == CommandCodeBlock)
        {
            return new TL1Block('-');
        }
        
        return new TL1Block(',');
    }
    /**
     * Each constructor copies this value into the instance, so setDefaultTimeout affects only
     * commands created later.
     */
    private static long _defaultCommandTimeout = 15*1000;
    
    /**
     * Slot 0 must exist, so a command from the no-argument constructor needs setVerb or
     * setCommandBlock before these getters or any rendering.
     */
    public String getVerb ()
    {
        return _blocks[CommandCodeBlock].get(0);
    }
    public String getMod1 ()
    {
        return _blocks[CommandCodeBlock].get(1);
    }
    public String getMod2 ()
    {
        return _blocks[CommandCodeBlock].get(2);
    }
    
    public String getTID()
    {
        return _tid;
    }
    
	public String getNEIdentifier() {
		return _tid;
	}

	public String getAID ()
    {
        TL1Block aidBlock = _blocks[AIDBlock];
        if (aidBlock != null)
        {
            return aidBlock.toString();
        }
        
        return null;
    }

    public TL1Ctag getCTAG()
    {
        return _ctag;
    }

	public Ctag getRequestCorrelator() {
		return getCTAG();
	}
    
    /**
     * Positions are fixed, so calling setVerb and setMod2 without setMod1 renders as "ENT--X".
     */
    public void setVerb ( String verb )
    {
        addParameter( CommandCodeBlock, new TL1Parameter( verb ), 0 );
    }
    public void setMod1 ( String mod1 )
    {
        addParameter( CommandCodeBlock, new TL1Parameter( mod1 ), 1 );
    }
    public void setMod2 (String mod2)
    {
       addParameter( CommandCodeBlock, new TL1Parameter( mod2 ), 2 );
    }
    public void setCommandBlock( String verbMod1Mod2)
    {
        _blocks[CommandCodeBlock] = new TL1Block( verbMod1Mod2, '-' );
    }

    public void setTID(String tid)
    {
        _tid = tid;
    }
    /**
     * An empty string gives an empty block rather than null, and getAID then returns "".
     */
    public void setAID( String aid  )
    {
       _blocks[AIDBlock] = new TL1Block( aid, ',' ); 
    }
    public void setCTAG(TL1Ctag ctag)
    {
        _ctag = ctag;
    }
    /**
     * Creates the block with the separator CreateBlock picks, then appends after the last position
     * written.
     */
    public void addParameter ( int block, TL1Parameter param )
    {
    	if (_blocks[ block ] == null)
    	{
    		_blocks[ block ] = CreateBlock(block);
    	}
    	
        TL1Block nameBlock  = _blocks[ block ];
        nameBlock.add( param );
    }
    
    public void addParameter ( int block, TL1Parameter param, int pos )
    {
    	if (_blocks[ block ] == null)
    	{
    		_blocks[ block ] = CreateBlock(block);
    	}
    	
        TL1Block nameBlock  = _blocks[ block ];
        nameBlock.add( param, pos);
    }

    /**
     * All three non-parsing constructors set up eleven empty slots, the current default timeout
     * and a freshly generated CTAG.
     */
    public TL1Command()
    {
        _blocks = new TL1Block[TotalNumberOfBlocks];
        this.setTimeout(_defaultCommandTimeout);
        _ctag = new TL1Ctag();
    }

    public TL1Command ( String verb, String mod1, String mod2 )
    {
        _blocks = new TL1Block[TotalNumberOfBlocks];
        this.setTimeout(_defaultCommandTimeout);
        _ctag = new TL1Ctag();
        
        setVerb( verb );
        setMod1( mod1 );
        setMod2( mod2 );
    }
    
    public TL1Command ( String verb, String mod1)
    {
        _blocks = new TL1Block[TotalNumberOfBlocks];
        this.setTimeout(_defaultCommandTimeout);
        _ctag = new TL1Ctag();
        
        setVerb( verb );
        setMod1( mod1 );
    }
    
    public String toString()
    {
        return buildCommandString(true);
    }
    
    public String toCompleteString()
    {
    	return buildCommandString(false);
    }
    
    /**
     * Example: code ENT-EQPT, TID NE1, no AID, CTAG 7 and slot 4 holding X build
     * "ENT-EQPT:NE1::7:::X:" plus one colon for each of slots 5 to 10. The trim removes those
     * colons before ';', giving "ENT-EQPT:NE1::7:::X;".
     */
    protected String buildCommandString(boolean hideAtts)
    {
        String out = getCommandBlock();
        out += ':';
        
        if (_tid != null)
        {
            out += _tid;
        }
        
        out += ':';
        
        if (getAID() != null)
        {
            out += getAID();
        }
        
        out += ':';
        
        if (_ctag != null)
        {
            out += _ctag.getValue();
        }
        
        out += ':';
        
        // Add the blocks after the AID block
        for (int i=2; i < _blocks.length; i++)
        {
            if ( _blocks[ i ] != null )
            {
            	TL1Block aBlock = _blocks[ i ];
                out += aBlock.toString(hideAtts);
            }
            
            out += ':';
        }
        
        // Trim the trailing colons 
        for (int i= out.length()-1; i>=0 && out.charAt(i) == ':'; i--)
        {
        	// Each pass cuts the last colon, and since out now has length i, the next index
        	// checked is the new last character.
        	out = out.substring( 0, i );
        }
        
        out += ';';
        
        return out;
    }
    
	/**
	 * Sends the unmasked form, so hidden parameters appear in full, encoded with the platform
	 * default charset.
	 */
	public byte[] getRawProtocolMessage() {
		return buildCommandString(false).getBytes();
	}

    public TL1Block GetBlock( int block )
    {
    	return _blocks[ block ];
    }
    
    /**
     * A trailing ';' is dropped and the rest split on each ':' outside double quotes, so a quoted
     * parameter stays one field. String.split discards trailing empty fields. Raw field 0 is the
     * command code, 1 the TID, 2 the AID, 3 the CTAG, and field i from 4 on goes to _blocks[i - 2]. The case labels reuse the block constants as raw field numbers.
     */
    public TL1Command ( String orgTl1Command ) throws TL1ParserException
    {
        _ctag = new TL1Ctag();
        _blocks = new TL1Block[TotalNumberOfBlocks];
        this.setTimeout(_defaultCommandTimeout);
        
        String tl1Command = new String( orgTl1Command );
        if (tl1Command.endsWith( ";" ))
        {
            tl1Command = tl1Command.substring( 0,tl1Command.length()-1 );
        }
            // The lookahead accepts a colon only when an even number of double quotes follows it
            // up to the end of the string.
            String[] blocks = tl1Command.split( ":(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)" );
            for ( int i=0; i < blocks.length; i++ )
            {
                switch ( i ) 
                { 
	                case CommandCodeBlock: 
		                this.setCommandBlock( blocks[i] ); 
		                break; 
	                case AIDBlock: 
		                this.setTID( blocks[i] ); 
		                break; 
	                case GeneralBlock: 
		                this.setAID( blocks[i] ); 
		                break; 
	                case CommonBlock:
	                	String temp = blocks[i];
	                	// An empty CTAG field keeps the CTAG generated at the top of this
	                	// constructor.
	                	if ( temp != null && temp.length() > 0 )
	                		this.setCTAG( new TL1Ctag( blocks[i] ) ); 
		                break; 
	                default:
	                	// GeneralBlock + Block12 is 12, so raw fields 4 to 12 fill slots 2 to 10
	                	// and a field at index 13 or later is rejected.
	                	if ( i > GeneralBlock + Block12 )
	                	{
		                     // log error 
		                    if (Trace.isErrorEnabled(this.getClass()))
		                    {
		                        Trace.error(this.getClass(),"Too many blocks in command: " + orgTl1Command);
		                    }
	                        throw new TL1ParserException(TL1ParserError.UNKNOWN_FORMAT_ERROR, "Too many blocks in command: " + orgTl1Command);
	                	}
	                    // parseBlock returns null for an empty field, so that slot stays unset,
	                    // unlike an empty AID field, which still gets an empty block.
	                    _blocks[i-GeneralBlock] = 
	                       TL1Block.parseBlock( blocks[i] ); 
	                    break; 
                } 
            } 

    }

    public static void setDefaultTimeout(long timeout)
    {
        _defaultCommandTimeout = timeout;
    }

    public String getCommandBlock()
    {
        return _blocks[CommandCodeBlock].toString();
    }

    public String getMessageName()
    {
        return this.getCommandBlock();
    }
    
    /**
     * TIDs must both be null or be equal, and each slot must both be null or be equal by
     * TL1Block.equals; the CTAG and the timeout are not compared.
     */
    public boolean equalsIgnoringCTAG( TL1Command msg )
    {
    	    // Should be two non-null or two null values
    	    if (msg.getTID() == null && this.getTID() != null || msg.getTID() != null && this.getTID() == null)
    	    	return false;
    		
		    if ((_tid != null) && (msg.getTID() != null))
		    {
		    	if (!_tid.equals(msg.getTID() ))
		    	{
		    		return false;
		    	}
		    }
		    
		    for (int i=0; i< TotalNumberOfBlocks; i++)
		    {
		        TL1Block theBlock = msg.GetBlock( i );
		    	// A present but empty block differs from a null one, so a command after setAID("")
		    	// does not match one that never set an AID.
		    	if (( _blocks[i] != null ) && ( theBlock != null))
		    	{
		    		if (!( _blocks[ i ].equals( msg.GetBlock( i ) )))
		    		{
		    			return false;
		    		}
		    	}
		    	else
		    	{
		    		if (( _blocks[i] != null ) || ( theBlock != null))
		    			return false;
		    	}
		    }
		    
		    return true;
    }
    
	public boolean isEquivelentTo(ProtocolMessage msg)
	{
		if (msg instanceof TL1Command)
		{
			TL1Command tl1Cmd = (TL1Command)msg;
			return equalsIgnoringCTAG( tl1Cmd );
		}
		return false;
	}
	/**
	 * The _timeout field lives in TL1Message; the constructors fill it from the default.
	 */
	public long getTimeout() {
		return _timeout;
	}
	public void setTimeout(long timeout) {
		_timeout = timeout;
	}
}
