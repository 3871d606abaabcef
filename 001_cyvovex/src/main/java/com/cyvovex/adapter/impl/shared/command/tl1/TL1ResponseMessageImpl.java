/*
 * Holds one TL1 response (source ID, date, time, correlation tag, completion code and a list of
 * rows) and converts it to and from text. The string constructor parses raw text: the first line
 * gives SID, date and time, the second gives the tag and completion code, and the rest is split
 * into comment and data rows at newlines outside quotes and comments, stopping at a bare ';' or
 * '>'. Messages can also be built through the setters and addParameter, which create rows and
 * blocks as needed. toString renders the same layout back, getProtocolMessage wraps that text in a
 * ByteBuffer, and merge appends a follow-on message's rows.
 */
package com.cyvovex.adapter.impl.shared.command.tl1;

import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Block;
import com.cyvovex.adapter.api.agent.command.tl1.TL1CommentRow;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1Ctag;
import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Parameter;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserError;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class TL1ResponseMessageImpl extends TL1ResponseMessage
{
    /**
     * Serves as both the SID and the NE id, since getSID and getNEId return this same value.
     */
    private String serialId = new String();
    private TL1Ctag responseCtag;
    private String responseDate;
    private String responseTime;
    /**
     * Index into _completionCodeStrings; it stays 0 (COMPLD) until set.
     */
    private int responseCompletionCode;
    /**
     * True when the text ended with '>' rather than ';', meaning more messages follow; toString
     * writes the matching terminator back.
     */
    boolean isContinuation;
    private ArrayList responseRows;

    public static final int CompletedResponse = 0;
    public static final int DeniedResponse = 1;
    public static final int PartialResponse = 2;
    public static final int DelayedResponse = 3;
    public static final int RetrieveResponse = 4;
    /**
     * Last valid index of _completionCodeStrings, used as the inclusive bound when matching codes
     * while parsing.
     */
    public static final int MaxResponseCode = 4;
    /**
     * Order matches the constants above, so for example DelayedResponse (3) maps to "DELAY".
     */
    public static final String[] _completionCodeStrings = {"COMPLD", "DENY", "PRTL", "DELAY", "RTRV"};


    public TL1ResponseMessageImpl()
    {
        responseCtag = new TL1Ctag();
        responseDate = new String();
        responseTime = new String();
        isContinuation = false;
        responseRows = new ArrayList();
    }

    public String getSID()
    {
        return serialId;
    }

    public String getNEId() {
		return serialId;
	}


	public TL1Ctag getCTAG()
    {
        return responseCtag;
    }
    
    

    public Ctag getRequestCorrelator() {
		return getCTAG();
	}

	public String getDate()
    {
        return responseDate;
    }

    public String getTime()
    {
        return responseTime;
    }

    public int getCompletionCode()
    {
        return responseCompletionCode;
    }

    public String getCompletionCodeString()
    {
        // setCompletionCode does no range check, so callers must keep the code within
        // 0..MaxResponseCode for this lookup to succeed.
        return _completionCodeStrings[responseCompletionCode];
    }

    public boolean getContinuation()
    {
        return isContinuation;
    }

    public void setSID(String sid)
    {
        serialId = sid;
    }

    public void setCTAG(TL1Ctag ctag)
    {
        responseCtag = ctag;
    }

    public void setContinuation(boolean cont)
    {
        isContinuation = cont;
    }

    public void setDate(String date)
    {
        responseDate = date;
    }

    public void setTime(String time)
    {
        responseTime = time;
    }

    public void setCompletionCode(int code)
    {
        responseCompletionCode = code;
    }

    public void addRow(TL1Row aRow)
    {
        responseRows.add(aRow);
    }

    public TL1Row getRow(int index)
    {
        return (TL1Row)responseRows.get(index);
    }

    public void setRowQuoted(int rowNumber, boolean state)
    {
        // The cast requires the row at rowNumber to be a TL1DataRow; a comment row here raises
        // ClassCastException.
        TL1DataRow aRow = (TL1DataRow)getRow(rowNumber);
        aRow.setQuoted(state);
    }

    public void addParameter(int rowNumber, int blockNumber, TL1Parameter param)
    {
        // At most one row is inserted, and ArrayList.add throws if rowNumber exceeds the current
        // size. With 2 rows, rowNumber 2 creates row 2 and rowNumber 1 reuses the existing row, so
        // rows must be filled in order.
        if((responseRows.size()-1) < rowNumber){
            responseRows.add(rowNumber, new TL1DataRow());
        }
    	
    	
        TL1DataRow theRow = (TL1DataRow)getRow(rowNumber);

        // Likewise, only one block is appended per call, so block numbers must also grow one at a
        // time.
        if((theRow.numberOfBlocks()-1) < blockNumber)
            theRow.addBlock(new TL1Block());
        
        TL1Block theBlock = theRow.getBlock(blockNumber);
        theBlock.add(param);
    }
    
    /**
     * Same row and block creation as the overload above, but the parameter is placed at the given
     * position within the block.
     */
    public void addParameter(int rowNumber, int blockNumber, TL1Parameter param, int position)
    {
        if((responseRows.size()-1) < rowNumber){
            responseRows.add(rowNumber, new TL1DataRow());
        }
    	
    	
        TL1DataRow theRow = (TL1DataRow)getRow(rowNumber);

        if((theRow.numberOfBlocks()-1) < blockNumber)
            theRow.addBlock(new TL1Block());
        
        TL1Block theBlock = theRow.getBlock(blockNumber);
        theBlock.add(param, position);
    }

    public String toString()
    {
        String out = new String();
        // Header layout is CRLF, LF, three spaces, then SID, date and time separated by single
        // spaces.
        out += "\r\n\n   "+serialId+' '+responseDate+' '+ responseTime +"\r\n";
        out += "M  "+responseCtag+' ';
        out += _completionCodeStrings[responseCompletionCode]+ "\r\n";

        for (int i=0;i<responseRows.size();i++)
        {
            out += responseRows.get(i);
            out += "\r\n";
        }

        if (isContinuation == false)
        {
            out += ';';
        }
        else
        {
            out += '>';
        }

        return out;
    }

	public ByteBuffer getProtocolMessage() {
		// getBytes uses the platform default charset.
		byte[] reply = toString().getBytes();

        // The buffer is sized exactly to the text; after put its position equals its limit, so a
        // reader must flip it first.
        ByteBuffer result = ByteBuffer.allocate(reply.length);
        result.put(reply);
        
        return result;
	}

    public TL1ResponseMessageImpl(String orgMessage) throws TL1ParserException
    {
        // The raw text is recorded before parsing begins, ahead of any step that can throw.
        setOriginalTL1Message(orgMessage);
        
        responseCtag = new TL1Ctag();
        responseDate = new String();
        responseTime = new String();
        isContinuation = false;
        responseRows = new ArrayList();


        String message = orgMessage.trim();

        // Parse the response header (first line)
        // It should be SID DATE TIME
        int newlinePos = message.indexOf("\n");
        // The trimmed text must contain a newline after the header; otherwise newlinePos is -1 and
        // substring throws StringIndexOutOfBoundsException instead of TL1ParserException.
        String line = message.substring(0, newlinePos).trim();
        // Runs of whitespace act as one separator, so "SID  D   T" still yields exactly three
        // tokens.
        String [] tokens = line.split("\\s+");

        if (tokens.length != 3)
        {
            throw new TL1ParserException(
                    TL1ParserError.OUTPUT_HEADER_PARSING_ERROR, line);
        }

        setSID(tokens[0]);
        setDate(tokens[1]);
        setTime(tokens[2]);

        // Cutting at the newline and trimming drops the header line and any leading blank lines.
        message = message.substring(newlinePos, message.length()).trim();

        // Parse the response code (second line)
        // It should be M CTAG CODE
        newlinePos = message.indexOf("\n");
        line = message.substring(0, newlinePos).trim();
        tokens = line.split("\\s+");

        if (tokens.length != 3)
        {
            throw new TL1ParserException(
                    TL1ParserError.RESPONSE_HEADER_PARSING_ERROR, line);
        }

        // Only the tag and code tokens are used; the leading "M" token is not checked.
        setCTAG(new TL1Ctag(tokens[1]));

        // Check the completion code before parsing the rows.
        int compCode = -1;
        // A code not in the table throws below.
        for (int j = 0; j <= MaxResponseCode; j++)
        {
            if (tokens[2].equals(_completionCodeStrings[j]))
            {
                compCode = j;
                break;
            }
        }

        if (compCode == -1)
            throw new TL1ParserException(TL1ParserError.UNKNOWN_COMPLETION_CODE_ERROR, tokens[2]);

        setCompletionCode(compCode);

        message = message.substring(newlinePos, message.length()).trim();
        int msgLen = message.length();

        // Parse the rest of the response (TL1Rows)
        // Gather the data up to each newline, keeping track of quotes
        // and comments so that rows are split only outside of them.
        StringBuffer rowBuffer = new StringBuffer("");

        boolean insideQuote = false;
        boolean insideComment = false;
        boolean quotedRow = false;

        int startOfRow = 0;
        int pos = message.length();

        for (int i = 0; i < pos; i++)
        {
            char theChar = message.charAt(i);

            switch (theChar){
	            // A quote into an empty buffer marks the whole row as quoted. In an unquoted row,
	            // quotes toggle insideQuote. In a quoted row, a quote after a backslash toggles
	            // insideQuote as an escaped inner quote, and a quote followed by CR or LF closes
	            // the quoted row. In every branch the quote is still appended.
	            case '"':
	                if (insideComment == true){
	                	break; // fall out of switch to append
	                }
	                else if(rowBuffer.length() == 0){
	                	quotedRow = true;
	                }
	                else if ((quotedRow == false)){
	                	insideQuote = !insideQuote;
	                }
	                //Check for "\" as last character after open quote
	                else if (rowBuffer.charAt(rowBuffer.length()-1) == '\\'){
	                	insideQuote = !insideQuote;
	                }//if valid closed quote for quoted row then ...set quotedrow=false
	                else if ((message.charAt(i+1) == '\r') || (message.charAt(i+1) == '\n')){
	                	quotedRow = false;
	                }
	                else{
	                	break;
	                }
	                break;
	                
	            // A ';' inside a row is ordinary data; only a ';' met with an empty buffer ends
	            // parsing as a final message.
	            case ';':
                    if (rowBuffer.length() !=0 ){
                        break; // fall out of switch to append.
                    }
                    // Otherwise, we're saying that we have 'completed'
                    isContinuation = false;
                    return;
	                
	            // A bare '>' ends parsing the same way but marks the message as a continuation.
	            case '>':
                    if (rowBuffer.length() !=0 )
                        break; // fall out of switch to append.
                    
                    isContinuation = true;
                    return;
	                
	            case '/':
                    // Comment markers inside quotes are ignored, and the marker characters are
                    // kept in the row text.
                    if (insideQuote == false &&
                        message.charAt(i+1) == '*')
                    {
                        insideComment = true;
                    }
                    break;
                		                
	            case '*':
                    if (insideQuote == false &&
                        message.charAt(i + 1) == '/')
                    {
                        insideComment = false;
                    }
                    break;
	                
	            case '\n':
                    // Newlines inside a quote, comment or quoted row stay in the buffer, so
                    // multi-line content forms a single row.
                    if (insideQuote == true ||
                        insideComment == true ||
                        quotedRow == true)
                    {
                        break;
                    }
                    // Trimming removes the CR of a CRLF pair and surrounding spaces; blank lines
                    // leave an empty buffer and add no row.
                    rowBuffer = new StringBuffer(rowBuffer.toString().trim());
                    if (rowBuffer.length()>0)
                    {
                        // This is the "easiest" way to distinguish between a comment line
                        // and a data line.
                        if (rowBuffer.length() > 1 && rowBuffer.substring(0,2).equals("/*"))
                            addRow(new TL1CommentRow(rowBuffer.toString()));
                        else
                            addRow(new TL1DataRow(rowBuffer.toString()));

                        // Quote and comment state reset for the next row.
                        rowBuffer = new StringBuffer("");
                        insideQuote = false;
                        insideComment = false;
                        quotedRow = false;
                        startOfRow = i+1;
                    }
                    // the row separator itself is not kept
                    continue;
	                
	            default:
	            	break;
	        }
            rowBuffer.append(theChar);
        }
    }

    public void merge(TL1ResponseMessageImpl partner)
    {
        // The partner's rows go after this message's rows, and this message's header, tag and code
        // are kept.
        responseRows.addAll(partner.responseRows);

        // Continuation is only ever cleared here, so merging a final partner makes the combined
        // message final, while a continuation partner leaves the flag unchanged.
        if(partner.getContinuation()==false)
        {
            this.setContinuation(false);
        }
    }

    public int rowCount()
    {
        return responseRows.size();
    }

	public String getMessageName() {
		// Returns the fully qualified class name, not the TL1 command.
		return this.getClass().getName();
	}

	public boolean isEquivelentTo(ProtocolMessage msg) {
		// Always false, so no message is treated as equivalent to this one.
		return false;
	}
}
