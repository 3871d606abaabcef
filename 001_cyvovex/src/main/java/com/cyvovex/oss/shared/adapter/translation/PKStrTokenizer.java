/*
 * Splits a primary-key string on the delimiter regex given to the superclass and passes a String
 * array to transformChildren: the first token is kept whole, followed by the part after the dash
 * in each later segment.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.ArrayList;

public class PKStrTokenizer extends StrStrArrTransform {
	public PKStrTokenizer() throws TransformException {
		super("\\x2E");
	}

	public PKStrTokenizer(String name, ClassLoader loader)
			throws TransformException {
		super(name, loader, "\\x2E");
	}

	public Object clone(String name) {
		try {
			return new PKStrTokenizer(name, _classLoader);
		} catch (TransformException e) {
			return null;
		}
	}

	public void transform(Object value, TranslationContext context) {
		/*
		 * PK: String[PKClass] + StarID + "-" + PrimaryKey + "." + StarID "-" +
		 * PrimaryKey + "." + StarID "-" + PrimaryKey
		 */
		String strValue = (String) value;
		ArrayList pkElems = new ArrayList();

		String[] pkTokens = strValue.split(_regex);

		if (pkTokens.length > 0) {
			pkElems.add(pkTokens[0]);

			for (int i = 1; i < pkTokens.length; ++i) {
				String[] pkElemTokens = pkTokens[i].split("-");
				// Only segments with exactly one dash contribute. Example: segments "A", "x-1",
				// "y-2-3" give {"A","1"}, since "y-2-3" splits into three parts and is dropped.
				if (pkElemTokens.length == 2)
					pkElems.add(pkElemTokens[1]);
			}
		}

		String[] retArray = new String[pkElems.size()];

		for (int i = 0; i < pkElems.size(); ++i)
			retArray[i] = (String) pkElems.get(i);

		transformChildren(retArray, context);
	}
}
