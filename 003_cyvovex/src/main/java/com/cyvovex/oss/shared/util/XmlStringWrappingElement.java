/*
 * Pulls XML elements out of a string by scanning with `indexOf`, without a full parser. Each
 * element keeps its name, an attribute map, and its raw contents text. `ElementExtractor` walks
 * the document from a saved position. It skips comments, processing instructions and CDATA, and
 * rejects DOCTYPE. For each element it reads the start tag, takes the name, hands the tag to
 * `AttributeExtractor`, and then finds the matching end tag. Nested elements stay inside the
 * contents string as text, and repeated `getNextElement` calls return the following siblings.
 * `toXmlString` writes an element back out with normalised whitespace.
 */
package com.cyvovex.oss.shared.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Models an XML element as an object so as to provide easy access to the name, attributes, and value
 */
public class XmlStringWrappingElement {
	public static class MalFormedXmlException extends Exception {
		private static final long serialVersionUID = 1L;

		public MalFormedXmlException(String message) {
			super(message);
		}
	} // class MalFormedXmlException

	public static class DocTypeDeclarationNotAllowedException extends Exception {
		private static final long serialVersionUID = 1L;
	} // class DocTypeDeclarationNotAllowedException

	private String name = null;
	private Map<String, String> attributes = null;
	private String contents = "";

	/**
	 * Constructor
	 *
	 * @param xmlString The XML string containing the element
	 * @throws MalFormedXmlException                  If the string is not a valid XML document
	 * @throws DocTypeDeclarationNotAllowedException If the XML document contains a DOCTYPE declaration
	 */
	public XmlStringWrappingElement(final String xmlString) throws MalFormedXmlException, DocTypeDeclarationNotAllowedException {
		// Keeps only the first element found in the string and ignores any after it.
		XmlStringWrappingElement e = new ElementExtractor(xmlString).getNextElement();
		name = e.name;
		attributes = e.attributes;
		contents = e.contents;
	}

	/**
	 * Constructor
	 *
	 * @param name       The element's name
	 * @param attributes A Map of attributes defined for the element
	 * @param contents   The element's contents
	 */
	public XmlStringWrappingElement(final String name, final Map<String, String> attributes, final String contents) {
		this.name = name;
		// Copies the caller's map, so later changes to it do not affect this element.
		this.attributes = new HashMap<String, String>();
		if (attributes != null)
			this.attributes.putAll(attributes);
		// Null contents are stored as "", which keeps `equals` and `toXmlString` from handling a
		// null case for elements built here.
		this.contents = (contents == null) ? "" : contents;
	}

	/**
	 * Used only by `ElementExtractor`, which fills the fields directly while parsing.
	 */
	private XmlStringWrappingElement() {
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the live map, so changes made through it alter this element.
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getContents() {
		return contents;
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public void addToContents(String moreContents) {
		if (contents == null) {
			contents = moreContents;
		}
		else {
			contents = contents + moreContents;
		}
	}

	/**
	 * The nested element is rendered to text and appended, so contents stay a flat string.
	 */
	public void addToContents(XmlStringWrappingElement contentsElement) {
		addToContents(contentsElement.toXmlString());
	}

	/**
	 * <P>Returns a string containing this element
	 * <P>The returned string is not guaranteed to exactly match the original string that was passed into the constructor.
	 * The returned string contains the same information as the original, but whitespace may have been changed.
	 *
	 * @return A string containing this element
	 */
	public String toXmlString() {
		// For name "a", attribute x="1" and contents "hi", this yields `<a` then newline-tab
		// `x="1">` newline `hi` newline `</a>`. Attribute order follows the map's iteration order,
		// and an element read from `<a/>` is written in open/close form.
		String xmlString = "<" + name;
		for (String attribKey : attributes.keySet()) {
			xmlString += "\n\t" + attribKey + "=\"" + attributes.get(attribKey) + "\"";
		}
		xmlString += ">\n";
		if (contents != null)
			xmlString += contents + "\n";
		xmlString += "</" + name + ">";
		return xmlString;
	}

	@Override
	public boolean equals(Object rhs) {
		// Requires the exact same class, so a subclass instance never equals a plain instance.
		if (rhs == null || !rhs.getClass().equals(getClass()))
			return false;
		XmlStringWrappingElement rhsElement = (XmlStringWrappingElement) rhs;
		return name.equals(rhsElement.name) && attributes.equals(rhsElement.attributes) && contents.equals(rhsElement.contents);
	}

	public static class ElementExtractor {
		private static final String tagStart = "<";
		private static final String tagEnd = ">";
		private static final String elementSingleTagEnd = "/>";
		private static final String commentStartTag = "<!--";
		private static final String commentEndTag = "-->";
		private static final String processingInstructionStartTag = "<?";
		private static final String processingInstructionEndTag = "?>";
		private static final String cdataStartTag = "<![CDATA[";
		private static final String cdataEndTag = "]]>";
		private static final String docTypeDeclarationStartTag = "<!DOCTYPE";
		private static final String elementEndTagTag = "</";

		/**
		 * The document and the scan position persist between `getNextElement` calls. The fields
		 * below describe only the element being extracted and are reset for each call.
		 */
		private String doc;
		private int docIndexFollowingPreviousElement = 0;

		private XmlStringWrappingElement workingElement = null;
		private String elementTag = null;
		private int docIndexOfElementStart = 0;
		private int docIndexFollowingElementTag = 0;
		private int docIndexOfElementEndTag = 0;
		private int docIndexFollowingElementEndTag = 0;

		/**
		 * Constructs a new element extractor
		 */
		public ElementExtractor() {
		}

		/**
		 * Constructs a new element extractor
		 */
		public ElementExtractor(String xmlString) {
			setXmlString(xmlString);
		}

		public void setXmlString(String xmlString) {
			doc = xmlString;
			clear();
		}

		public void clear() {
			docIndexFollowingPreviousElement = 0;
			clearWorkingParameters();
		}

		public void clearWorkingParameters() {
			workingElement = null;
			elementTag = null;
			docIndexOfElementStart = 0;
			docIndexFollowingElementTag = 0;
			docIndexOfElementEndTag = 0;
			docIndexFollowingElementEndTag = 0;
		}

		/**
		 * Returns null once the position passes the end of the document, or when only non-elements
		 * remain. The `&&` short-circuit avoids scanning past the end.
		 */
		public XmlStringWrappingElement getNextElement() throws MalFormedXmlException, DocTypeDeclarationNotAllowedException {
			clearWorkingParameters();
			if (docIndexFollowingPreviousElement < doc.length() && extractElementTag()) {
				workingElement = new XmlStringWrappingElement();
				extractElementName();
				extractElementAttributes();
				extractContentsAndElementEnd();
				// Resuming after the end tag means elements nested in the contents are not
				// returned separately, and the next call finds the following sibling.
				docIndexFollowingPreviousElement = docIndexFollowingElementEndTag;
				return workingElement;
			}
			else {
				return null;
			}
		}

		private boolean extractElementTag() throws MalFormedXmlException, DocTypeDeclarationNotAllowedException {
			elementTag = null;
			docIndexOfElementStart = indexOfNextElementStart();
			if (docIndexOfElementStart < 0)
				return false;
			docIndexFollowingElementTag = indexFollowingElementTagEnd();
			elementTag = doc.substring(docIndexOfElementStart, docIndexFollowingElementTag);
			return true;
		}

		private int indexOfNextElementStart() throws MalFormedXmlException, DocTypeDeclarationNotAllowedException {
			// Each `<` is checked in turn. DOCTYPE throws, and a comment, processing instruction
			// or CDATA block is jumped over to the next `<` after its terminator. The first other
			// `<` that has a later `>` is taken as the element start.
			int result = -1;
			int candidateIndex = doc.indexOf(tagStart, docIndexFollowingPreviousElement);
			if (candidateIndex < 0)
				return -1;
			while (result < 0) {
				validateNotDocTypeDeclaration(doc, candidateIndex);
				int endIndex = skipIfNonElement(doc, candidateIndex);
				if (endIndex < 0) {
					// This '<' introduces a real element; the index is OK
					int tagEndIndex = doc.indexOf(tagEnd, candidateIndex + 1);
					if (tagEndIndex < 0)
						throw new MalFormedXmlException("Missing '" + tagEnd + "'");
					result = candidateIndex;
				}
				else {
					// Skip past the non-element
					candidateIndex = doc.indexOf(tagStart, endIndex);
					// Only non-elements remained, so `result` stays -1 and the caller reports no
					// element.
					if (candidateIndex < 0)
						break;
				}
			}
			return result;
		}

		private int indexFollowingElementTagEnd() throws MalFormedXmlException {
			// The tag ends at the first `>` after the start, and the returned index points just
			// past it.
			int tagEndIndex = doc.indexOf(tagEnd, docIndexOfElementStart);
			if (tagEndIndex < 0)
				throw new MalFormedXmlException("Element tag does not end with '" + tagEnd + "'");
			return tagEndIndex + 1;
		}

		private void extractElementName() {
			String elementName = "";
			// The text after `<` is trimmed, and the name runs up to the first whitespace, `/` or
			// `>`. For example, `<foo bar='1'>` gives "foo" and `<br/>` gives "br".
			String workingString = elementTag.substring(1).trim();
			for (int i=0; i<workingString.length(); i++) {
				char ch = workingString.charAt(i);
				if (Character.isWhitespace(ch) || ch == '/' || ch == '>')
					break;
				elementName += ch;
			}
			workingElement.name = elementName;
		}

		private void extractElementAttributes() throws MalFormedXmlException {
			new AttributeExtractor(this).execute();
		}

		private void extractContentsAndElementEnd() throws MalFormedXmlException {
			// If the element tag ends with the single-tag element end sequence, no contents are possible
			if (elementTag.endsWith(elementSingleTagEnd)) {
				workingElement.contents = "";
				docIndexFollowingElementEndTag = docIndexFollowingElementTag;
				return;
			}
			findEndTagBoundaries();
			// Contents are the raw text between the start and end tags, trimmed and including any
			// nested markup.
			workingElement.contents = doc.substring(docIndexFollowingElementTag, docIndexOfElementEndTag).trim();
		}

		private void findEndTagBoundaries() throws MalFormedXmlException {
			boolean found = false;
			int startIndex = docIndexFollowingElementTag;
			// Each `</` after the start tag is tried in turn, and the trimmed name up to `>` is
			// compared with the element's name. For `<a><b>x</b></a>`, the first candidate "b" is
			// rejected and the second, "a", sets both end indexes.
			int candidateIndex = doc.indexOf(elementEndTagTag, startIndex);
			int endIndex;
			while (candidateIndex >= 0) {
				int nameCandidateStartIndex = candidateIndex + elementEndTagTag.length();
				endIndex = doc.indexOf(tagEnd, nameCandidateStartIndex);
				if (endIndex < 0)
					throw new MalFormedXmlException("Missing '" + tagEnd + "' in an element end tag inside element '" + workingElement.name + "'");
				String nameCandidate = doc.substring(nameCandidateStartIndex, endIndex).trim();
				if (nameCandidate.equals(workingElement.name)) {
					found = true;
					docIndexOfElementEndTag = candidateIndex;
					docIndexFollowingElementEndTag = endIndex + 1;
					break;
				}
				// Searching resumes after the rejected end tag's `>`.
				candidateIndex = doc.indexOf(elementEndTagTag, endIndex);
			}
			if (!found) {
				throw new MalFormedXmlException("No element end tag for element '" + workingElement.name + "'");
			}
		}

		private static void validateNotDocTypeDeclaration(String xmlString, int candidateIndex) throws DocTypeDeclarationNotAllowedException {
			if (xmlString.startsWith(docTypeDeclarationStartTag, candidateIndex)) {
				throw new DocTypeDeclarationNotAllowedException();
			}
		}

		/**
		 * Skips comments, processing instructions, and cdata blocks that occur between elements
		 * @param xmlString The XML string
		 * @param candidateIndex The index being considered as the next element start
		 * @return The index following the non-element that starts at 'candidateIndex',
		 *         or -1 if the next thing is an element
		 */
		private static int skipIfNonElement(String xmlString, int candidateIndex) throws MalFormedXmlException {
			// The three kinds are tried in order, and the first whose opener sits at
			// `candidateIndex` gives the resume index. Otherwise -1 means a real element.
			int result = skipNonElement(xmlString, candidateIndex, commentStartTag, commentEndTag);
			if (result < 0)
				result = skipNonElement(xmlString, candidateIndex, processingInstructionStartTag, processingInstructionEndTag);
			if (result < 0)
				result = skipNonElement(xmlString, candidateIndex, cdataStartTag, cdataEndTag);
			return result;
		}

		private static int skipNonElement(String xmlString, int candidateIndex, String startTag, String endTag) throws MalFormedXmlException {
			int result = -1;
			// If this is a start tag of the non-element, skip past it
			if (xmlString.startsWith(startTag, candidateIndex)) {
				// The search for the terminator starts after the opener, so the two markers cannot
				// share characters.
				int endIndex = xmlString.indexOf(endTag, candidateIndex + startTag.length());
				if (endIndex < 0) {
					throw new MalFormedXmlException("'" + startTag + "' without a corresponding '" + endTag + "'");
				}
				// Points just past the terminator. For example, `<!--x-->` at index 0 gives 8.
				result = endIndex + endTag.length();
			}
			return result;
		}

		/**
		 * Reads `name='value'` pairs from the start tag after the element name, consuming
		 * `workingString` from the front, and finally replaces the element's attribute map.
		 */
		private static class AttributeExtractor {
			private static char singleQuote = '\'';
			private static char doubleQuote = '\"';

			private String workingString;
			private ElementExtractor parent;
			private Map<String, String> attributes = new HashMap<String, String>();

			public AttributeExtractor(ElementExtractor ex) {
				parent = ex;
			}

			public void execute() throws MalFormedXmlException {
				String name = parent.workingElement.name;
				workingString = parent.elementTag;
				// The tag begins with `<` and optional whitespace, so the first occurrence of the
				// name is the name itself. For `<a x='1' y="2">` the remaining text is `x='1'
				// y="2">`.
				int startIndex = workingString.indexOf(name) + name.length();
				workingString = workingString.substring(startIndex).trim();
				// Each pass consumes one pair. The loop stops when no `=` remains, after the
				// leftover text has been validated.
				while (extractNextAttribute()) {}
				parent.workingElement.attributes = attributes;
			}

			private boolean extractNextAttribute() throws MalFormedXmlException {
				String attributeName = extractAttributeName();
				if (attributeName == null)
					return false;
				String attributeValue = extractAttributeValue(attributeName);
				attributes.put(attributeName, attributeValue);
				return true;
			}

			private String extractAttributeName() throws MalFormedXmlException {
				// The name is whatever comes before the next `=`, trimmed, and the text after `=`
				// is kept for reading the value.
				int eqIndex = workingString.indexOf("=");
				if (eqIndex < 0) {
					// Once no `=` remains, only `>` or `/>` may be left. A valueless attribute
					// such as `<a b>` therefore raises `MalFormedXmlException`.
					validateNoRemainingElementTagContents(workingString.trim());
					return null;
				}
				if (eqIndex == 0) {
					throw new MalFormedXmlException("Missing attribute name in element '" + parent.workingElement.name + "'");
				}
				String attributeName = workingString.substring(0, eqIndex).trim();
				workingString = workingString.substring(eqIndex + 1).trim();
				return attributeName;
			}

			private String extractAttributeValue(String attributeName) throws MalFormedXmlException {
				char attributeQuote = getAttributeQuote(workingString, attributeName);
				int valueStartIndex = 1;
				// The value runs from after the opening quote up to the next quote of the same
				// kind, so the other quote character may appear inside. For example, `'a"b'
				// c='d'>` yields `a"b` and leaves `c='d'>`.
				int secondQuoteIndex = indexFollowingAttributeValue(workingString, attributeName, valueStartIndex, attributeQuote);
				String attributeValue = workingString.substring(valueStartIndex, secondQuoteIndex);
				workingString = workingString.substring(secondQuoteIndex+1).trim();
				return attributeValue;
			}

			private char getAttributeQuote(String workingString, String attributeName) throws MalFormedXmlException {
				char attributeQuote = workingString.charAt(0);
				if (attributeQuote != singleQuote && attributeQuote != doubleQuote) {
					throw new MalFormedXmlException("Value for attribute '" + attributeName + "' does not start with a quote");
				}
				return attributeQuote;
			}

			private int indexFollowingAttributeValue(String workingString, String attributeName, int valueStartIndex, char attributeQuote) throws MalFormedXmlException {
				int secondQuoteIndex = workingString.indexOf(attributeQuote, valueStartIndex);
				// The search starts at index 1, so only -1 (no closing quote) reaches this branch.
				if (secondQuoteIndex <= 0)
					throw new MalFormedXmlException("Mismatched quotes in value for attribute '" + attributeName + "'");
				return secondQuoteIndex;
			}

			private void validateNoRemainingElementTagContents(String workingString) throws MalFormedXmlException {
				// Called with the leftover text trimmed, so trailing whitespace before `>` is
				// accepted.
				if (workingString.equals(">") || workingString.equals("/>"))
					return;
				throw new MalFormedXmlException("Element '" + parent.workingElement.name + "' has invalid tag contents");
			}
		} // class ElementExtractor.AttributeExtractor

	} // class ElementExtractor

}
