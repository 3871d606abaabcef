/*
 * Contract for a node in a converter tree: declared input and output classes, validated children,
 * a step that pushes values onward, and renamed cloning.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The basic interface for all transforms.
 */
public interface Transform
{
    String getName();
    Class getInputClass();
    Class getOutputClass();
    void addChild( Transform transform ) throws TransformException;
    Transform getChild( int index );
    int getNumChildren();
    void transform( Object value, TranslationContext context );
    boolean validate( Class inClass );
    Object clone( String name );
}
