/*
 * Fixed set of error kinds carried by TransformException, each pairing an integer ID constant with
 * a display string.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.type.EnumSet;

public class TransformError extends EnumSet
{
    public final static int ILLEGAL_ARGUMENT_ID = 0;
    public final static int ILLEGAL_CHILD_TRANSFORM_ID = 1;
    public final static int MAPPING_FAILURE_ID = 2;
    public final static int OBJECT_DOES_NOT_EXIST_ID = 3;

    public final static TransformError ILLEGAL_ARGUMENT = new TransformError( ILLEGAL_ARGUMENT_ID, "IllegalArgument" );
    public final static TransformError ILLEGAL_CHILD_TRANSFORM = new TransformError( ILLEGAL_CHILD_TRANSFORM_ID,
            "IllegalChildTransform" );
    public final static TransformError MAPPING_FAILURE = new TransformError( MAPPING_FAILURE_ID, "MappingFailure" );
    public final static TransformError OBJECT_DOES_NOT_EXIST = new TransformError( OBJECT_DOES_NOT_EXIST_ID,
            "ObjectDoesNotExist" );

    /**
     * Private, so the four constants above are the only instances, each built from the ID constant
     * of the same name.
     */
    private TransformError( int aID, String aStr )
    {
        super( aID, aStr );
    }
}
