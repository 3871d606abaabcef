/*
 * Rewrites a string with the first of an ordered list of regex rules whose pattern matches the
 * whole string, filling each $n in that rule's replacement with group n, and passes the result to
 * transformChildren. Rules go into two parallel lists through addStrMapping or addMapping; a
 * string that no rule matches produces no output.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExReplacer extends Mapper
{
    /* List of input regular expressions */
    protected ArrayList _mapperRegex = new ArrayList();

    /* List of replacement values */
    protected ArrayList _mappedValues = new ArrayList();
    
    /**
     * Set only by a constructor; when true, addStrMapping compiles patterns with DOTALL so that .
     * also matches line terminators.
     */
    protected boolean useDotAll = false;
    
    public RegExReplacer() throws TransformException
    {
        super(String.class, String.class);
    }

    public RegExReplacer(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, String.class, String.class);
    }

    public RegExReplacer(String name, ClassLoader loader, boolean useDotAll) throws TransformException
    {
        super(name, loader, String.class, String.class);
        this.useDotAll = useDotAll;
    }

    public RegExReplacer(String name, ClassLoader loader, String useDotAll) throws TransformException
    {
        this(name, loader, Boolean.valueOf(useDotAll).booleanValue());
    }

    public Object clone(String name)
    {
        try
        {
            RegExReplacer retMapper = new RegExReplacer(name, _classLoader);

            for (int i = 0; i < _mapperRegex.size(); i++)
                retMapper.addMapping(_mapperRegex.get(i), _mappedValues.get(i));

            return retMapper;
        }
        catch (TransformException e)
        {
        }
        return null;
    }

    public void addMapping(Object key, Object value) throws TransformException
    {
        // Only the value class is checked, not the key; transform later casts each key to Pattern
        // and each value to String, so other types throw ClassCastException there.
        if (!_outputClass.isAssignableFrom(value.getClass()))
            throw getException(TransformError.MAPPING_FAILURE,
                "Inconsistent mapping classes");

        // Both lists grow together, so index i links a pattern to its replacement, and insertion
        // order is the order in which transform tries the rules; the break below stops at the
        // first match.
        _mapperRegex.add(key);
        _mappedValues.add(value);
    }


    public void addStrMapping(String key, String value)
        throws TransformException
    {
        Pattern pattern;

        if (useDotAll)
            pattern = Pattern.compile(key, Pattern.DOTALL);
        else
            pattern = Pattern.compile(key);

        Object valueObj = translate(value, _outputClass);
        addMapping(pattern, valueObj);
    }

    /**
	 * @see com.cyvovex.oss.shared.adapter.translation.Transform#transform(java.lang.Object, com.cyvovex.oss.shared.adapter.translation.TranslationContext)
	 */
    public void transform(Object value, TranslationContext context)
    {
        String strValue = (String)value;

        for (int i = 0; i < _mapperRegex.size(); i++)
        {
            Pattern p = (Pattern)_mapperRegex.get(i);
            Matcher m = p.matcher(strValue);

            if (m.matches())
            {
                String replacement = (String)_mappedValues.get(i);

                // Substitute each "$n" in the replacement with the text of group n
                for (int j = 0; j < m.groupCount(); j++)
                {
                    // Groups are filled in from 1 upward. Example: pattern (\w+)-(\d+) on "ab-12"
                    // with replacement "$2:$1" first becomes "$2:ab", then "12:ab".
                    Pattern out_pattern = Pattern.compile("\\$" + (j + 1));
                    Matcher out_matcher = out_pattern.matcher(replacement);
                    // An optional group that did not take part gives null, which becomes the empty
                    // string; quoteReplacement keeps any $ or \ in the group text literal.
                    String groupText = m.group(j + 1) == null ? "" : m.group(j + 1);
                    replacement = out_matcher.replaceAll(Matcher.quoteReplacement(groupText));
                }

                transformChildren(replacement, context);
                break;
            }
        }
    }
}
