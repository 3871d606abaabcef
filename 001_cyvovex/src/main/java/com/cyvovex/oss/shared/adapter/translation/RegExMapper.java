package com.cyvovex.oss.shared.adapter.translation;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The RegExMapper class implements a Transform that maps one input to an output. This
 * class is meant to provide value mapping between input and output entities of a 
 * Model but with the added ability to accept regular expressions in the 
 * input values. A regular expression matcher performs the text expression
 * evaluation when the transform is performed. The regular expression matcher
 * evaluates from the top of the list down to the bottom of the list. The 
 * result is a list of input regular expressions mapped to managed result
 * values.
 * 
 *
 */
public class RegExMapper extends Mapper
{
	/* List of input regular expressions */
	protected ArrayList _mapperRegex = new ArrayList();
	
	/* List of values associated with each input regular expression */
	protected ArrayList _mappedValues = new ArrayList();

	/**
	 * Constructs a RegExMapper object that maps String entries
	 * to an output class
	 * 
	 * @param outputClass the output class
	 * @throws TransformException thrown if there is a problem 
	 * with the Mapper
	 */
	public RegExMapper(Class outputClass) throws TransformException
    {
		// The input is always String, because every key is a pattern applied to text.
		super(String.class, outputClass);
	}

	/**
	 * Constructs a RegExMapper transform object using a name, class loader,
	 * and an output class. The input for this transform is
	 * <code>String</code>.
	 *
	 * @param name the mapping name
	 * @param loader the mapping class loader
	 * @param outputClass the output class
	 * @throws TransformException thrown if there is a errror with
	 * this mapper's construction.
	 */
	public RegExMapper(String name, ClassLoader loader, Class outputClass)
		throws TransformException
    {
		super(name, loader, String.class, outputClass);
	}

    public RegExMapper(String name, ClassLoader loader, String outputClassStr)
        throws TransformException
    {
        super(name, loader, String.class.getName(), outputClassStr);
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
			RegExMapper retMapper = new RegExMapper(name,
			    _classLoader,_outputClass);
					
			// The copy shares the same Pattern and value objects, with no recompiling.
			for(int i = 0; i < _mapperRegex.size(); i++)
				retMapper.addMapping(_mapperRegex.get(i),
				    _mappedValues.get(i));
			
			return retMapper;
		}
		catch(TransformException e){
		}
		return null;		
	}

	/**
	 * Adds a regular expression to the input value and output value semantic 
	 * mapping. This is designed to reduce a set of values to a single expression.
	 */
	public void addMapping(Object key, Object value) throws TransformException
	{
		// Only the value is type-checked. The key is stored as given, but transform casts every
		// key to Pattern. Both lists grow together, so key i stays paired with value i, and the
		// order of addition is the match order.
		if (!_outputClass.isAssignableFrom(value.getClass()))
			throw getException(TransformError.MAPPING_FAILURE,
			"Inconsistent mapping classes");

		_mapperRegex.add(key);			
		_mappedValues.add(value);
	}


    public void addStrMapping(String key, String value)
        throws TransformException
    {
        // DOTALL lets "." match line breaks, so a pattern can cover multi-line input.
        Pattern pattern = Pattern.compile(key, Pattern.DOTALL);
        Object valueObj = translate(value, _outputClass);
        addMapping(pattern, valueObj);
    }

    /**
	 * @see com.cyvovex.oss.shared.adapter.translation.Transform#transform(java.lang.Object, com.cyvovex.oss.shared.adapter.translation.TranslationContext)
	 */
	public void transform(Object value, TranslationContext context)
	{
		// Patterns are tried in the order they were added, and the first whole-string match wins.
		// Example: with "up.*" then "u.*", "upper" maps to the first value. No match passes
		// nothing on, unlike Mapper, which sends null.
		String strValue = (String)value;
		
	    for(int i=0; i < _mapperRegex.size(); i++){
			Pattern p = (Pattern)_mapperRegex.get(i);
			Matcher m = p.matcher(strValue);
			
			if(m.matches()){
				transformChildren(_mappedValues.get(i), context);
				break;
			}
		}
    }
}
