/*
 * Represents a TL1 acknowledgement as a two-letter code chosen from a fixed table, paired with a
 * CTAG. It is built either empty and filled through the setters, or parsed from text. When parsed,
 * the first two characters pick the code and the text from index 3 up to the first carriage return
 * becomes the CTAG. toString and getRawProtocolMessage both render the code, a space, the CTAG
 * object's string form, CRLF and '<'.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;

public class TL1AcknowledgementMessage extends TL1Message
{
    protected TL1Ctag tl1Ctag;
    protected int acknowledgeType;
    /**
     * A code is its index in this table, so each constant below must match a position here; for
     * example OK = 3 selects "OK".
     */
    static final String[] TL1AcknowledgementStrings = { "IP", "NG", "RL", "OK", "PF", "NA" };
    public static final int InProgress = 0;
    public static final int NoGood = 1;
    public static final int RepeatLater = 2;
    public static final int OK = 3;
    public static final int PrintoutFollows = 4;
    public static final int NoAcknowledgement = 5;
    
    /**
     * acknowledgeType starts at 0, so getAckString returns "IP" until setAckType is called; the
     * CTAG comes from the shared generator.
     */
    public TL1AcknowledgementMessage ()
    {
        tl1Ctag = new TL1Ctag();
        
    }
    public TL1Ctag getCTAG()
    {
        return tl1Ctag;
    }

    public void setCTAG(TL1Ctag ctag)
    {
        tl1Ctag = ctag;
    }
    public Ctag getRequestCorrelator()
    {
        return tl1Ctag;
    }
    public int getAckType()
    {
        return acknowledgeType;
    }
    
    public void setAckType( int type )
    {
        acknowledgeType = type;
    }
    
    /**
     * Table lookup by code; a type outside 0..5 makes the array access throw.
     */
    public String getAckString ()
    {
        return TL1AcknowledgementStrings[ acknowledgeType ];
    }
    
    public String toString ()
    {
        String out = new String();
        out += getAckString() + " ";
        out += tl1Ctag + "\r\n<";
        return out;
    }
    
    public byte[] getRawProtocolMessage()
    {
        return toString().getBytes();
    }
    
    /**
     * Example: "OK 123\r\n<" trims to the same text and yields code 3 and CTAG "123". Text shorter
     * than two characters makes substring throw, and with no carriage return after index 2 the
     * CTAG stays null, because this constructor creates none.
     */
    public TL1AcknowledgementMessage( String orgTl1String ) throws TL1ParserException
    {
        String tl1String = orgTl1String.trim( ); 
        String ackType = new String();
        
        ackType = tl1String.substring( 0, 2 );
        
        int ackCode = -1;
        for ( int i = 0; i < TL1AcknowledgementStrings.length; i++)
        {
            if ( ackType.equals( TL1AcknowledgementStrings[i]))
            {
                ackCode = i;
                break;
            }
        }
        if ( ackCode == -1 )
        {
            throw new TL1ParserException( TL1ParserError.UNKNOWN_ACKNOWLEDGEMENT_CODE, ackType );
        }
        
        acknowledgeType = ackCode;
        
        // Index 3 or later keeps substring(3, ...) a valid range, since the code and one separator
        // take indexes 0 to 2.
        if ( tl1String.indexOf( '\r', 2 ) >= 3 )
        {
            tl1Ctag = new TL1Ctag( tl1String.substring( 3, tl1String.indexOf( '\r', 2 )).trim() );
        }
    }
    public String getMessageName( )
    {
        return getAckString();
    }
	/**
	 * Both overloads treat no message as equivalent to an acknowledgement.
	 */
	public boolean isEquivelentTo(ProtocolMessage msg)
	{
		return false;
	}

    public boolean isEquivelentTo(com.cyvovex.oss.agent.protocol.ProtocolMessage msg) {
        return false;
    }
}
