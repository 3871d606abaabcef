package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.util.Reflect;
import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * This class is used to create the basic class and subclass for the different transforms.
 * It defines main components of a Transform tree:
 *    - Name 
 *    - Input/Output Class
 *    - Children Transforms
 *    - Transformation Methods
 *
 * This class also contains the main method to convert object from one class to another class
 */
public class TransformImpl implements Transform
{
    protected String _name;
    /**
     * Stays null until the first child is added; getChild and getNumChildren treat null as no
     * children.
     */
    protected ArrayList _children = null;

    protected Class _inputClass;
    protected Class _outputClass;
    protected Method _transformMethod;
    protected ClassLoader _classLoader;

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as transform Name and Class loader,
     * Input/Output Classes (String type) are defined.
     */
    public TransformImpl( String name, ClassLoader loader, String inClassStr, String outClassStr ) throws TransformException
    {
        if( inClassStr == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Input classes cannot be null" );

        // The loader must be set before classStrToClass, which resolves names through it.
        _classLoader = loader;
        Class inClass = classStrToClass( inClassStr );

        Class outClass = null;
        if( outClassStr != null )
            outClass = classStrToClass( outClassStr );

        _name = name;
        _inputClass = inClass;
        _outputClass = outClass;

        initTransformMethod();
    }

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as Input/Output Classes (Class type) are defined.
     */
    public TransformImpl( String name, ClassLoader loader, Class inClass, Class outClass ) throws TransformException
    {
        if( inClass == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Input class cannot be null" );

        _name = name;
        _classLoader = loader;
        _inputClass = inClass;
        _outputClass = outClass;

        initTransformMethod();
    }

    /**
     * This constructor is to initialize transform variables.
     * The Input Class is given as a Class and the Output Class by name; the transform has no name.
     */
    public TransformImpl( Class inClass, String outClassStr ) throws TransformException
    {
        if( inClass == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Input class cannot be null" );

        _classLoader = Thread.currentThread().getContextClassLoader();

        Class outClass = null;
        if( outClassStr != null )
            outClass = classStrToClass( outClassStr );

        _name = null;
        _inputClass = inClass;
        _outputClass = outClass;

        initTransformMethod();
    }

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as transform name,Input/Output Classes (Class type) are defined.
     */
    public TransformImpl( String name, Class inClass, String outClassStr ) throws TransformException
    {
        if( inClass == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Input class cannot be null" );

        _classLoader = Thread.currentThread().getContextClassLoader();

        Class outClass = null;
        if( outClassStr != null )
            outClass = classStrToClass( outClassStr );

        _name = name;
        _inputClass = inClass;
        _outputClass = outClass;

        initTransformMethod();
    }

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as Input/Output Classes (Class type) are input from outside of class.
     */
    public TransformImpl( Class inClass, Class outClass ) throws TransformException
    {
        this( null, null, inClass, outClass );
    }

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as Input Classes and Transform Name are input from
     * outside of class.
     */
    public TransformImpl( String name, Class inClass ) throws TransformException
    {
        this( name, (ClassLoader) null, inClass, (Class) null );
    }

    /**
     * This constructor is to initialize transform variables.
     * Transform class variables such as Input Classes are input from outside of class.
     */
    public TransformImpl( Class inClass ) throws TransformException
    {
        this( null, (ClassLoader) null, inClass, (Class) null );
    }

    public Object clone( String name )
    {
        // Only an exact TransformImpl can be copied here. Every subclass must override clone,
        // otherwise an error is logged and null is returned.
        if ( getClass().getName().equals(TransformImpl.class.getName()) ) {
            try {
                return new TransformImpl( name, _classLoader, _inputClass, _outputClass );
            } catch ( TransformException e ) {
                return null;
            }
        }
        if ( Trace.isErrorEnabled( getClass() ) )
            Trace.error( getClass(), "Clone() not implemented for class: " + getClass().getName() );
        return null;
    }

    protected void initTransformMethod() throws TransformException
    {
        // Only a plain TransformImpl looks up a reflective conversion method. Subclasses override
        // transform() and keep a null method. A failed lookup makes the constructor throw
        // MAPPING_FAILURE.
        if ( getClass().getName().equals( TransformImpl.class.getName() ) )
            _transformMethod = getTransformMethod( _inputClass, _outputClass );
        else _transformMethod = null;
    }

    /**
     * Get the transform name
     * @return transform name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Get the Input class for the input object of the transform.
     * @return Input object class
     */
    public Class getInputClass()
    {
        return _inputClass;
    }

    /**
     * Get the Output class for the output object of the transform.
     * @return Output object class
     */
    public Class getOutputClass()
    {
        return _outputClass;
    }

    /**
     * Define the transform name
     * @param name
     */
    public void setName( String name )
    {
        _name = name;
    }

    /**
     * Add children to the transform tree node.
     * @param transform
     * @throws TransformException
     */
    public void addChild( Transform transform ) throws TransformException
    {
        // A child is accepted only if its input class can take this node's output. A null output
        // class therefore allows no children.
        if( transform.validate( _outputClass ) )
        {
            if( _children == null )
                _children = new ArrayList();
            _children.add( transform );
        }
        else
            throw getException( TransformError.ILLEGAL_CHILD_TRANSFORM, "Illegal parent-child combination" );
    }

    /**
     * Get the children of the transform tree node.
     * @param index
     * @return the child, or null if there is none at index
     */
    public Transform getChild( int index )
    {
        if( _children == null )
            return null;

        if( index >= getNumChildren() )
            return null;

        return (Transform) _children.get( index );
    }

    /**
     * Get the number of children of the Transform tree node.
     * @return number of children
     */
    public int getNumChildren()
    {
        if( _children == null )
            return 0;
        else
            return _children.size();
    }

    /**
     * Check if the Input Class can match the child input class.
     * @param inClass
     * @return true if pass the validation. otherwise false.
     */
    public boolean validate( Class inClass )
    {
        if( inClass == null )
            return false;

        if( !_inputClass.isAssignableFrom( inClass ) )
            return false;

        return true;
    }

    /**
     * Transform the object value in the context of
     * the transform class of the transform node.
     * @param value
     * @param context
     */
    protected void transformChildren( Object value, TranslationContext context )
    {
        // A leaf, or a null value, writes the result into the context, and null is never passed
        // down. With several children each leaf overwrites the single result, so the last one to
        // finish wins.
        if( getNumChildren() == 0 || value == null )
            context.processResult( value );

        if( value != null ) {
            for( int i = 0; i < getNumChildren(); i++ ) {
                // Children are cast to TransformImpl, so every child in the tree must extend it.
                TransformImpl child = (TransformImpl) getChild( i );
                child.transform( value, context );
            }
        }
    }

    /**
     * Main method to implement the transform procedure.
     * @param value
     * @param context
     */
    public void transform( Object value, TranslationContext context )
    {
        Object origValue = value;
        Object transValue = value;

        if( _transformMethod != null ) {

            // If _outputClass is an EnumSet and the value is a string,
            // prefix the value with the class name (EnumClass#EnumValue)
            if ( EnumSet.class.isAssignableFrom( _outputClass )
                && value instanceof String ) {
                String tmp;
                // Always force the class name
                tmp =    _outputClass.getName() + '#' + (String) value;
                origValue = tmp;
            }
            Object[] args =
            {
                    origValue
            };
            try {
                // The method is static, hence the null target. On any failure the original,
                // unprefixed value goes on to the children unchanged.
                transValue = _transformMethod.invoke( null, args );
            } catch ( Exception e ) {
                if ( Trace.isErrorEnabled( getClass() ) )
                    Trace.error( getClass(), "Error during transformation: " + _transformMethod.toString() );
            }
        }

        transformChildren( transValue, context );
    }

    /**
     * Using the class loader for the adapter to find the class name. 
     * @param classStr
     * @return Class
     * @throws TransformException
     */
    protected Class classStrToClass( String classStr ) throws TransformException
    {
        Class pkClass = null;
        try {
            // The class is initialized as it loads. A missing class is logged and rethrown as
            // OBJECT_DOES_NOT_EXIST.
            pkClass = (Class) Class.forName( classStr, true, _classLoader );
        } catch ( ClassNotFoundException e ) {
            if ( Trace.isErrorEnabled( getClass() ) )
                Trace.error( getClass(), "Class not found: " + classStr );
            throw getException( TransformError.OBJECT_DOES_NOT_EXIST, e );
        }
        return pkClass;
    }

    /**
     * Create a TransformException for the given error with a message
     * @param error
     * @param msg
     * @return TransformException
     */
    protected TransformException getException( TransformError error, String msg )
    {
        return new TransformException( _name, error, msg );
    }

    /**
     * Create a TransformException for the given error with a cause
     * @param error
     * @param t
     * @return TransformException
     */
    protected TransformException getException( TransformError error, Throwable t )
    {
        return new TransformException( _name, error, t );
    }

    /**
     * Returns toString() indented by two spaces per indent level.
     * @return string
     */
    public String toString( int indent )
    {
        StringBuffer buf = new StringBuffer();
        for( int i = 0; i < indent; i++ )
            buf.append( "  " );
        buf.append( toString() );
        return buf.toString();
    }

    /**
     * Returns the transform name, or the simple class name if the transform has no name.
     * @return string
     */
    public String toString()
    {
        // For "x.y.StrTrimTransform" this yields "StrTrimTransform". A set name takes precedence.
        int pos = getClass().getName().lastIndexOf( "." );
        String thisClassName = getClass().getName().substring( pos + 1 );

        if( _name == null )
            return thisClassName;
        else return _name;
    }

    /**
     * Returns this transform and all its descendants, each indented by its depth.
     * @param indent
     * @return string
     */
    public String toTreeString( int indent )
    {
        // Pre-order walk: each node, then its children one level deeper, at two spaces per level.
        String retStr = toString( indent );
        for( int i = 0; i < getNumChildren(); i++ ) {
            TransformImpl child = (TransformImpl) getChild( i );
            retStr = retStr.concat( "\n" ).concat( child.toTreeString( indent + 1 ) );
        }
        return retStr;
    }

    /**
     * Returns the transform tree starting at indent level 0.
     * @return string
     */
    public String toTreeString()
    {
        return toTreeString( 0 );
    }

    /**
     * Converts the object to another class type using Reflect.
     * @param value
     * @param newClass
     * @return value the object after converted.
     * @throws TransformException
     */
    public Object translate( Object value, Class newClass ) throws TransformException
    {
        // Any conversion failure is logged with its message and its cause's message, then rethrown
        // as MAPPING_FAILURE.
        try {
            return Reflect.translate( value, newClass );
        } catch ( Exception ex ) {
            if ( Trace.isErrorEnabled( TransformImpl.class ) ) {
                if ( ex.getMessage() != null )
                    Trace.error( TransformImpl.class, ex.getMessage() );
                if ( ex.getCause() != null )
                    if ( ex.getCause().getMessage() != null )
                        Trace.error( TransformImpl.class, ex.getCause().getMessage() );
            }
            throw getException( TransformError.MAPPING_FAILURE, ex );
        }
    }

    /**
     * Get the Java Method based on the input class and output class object.
     * @param oldClass
     * @param newClass
     * @return Java Method
     * @throws TransformException
     */
    public Method getTransformMethod( Class oldClass, Class newClass ) throws TransformException
    {
        try {
            return Reflect.getTransformMethod( oldClass, newClass );
        } catch ( Exception ex ) {
            if ( Trace.isErrorEnabled( TransformImpl.class ) ) {
                if ( ex.getMessage() != null )
                    Trace.error( TransformImpl.class, ex.getMessage() );
                if ( ex.getCause() != null )
                    if ( ex.getCause().getMessage() != null )
                        Trace.error( TransformImpl.class, ex.getCause().getMessage() );
            }
            throw getException( TransformError.MAPPING_FAILURE, ex );
        }
    }
}
