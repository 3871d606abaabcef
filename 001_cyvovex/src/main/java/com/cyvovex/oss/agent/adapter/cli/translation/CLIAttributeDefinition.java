package com.cyvovex.oss.agent.adapter.cli.translation;

import com.cyvovex.oss.shared.adapter.translation.Translator;

import java.util.ArrayList;
import java.util.List;

/** This object contains information needed to build a translator object for a specific CLI attribute, including the translators
 * to be used for formatting the attribute. */
public class CLIAttributeDefinition {
	/* Member variables */
	//These should never be modified after object creation
	/** The tag, without brackets, of this attribute as it appears in the command template. */
	protected String myTag;
	/** Flag indicating whether this attribute is hidden. */
	protected boolean isHidden;
	/** The translators that format this attribute. */
	protected ArrayList myTranslators;

	/** Constructor for a visible attribute.
	 * @param aTag The tag for this attribute. */
	public CLIAttributeDefinition (String aTag) {
		myTag = aTag;
		isHidden = false;
		// The one-argument form is equivalent to passing hidden = false.
		myTranslators = new ArrayList();
	}

	/** Constructor with an explicit hidden flag.
	 * @param aTag The tag for this attribute.
	 * @param hidden This is true if the attribute is not returned to the client. */
	public CLIAttributeDefinition (String aTag, boolean hidden) {
		myTag = aTag;
		isHidden = hidden;
		myTranslators = new ArrayList ();
	}

	/** @return The tag as it appears in the command template. */
	public String getTag () {
		return myTag;
	}

	/** @return Whether this attribute is hidden. */
	public boolean getHidden () {
		return isHidden;
	}

	/** @return The collection of translators used to format this attribute. */
	public List getTranslators () {
		// Returns the internal list itself, so changes made through it change this definition.
		// Translators stay in the order they were added.
		return myTranslators;
	}

	/** Add a new translator to the collection used for this attribute.
	 * @param aTranslator The new Translator instance. */
	public void addTranslator (Translator aTranslator) {
		// There is no null or duplicate check, so the same translator can appear more than once.
		myTranslators.add (aTranslator);
	}
}
