package com.cyvovex.oss.shared.adapter.constraint;

import com.cyvovex.oss.netagent.adapter.xml.BooleanOperation;
import com.cyvovex.oss.netagent.adapter.xml.Constraint;

import java.util.Map;

/**
 * This wraps a Boolean Expression Definition for XMLBeans.  Since an expression is either a boolean operation
 * or a ConstraintAttribute, it is encoded in XMLBeans as a group of elements.  Since groups dont map into Java
 * Objects, we wrap it.
 * 
 * 
 */
public class ConstraintDefinition implements Evaluatable {
	protected BooleanOperationDefinition myOp;
	
	public ConstraintDefinition() {
		super();
	}
	
	/**
	 * Each operation replaces the previous one, so only the last BooleanOperation in the
	 * constraint is kept.
	 */
	public static ConstraintDefinition load(Constraint theConstraint) {
		ConstraintDefinition newDef = new ConstraintDefinition();
		
		BooleanOperation[] theOps = theConstraint.getBooleanOperationArray();
		
		for(int i=0; i < theOps.length; i++) {
			BooleanOperationDefinition boolDef = BooleanOperationDefinition.load(theOps[i]);
			newDef.setOp(boolDef);
		}
		
		return newDef;
	}
	
	public void setOp(BooleanOperationDefinition anOp) {
		myOp = anOp;
	}
	
	/**
	 * Requires myOp to be set; a constraint loaded with no operations leaves it null.
	 */
	public boolean evaluate(Map args) {
		return myOp.evaluate(args);
	}
	
	public String toString() {
		return myOp.toString();
	}
}
