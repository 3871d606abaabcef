package com.cyvovex.oss.agent.adapter.cli.translation;

import com.cyvovex.oss.shared.adapter.translation.Translator;

import java.util.ArrayList;
import java.util.List;

/** A collection of information storing the configuration of a single expect clause.  This may optionally contain 
 * a collection of translators to be used to process the response string that matched this clause. */
public class CLIExpectClause {
	/* Member variables */
	//These should never be modified after object creation.
	/** The pattern that responses are matched against. */
	protected String myExpectPattern;
	/** The command to send when this expect clause matches. */
	protected String myNextCommand;
	/** Flag indicating if this pattern indicates success ({@code true}) or failure ({@code false}). */
	protected boolean isSuccess;
	/** Collection of translators that should be applied to the response line that matched this expect clause. */
	protected ArrayList myTranslators;

	/** Full constructor.
	 * @param aPattern The pattern that selects this clause.
	 * @param nextCommand The command to be sent when this clause matches.
	 * @param successFlag This is true if this clause matches successful responses and false if it matches error responses. */
	public CLIExpectClause (String aPattern, String nextCommand, boolean successFlag) {
		// Pattern and next command are stored as given, with no null check.
		myExpectPattern = aPattern;
		myNextCommand = nextCommand;
		isSuccess = successFlag;
		myTranslators = new ArrayList();
	}

	/** @return The string that is expected in responses. */
	public String getExpectPattern () {
		return myExpectPattern;
	}

	/** @return The next command to send when this expect clause matches. */
	public String getNextCommand () {
		return myNextCommand;
	}
	
	/** @return Flag indicating whether this clause should be treated as matching a successful response. */
	public boolean isSuccess () {
		// A Java field and a method may share a name, so this returns the isSuccess field.
		return isSuccess;
	}

	/** Add a new translator to this expect clause.
	 * @param aTranslator The new Translator to be used when a response matches this clause. */
	public void addTranslator (Translator aTranslator) {
		myTranslators.add (aTranslator);
	}

	/** @return The list of translators assigned to this clause. */
	public List getTranslators () {
		// Returns the internal list, not a copy. Translators added through it apply to this
		// clause. The order is the order of addTranslator calls.
		return myTranslators;
	}
}
