/*
 * Name-keyed registry of transforms; add files a transform under its own getName value, put uses a
 * given name, and reusing a key replaces the earlier entry.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.HashMap;

public class TransformCollection
{
    protected HashMap myTransforms = new HashMap();

    public void add( Transform trans )
    {
        myTransforms.put( trans.getName(), trans );
    }

    public Transform get( String name )
    {
        return (Transform) myTransforms.get( name );
    }

    public void put( String name, Transform trans )
    {
        myTransforms.put( name, trans );
    }

    public void remove( String name )
    {
        myTransforms.remove( name );
    }
}
