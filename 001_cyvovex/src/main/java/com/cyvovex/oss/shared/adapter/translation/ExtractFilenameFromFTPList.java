package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This ExtractFilenameFromFTPList transformer extracts
 * filename from the expiration date entry of the LIST command 
 * result on an FTP agent.
 * 
 *
 */
public class ExtractFilenameFromFTPList extends TransformImpl
{
	public ExtractFilenameFromFTPList(String name, ClassLoader loader)
		throws MessageDefinitionException, TransformException
	{
		super(name, loader, String.class, Object.class);
	}

	/**
	 * The result goes straight to the context, not to child transforms. It is "" when no date
	 * entry is found.
	 */
	public void transform(Object value, TranslationContext context)
	{
		String origString = (String)value;
		String filename = "";
		//regular expression
		String regex = "[a-zA-Z]{3}[\\s]+" +	   //Month string (eg "Jul")
			"[0-9]{1,2}[\\s]+" +		   		   //1 or 2 digits (day of month)
			"[0-9]{4}[\\s]+" +		   		   //4 digits that represents the year
			"([0-9]{2}[:][0-9]{2})?";		       //Optional two digits followed by a colon and 2 digits
		// This pattern is used only when no month-day-year date is found, and here the time is
		// required.
		String regexWithoutYear = "[a-zA-Z]{3}[\\s]+" +    //Month string (eg "Jul")
						   "[0-9]{1,2}[\\s]+" +	   //1 or 2 digits (day of month)
						   "([0-9]{2}[:][0-9]{2})";	   //Two digits followed by a colon and 2 digits
		//compile
		Pattern pattern = Pattern.compile(regex);
		//match	
		Matcher matcher = pattern.matcher(origString);
		//returns true if found and false-othewise
		boolean isFound = matcher.find();
		
		String[] temp;
		if(isFound == true)
		{
			temp = Pattern.compile(regex).split(origString);
		}
		else
		{//no expiration year
			temp = Pattern.compile(regexWithoutYear).split(origString);
		}
		// temp[1] is the text after the first date match, up to any second match. With no match,
		// split returns the whole input alone, so the filename stays "".
		if( (temp != null) && (temp.length > 1) )
		{
			filename = temp[1];
			// Strips leading whitespace. Example: "... Jul 14 09:30 notes.txt" splits into the
			// prefix and " notes.txt", giving "notes.txt".
			filename = filename.replaceFirst("[\\s]*" , "");
		}
		//return result as filename
		context.processResult(filename);
		
	}

}
