package com.cyvovex.oss.shared.adapter.constraint;

import com.cyvovex.oss.netagent.adapter.xml.BooleanOperation;
import com.cyvovex.oss.netagent.adapter.xml.BooleanOperator;
import com.cyvovex.oss.netagent.adapter.xml.ConstraintAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Class to boolean operations.  Supports AND/OR Operations for ConstraintAttributes
 * currently.
 * Uses custom XMLBeans Objects.  Expects Constraints to be Built from a 'bottom-up'
 * strategy.  Ex:
 *       OR - BasicConstraint1 - BasicConstraint2
 *        |
 *        |
 *  ------------
 *  | BoolOp 2 |
 *  ------------
 *
 * The follow operation in this document will translate to this:
 * 
 *    AND - OR - BasicConstraint1 - BasicConstraint2
 *     |
 *     |
 *  BasicConstraint1 - BasicConstraint2
 *
 */

public class BooleanOperationDefinition implements Evaluatable {
	/**
	 * Holds sub-operations first and then attributes, in the order load adds them.
	 */
	ArrayList myOperands;
	
	//Our internal Representation uses the XMLBeans AND/OR enums directly. 
	BooleanOperator.Enum myOp;
	
	protected BooleanOperationDefinition(BooleanOperator.Enum anOp) { 
		myOperands = new ArrayList();
		myOp = anOp;
	}
	    
	/**
	 * Builds the tree recursively: each nested BooleanOperation becomes a child definition and
	 * each ConstraintAttribute becomes a leaf Argument.
	 */
	public static BooleanOperationDefinition load(BooleanOperation opDef) {
		
		BooleanOperationDefinition def = new BooleanOperationDefinition(opDef.getOperationType());
		
		BooleanOperation[] subOps = opDef.getOperationsArray();
		
		for(int i=0; i < subOps.length; i++) {
			// Sub-operations are added before attributes, so evaluation and toString visit nested
			// operations first.
			def.addOp(BooleanOperationDefinition.load(subOps[i]));
		}
		
		ConstraintAttribute[] atts = opDef.getAttributeArray();
		
		
		for(int i=0; i < atts.length; i++) {
			def.addOp(new Argument(atts[i]));
		}
		
		return def;
	}
	
	public void addOp(Evaluatable op) {
		myOperands.add(op);
	}
	
	/**
	 * This method will evaluate this set of booleanoperations with respect to the provided
	 * attributes.
	 * 
	 * 
	 * @param args  Map where keys are attribute names
	 * @return the combined result of the operands, false when there are none
	 */ 
	public boolean evaluate(Map args) { 
		// Null until the first operand is evaluated, so a single operand gives its own value
		// whatever the operator.
		Boolean result=null;
		
		Iterator anIT = myOperands.iterator();
		
		while(anIT.hasNext()) {
			Evaluatable op = (Evaluatable)anIT.next();
			// Every operand is evaluated; there is no short-circuit once the result is settled.
			boolean curr = op.evaluate(args);
			
			if(result == null) {
				result = curr;
			} else if(myOp.equals(BooleanOperator.AND)) {
				result = result && curr;
			} else {//OR operator
				result = result || curr;
			}
		}
		
		// No operands means false, even for AND.
		if(result==null)
			return false;
		else
			return result.booleanValue();
	}
		
	public String toString() {
		// For example "{ AND [AttributeID: a Pattern: x.*] }".
		String result = new String("{ " + myOp);
		Iterator anIT = myOperands.iterator();
        
		while(anIT.hasNext())
			result = result + " " + anIT.next();
        
		result = result + " }";
		return result;
	}
	
	
	/**
	 * A leaf test: the named attribute must fully match the regular expression, optionally
	 * negated.
	 */
	protected static class Argument implements Evaluatable{
		String myAttID;
		boolean myNegate;
		Pattern myPattern;
		
		public Argument(ConstraintAttribute att) {
			myAttID = att.getAttrID();
			myNegate = att.getNegate();
			// Compiled at load, so an invalid pattern fails while loading rather than during
			// evaluation.
			myPattern = Pattern.compile(att.getPattern());
		}
	
		public boolean evaluate(Map args) {
			boolean result = false;
			
			Object val = args.get(myAttID);
			
			// A missing or non-String value counts as no match, so a negated Argument is true when
			// the attribute is absent.
			if(val!=null && val instanceof String ) 
				result = myPattern.matcher((String)val).matches();	
			
			//Negated
			if(myNegate)
				result = !result;
			
			return result;
		}
		
		public String toString() {
			String result = new String("["); 
			if(myNegate) 
				result = result + "NOT ";
			result = result + "AttributeID: " + myAttID;
			result = result + " Pattern: " + myPattern.pattern(); 
			result = result + "]";
			return result;
		}
	}
}
