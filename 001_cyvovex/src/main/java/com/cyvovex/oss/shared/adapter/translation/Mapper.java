package com.cyvovex.oss.shared.adapter.translation;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The Mapper class implements a Transform that maps one input to an output. This
 * class is meant to provide value mapping between input and output entities of a 
 * Model.
 * 
 *
 */
public class Mapper extends TransformImpl
{
	/* The handle to the map of transformations */
	protected HashMap _mapper = new HashMap();

	/**
	 * Constructs a Mapper object with the specified input and
	 * output classes.
	 * 
	 * @param inputClass the input class 
	 * @param outputClass the output class 
	 * @throws TransformException thrown if there is a problem 
	 * with the Mapper
	 */
	public Mapper(Class inputClass, Class outputClass)
		throws TransformException
	{
		// addMapping checks mapped values against the output class, so a null output class is
		// rejected here.
		super(inputClass, outputClass);
		
		if (outputClass == null)
			throw getException(TransformError.ILLEGAL_ARGUMENT,
				"Output class cannot be null");
	}

	/**
	 * Constructs a Mapper transform object using a name, class loader,
	 * input class and output class.
	 *
	 * @param name the mapping name
	 * @param loader the mapping class loader
	 * @param inputClass the input class
	 * @param outputClass the output class
	 * @throws TransformException thrown if there is a errror with
	 * this mapper's construction.
	 * @see TransformImpl
	 */
	public Mapper(String name, ClassLoader loader, Class inputClass,
		Class outputClass) throws TransformException
	{
		super(name, loader, inputClass, outputClass);
		if (outputClass == null)
			throw getException(TransformError.ILLEGAL_ARGUMENT,
			"Output class cannot be null");
	}

    public Mapper(String name, ClassLoader loader, String inputClassStr,
        String outputClassStr) throws TransformException
    {
        super(name, loader, inputClassStr, outputClassStr);
        // The superclass resolves the class name, so the resolved _outputClass is checked rather
        // than the argument.
        if (_outputClass == null)
            throw getException(TransformError.ILLEGAL_ARGUMENT,
            "Output class cannot be null");
    }

	/**
	 * Creates a copy of this transform, ie a new mapper object with the 
	 * same mapping properties as this mapper.
	 *  
	 * @return the clonned object.
	 * @see com.cyvovex.oss.shared.adapter.translation.Transform#clone()
	 */
	public Object clone(String name)
	{	
		try{
			Mapper retMapper = new Mapper(name, _classLoader, _inputClass,
			    _outputClass);
            // Each mapping goes through addMapping again and is re-checked. Keys and values are
            // the same objects, not copies.
            Iterator it = _mapper.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                retMapper.addMapping(key, _mapper.get(key));
            }
			return retMapper;
		}
		catch(TransformException e){
		}
		return null;		
	}

	/**
	 * Adds a mapping from the key to the value. Both must be instances
	 * of the input and output classes respectively.
	 */
	public void addMapping(Object key, Object value) throws TransformException
	{
		// A null key or value throws NullPointerException from getClass. A repeated key replaces
		// the earlier value.
		if (!_inputClass.isAssignableFrom(key.getClass())
		    || !_outputClass.isAssignableFrom(value.getClass()))
			throw getException(TransformError.MAPPING_FAILURE,
			"Inconsistent mapping classes");
			
		_mapper.put(key, value);
	}

    public void addStrMapping(String key, String value)
        throws TransformException
    {
        // Both strings go through translate for their class, then through the same type check as
        // addMapping.
        Object keyObj = translate(key, _inputClass);
        Object valueObj = translate(value, _outputClass);
        addMapping(keyObj, valueObj);
    }

    public void transform(Object value, TranslationContext context)
	{
		// The lookup uses the key's equals and hashCode, so the input must be of the same kind as
		// the keys. An unmapped value sends null to the children rather than stopping. Example:
		// with Integer 1 mapped to "up", 1 gives "up" and 2 gives null.
		Object mapValue = _mapper.get(value);
		transformChildren(mapValue, context);
	}
}
