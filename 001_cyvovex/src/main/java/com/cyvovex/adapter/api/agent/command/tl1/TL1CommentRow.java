package com.cyvovex.adapter.api.agent.command.tl1;

public class TL1CommentRow extends TL1Row
{
    String _commentString;
    public TL1CommentRow()
    {
        _commentString = new String("");
    }
    
    public TL1CommentRow( String comment )
    {
        _commentString = new String( comment );
        strip();
    }
    
    private void strip ()
    {
        _commentString = _commentString.replaceAll( "\\s*/\\*", "" );
        _commentString = _commentString.replaceAll( "\\*/\\s*", "" );
    }
    
    public String toString()
    {
        String out = new String();
        
        out += "   /* " + _commentString + " */";
        
        return out;
    }
    
    public void addToComment (String aString)
    {
        _commentString += aString;
        strip();
    }

}
