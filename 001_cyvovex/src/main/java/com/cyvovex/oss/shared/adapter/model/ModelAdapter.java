/*
 * Holds the managed-object definitions and named transforms of one loaded model, tied to the
 * Adapter it came from. The loader adds definitions and transforms, then validate has each
 * definition resolve its transform names against this collection. findMO later picks a definition
 * for an argument map.
 */
package com.cyvovex.oss.shared.adapter.model;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.TransformCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ModelAdapter {
    
    protected ArrayList myMOs = new ArrayList();
    protected TransformCollection myTransforms = new TransformCollection();
    protected Adapter myAdapter;
    
    public ModelAdapter(Adapter anAdapter) {
        myAdapter = anAdapter;
    }

    public void addManagedObject(ManagedObjectDefinition theMO) {
        myMOs.add(theMO);
    }

    public Iterator iterator() {
        return myMOs.iterator();
    }

    /**
     * Returns the first definition, in add order, whose constraint accepts args, or null if none
     * does; an unconstrained definition added early hides every definition added after it.
     */
    public ManagedObjectDefinition findMO(Map args) {
        Iterator anIT = iterator();
        while (anIT.hasNext()) {
            ManagedObjectDefinition def = (ManagedObjectDefinition) anIT.next();
            if (def.matches(args)) {
                return def;
            }
        }
        return null;
    }

    public void addTransform(Transform aTransform) {
        myTransforms.add(aTransform);
    }

    public Adapter getAdapter() {
        return myAdapter;
    }

    public TransformCollection getTransformCollection() {
        return myTransforms;
    }

    public void validate() throws AdapterException {
        
        Iterator moIT = myMOs.iterator();
        while (moIT.hasNext()) {
            ManagedObjectDefinition def = (ManagedObjectDefinition) moIT.next();
            def.validate(this);
        }
    }
}
