/*
 * Wraps an existing transform as the sole child of a separately named node with the same input and
 * output classes, so one definition can be reused in a tree.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.ArrayList;

public class TransformLink extends TransformImpl
{
    public TransformLink( String name, ClassLoader loader, Transform transform ) throws TransformException
    {
        // As a subclass, it gets no reflected method from initTransformMethod, so the inherited
        // transform hands each value unchanged to the wrapped child.
        super( name, loader, transform.getInputClass(), transform.getOutputClass() );
        _children = new ArrayList();
        // add the linked transform directly, bypassing addChild validation
        _children.add( transform );
    }

    public Object clone( String name )
    {
        try {
            if( this.getNumChildren() != 1 )
                return null;

            Transform child = getChild( 0 );
            return new TransformLink( name, _classLoader, child );
        } catch ( TransformException e ) {
            return null;
        }
    }

    public void addChild( TransformImpl transform ) throws TransformException
    {
        throw getException( TransformError.ILLEGAL_CHILD_TRANSFORM, "Illegal parent-child combination for TransformLink" );
    }
}
