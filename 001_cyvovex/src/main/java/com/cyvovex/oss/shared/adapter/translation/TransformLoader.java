/*
 * Builds named transform trees from parsed XML transform descriptions and files each top-level
 * tree in a TransformCollection. loadTransforms walks the descriptions in order, and
 * createTransformTree recurses depth-first, creating each node with createTransform and attaching
 * it through addChild, which checks that the child's input class accepts the parent's output
 * class. Names resolve only against transforms already in the collection, so a definition must
 * come before any reference to it, and only top-level nodes are registered.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.netagent.adapter.xml.Mapping;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;

public class TransformLoader
{
    /**
     * Single shared loader returned by onlyInstance; it holds no other fields, so each call works
     * only on the collection passed in.
     */
    protected static TransformLoader theInstance = new TransformLoader();

    public static TransformLoader onlyInstance()
    {
        return theInstance;
    }

    public void loadTransforms( TransformCollection transforms, com.cyvovex.oss.netagent.adapter.xml.Transform[] xmlTransforms,
            Adapter adapter ) throws AdapterException
    {
        for( int i = 0; i < xmlTransforms.length; i++ ) {
            createTransformTree( transforms, adapter, null, xmlTransforms[i] );
        }
    }

    protected void createTransformTree( TransformCollection transforms, Adapter adapter, Transform transformParent,
            com.cyvovex.oss.netagent.adapter.xml.Transform xmlTransformChild ) throws AdapterException
    {
        try {
            Transform newTransform = createTransform( transforms, adapter, xmlTransformChild );
            if( newTransform != null ) {
                // A null node, which comes from a defined transform whose clone returned null, is
                // skipped along with all of its XML children.
                if( transformParent == null )
                    transforms.add( newTransform );
                else transformParent.addChild( newTransform );
                com.cyvovex.oss.netagent.adapter.xml.Transform[] childTransforms = xmlTransformChild.getTransformArray();
                for( int i = 0; i < childTransforms.length; i++ )
                    createTransformTree( transforms, adapter, newTransform, childTransforms[i] );
            }
        } catch ( TransformException ex ) {
            // A child rejected by addChild surfaces as a LOADING_ERROR wrapping the
            // TransformException.
            throw new AdapterException( AdapterProblem.LOADING_ERROR, ex );
        }
    }

    protected Transform createTransform( TransformCollection transforms, Adapter adapter,
            com.cyvovex.oss.netagent.adapter.xml.Transform xmlTransform ) throws AdapterException
    {
        Transform retTransform;
        Class transformClass;
        String transformClassStr = xmlTransform.getType();

        // Three cases follow: "[name]" clones a defined transform, a bare name of a registered
        // TransformImpl is wrapped in a TransformLink, and anything else is taken as a class name
        // to instantiate.
        if( transformClassStr.startsWith( "[" ) && transformClassStr.endsWith( "]" ) ) {
            // This is a defined transform
            if( transformClassStr.length() > 2 ) {
                retTransform = (Transform) transforms.get( transformClassStr.substring( 1, transformClassStr.length() - 1 ) );
                if( retTransform != null )
                    return (Transform) retTransform.clone( xmlTransform.getName() );
            }
            // Reached for "[]" and for a bracketed name with no registered transform.
            throw new AdapterException( AdapterProblem.DOES_NOT_EXIST, transformClassStr );
        }

        // This is a TransformImpl or subclass thereof
        retTransform = (Transform) transforms.get( transformClassStr );
        if( retTransform != null && retTransform instanceof TransformImpl ) {
            try {
                // The link holds the registered node itself, so children later added to that node
                // also act through this link.
                return new TransformLink( xmlTransform.getName(), adapter.getClassLoader(), (TransformImpl) retTransform );
            } catch ( TransformException e ) {
                throw new AdapterException( AdapterProblem.LOOKUP_ERROR, e );
            }
        }
        else {
            // This is a instantiable class
            transformClass = adapter.findClassInPath( transformClassStr );

            if( transformClass == null )
                throw new AdapterException( AdapterProblem.DOES_NOT_EXIST, transformClassStr );

            // Instantiate the transform
            int numArgs = xmlTransform.getNumArgs().intValue();
            // The constructor sought takes (String name, ClassLoader loader) plus numArgs strings;
            // numArgs 2 gives String, ClassLoader, String, String, the shape of
            // SubstringTransform's named constructor.
            Class[] argClasses = new Class[numArgs + 2];
            argClasses[0] = String.class;
            argClasses[1] = ClassLoader.class;
            for( int i = 2; i < numArgs + 2; i++ )
                argClasses[i] = String.class;
            Object[] argValues = new Object[numArgs + 2];
            argValues[0] = xmlTransform.getName();
            argValues[1] = adapter.getClassLoader();
            // Only three arguments can be supplied, so with numArgs above 3 the extra slots stay
            // null.
            if( numArgs > 0 ) argValues[2] = xmlTransform.getArg1();
            if( numArgs > 1 ) argValues[3] = xmlTransform.getArg2();
            if( numArgs > 2 ) argValues[4] = xmlTransform.getArg3();
            retTransform = (Transform) adapter.instantiateClass( transformClass, argClasses, argValues, Transform.class );

            // Configure the mappings
            if( retTransform instanceof Mapper ) {
                // Transforms implementing Mapper also receive each from/to pair of the description
                // as a string mapping, in document order.
                Mapper mapper = (Mapper) retTransform;
                Mapping[] mappings = xmlTransform.getMappingArray();
                if( mappings != null ) {
                    for( int i = 0; i < mappings.length; i++ ) {
                        String key = mappings[i].getFrom();
                        String value = mappings[i].getTo();
                        try {
                            mapper.addStrMapping( key, value );
                        } catch ( TransformException e ) {
                            // A rejected mapping entry fails the load as a LOADING_ERROR.
                            throw new AdapterException( AdapterProblem.LOADING_ERROR, e );
                        }
                    }
                }
            }
        }
        return retTransform;
    }
}
