package com.cyvovex.oss.agent.adapter.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collates the attributes a command or event produces into a list of attribute maps. The
 * granularity decides what one map holds:
 * <ul>
 * <li>ATTRIBUTE: one map per value of the collation attribute. Attributes that follow that value
 * join its map, across elements and commands, so rows about the same entity from several commands
 * end in one map.</li>
 * <li>ELEMENT: one map per element. An element ends at newElement(), at newCommand(), or when an
 * attribute already in it comes again.</li>
 * <li>COMMAND: one map per command. newElement() does not split it.</li>
 * <li>GROUP: one map for everything.</li>
 * </ul>
 * Maps are made when their first attribute arrives, so none is empty. In one map a repeated
 * attribute keeps its last value.
 */
public abstract class ResultContext {
	/** The attribute maps in the order they were opened. */
	protected List data = new ArrayList();
	/** The map that receives attributes; null until the next attribute opens one. */
	protected Map currentElement;
	protected Granularity granularity;

	protected ResultContext(Granularity granularity) {
		this.granularity = granularity;
	}

	/**
	 * @param collateAttr the attribute whose values key the maps; used with ATTRIBUTE only
	 */
	public static ResultContext newInstance(Granularity granularity, String collateAttr) {
		switch (granularity.getId()) {
		case Granularity.ATTRIBUTE_ID:
			return new AttributeResultContext(collateAttr);
		case Granularity.COMMAND_ID:
			return new CommandResultContext();
		case Granularity.GROUP_ID:
			return new GroupResultContext();
		default:
			return new ElementResultContext();
		}
	}

	/** The next attributes belong to a new element. */
	public void newElement() {
		currentElement = null;
	}

	/** The next attributes come from a new command. */
	public void newCommand() {
		currentElement = null;
	}

	/** Puts the attribute into the current map, opening one if there is none. */
	public void addAttribute(String attrName, Object attrValue) {
		if (currentElement == null) {
			openElement();
		}
		currentElement.put(attrName, attrValue);
	}

	/**
	 * The attribute maps (HashMaps), live: later attributes still change them.
	 */
	public List getData() {
		return data;
	}

	public Granularity getGranularity() {
		return granularity;
	}

	protected Map openElement() {
		currentElement = new HashMap();
		data.add(currentElement);
		return currentElement;
	}

	/**
	 * e.g. "Element: [{aid=1-1, pst=IS}, {aid=1-2, pst=OOS}]".
	 */
	public String toString() {
		return granularity.getLabel() + ": " + data;
	}

	private static class ElementResultContext extends ResultContext {
		ElementResultContext() {
			super(Granularity.ELEMENT);
		}

		public void addAttribute(String attrName, Object attrValue) {
			if (currentElement != null && currentElement.containsKey(attrName)) {
				currentElement = null;
			}
			super.addAttribute(attrName, attrValue);
		}
	}

	private static class CommandResultContext extends ResultContext {
		CommandResultContext() {
			super(Granularity.COMMAND);
		}

		public void newElement() {
		}
	}

	private static class GroupResultContext extends ResultContext {
		GroupResultContext() {
			super(Granularity.GROUP);
		}

		public void newElement() {
		}

		public void newCommand() {
		}
	}

	private static class AttributeResultContext extends ResultContext {
		private final String collateAttr;
		/** Collation value to its map. */
		private final Map elementsByKey = new HashMap();

		AttributeResultContext(String collateAttr) {
			super(Granularity.ATTRIBUTE);
			this.collateAttr = collateAttr;
		}

		public void addAttribute(String attrName, Object attrValue) {
			if (attrName.equals(collateAttr)) {
				Map keyed = (Map) elementsByKey.get(attrValue);
				if (currentElement != null && !currentElement.containsKey(collateAttr)) {
					// The attributes gathered before the key arrived belong to the keyed map.
					if (keyed != null) {
						keyed.putAll(currentElement);
						// The keyless map was the last one opened, so it is the last in the list.
						data.remove(data.size() - 1);
						currentElement = keyed;
					} else {
						elementsByKey.put(attrValue, currentElement);
					}
				} else if (keyed != null) {
					currentElement = keyed;
				} else {
					elementsByKey.put(attrValue, openElement());
				}
			}
			super.addAttribute(attrName, attrValue);
		}
	}
}
