package com.cyvovex.oss.shared.adapter.translation;

/**
 * The NullTransform class is a trivial transformation that simply forwards
 * its input value to its child without any transformation.
 * 
 *
 */
public class NullTransform extends TransformImpl
{
	/**
	 * Creates a <code>NullTransform</code> that takes a
	 * <code>String</code> object and forwards it to its child.
	 *
	 * @throws TransformException thrown if there is a problem with
	 * the transformation.
	 */
	public NullTransform() throws TransformException
    {
		super(String.class, String.class);
	}

    public NullTransform(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, String.class, String.class);
    }

	/**
	 * Every constructor passes one class for both input and output, and clone below depends on
	 * that.
	 */
	public NullTransform(Class inOutClass) throws TransformException
    {
		super(inOutClass, inOutClass);
	}

    public NullTransform(String name, ClassLoader loader, Class inOutClass)
        throws TransformException
    {
        super(name, loader, inOutClass, inOutClass);
    }

    public NullTransform(String name, ClassLoader loader, String inOutClassStr)
        throws TransformException
    {
        super(name, loader, inOutClassStr, inOutClassStr);
    }

	/**
	 * Input and output classes are always equal here, so rebuilding from _inputClass alone
	 * restores both. Returns null if construction fails.
	 */
	public Object clone(String name)
	{
		try
		{
			return new NullTransform(name, _classLoader, _inputClass);
		}
		catch(TransformException e)
		{
		}
		return null;
	}
}
