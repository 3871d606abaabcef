/*
 * Holds the rules a credential value must follow: length bounds, allowed characters and allowed
 * first characters, minimum counts per character class, caps on consecutive runs, change and reuse
 * counts, whether other credential values may appear inside it, and free-form named details. Both
 * constructors fill the fields through private setters, so callers can only read the values
 * afterwards. Character sets are stored sorted. The field-by-field constructor runs validateRules
 * last and throws IncompatibleRulesException when the lengths conflict. The static minVal and
 * maxVal helpers combine two limits, and minVal treats zero or a negative value as unset.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.CredentialRulesDetails;
import com.cyvovex.oss.shared.adapter.Detail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CredentialRules implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String _name;  
    private int _minLength;
    private int _maxLength;
    private String _validChars;
    private String _validFirstChars;
    private boolean _caseSensitive = false;
    private int _minUpperCaseChars;
    private int _minLowerCaseChars;
    private int _minAlphabeticChars;
    private int _minNonAlphabeticChars;
    private int _minNumericChars;
    private int _minPunctuativeChars;
    private int _minDistinctiveChars;
    private int _minCharsChanged;
    private int _minChangesBeforeReuse;
    private int _maxConsecutiveAlphabeticChars;
    private int _maxConsecutiveNumericChars;
    private int _maxConsecutivePunctuativeChars;
    private boolean _containOtherCredentialValue;
    /**
     * Maps each detail name to its value. Only the CredentialRulesDetails constructor fills it, so
     * rules built field by field keep this map empty.
     */
    private HashMap _customDetails = new HashMap();
    
    
    /**
     * Copies every value from the parsed details. Each numeric getter is unwrapped with intValue,
     * so a null value throws NullPointerException, and a null character string fails inside sort.
     */
    public CredentialRules(CredentialRulesDetails rules) throws AdapterException {
        setName(rules.getName());
        setMinLength(rules.getMinLength().intValue());
        setMaxLength(rules.getMaxLength().intValue());
        setValidCharacters(rules.getValidCharacters());
        setValidFirstChar(rules.getValidFirstChar());
        setCaseSensitive(rules.getCaseSensitive());
        setMinUpperCaseChars(rules.getMinUpperCaseChars().intValue());
        setMinLowerCaseChars(rules.getMinLowerCaseChars().intValue());
        setMinAlphabeticChars(rules.getMinAlphabeticChars().intValue());
        setMinNonAlphabeticChars(rules.getMinNonAlphabeticChars().intValue());
        setMinNumericChars(rules.getMinNumericChars().intValue());
        setMinPunctuativeChars(rules.getMinPunctuativeChars().intValue());
        setMinDistinctiveChars(rules.getMinDistinctiveChars().intValue());
        setMinCharsChanged(rules.getMinCharsChanged().intValue());
        setMinChangesBeforeReuse(rules.getMinChangesBeforeReuse().intValue());
        setMaxConsecutiveAlphabeticChars(rules.getMaxConsecutiveAlphabeticChars().intValue());
        setMaxConsecutiveNumericChars(rules.getMaxConsecutiveNumericChars().intValue());
        setMaxConsecutivePunctuativeChars(rules.getMaxConsecutivePunctuativeChars().intValue());
        setCanContainOtherCredentialValue(rules.getContainOtherCredentials());
        setCustomDetails(rules.getDetailArray());
    }
    
    /**
     * Setters run before validateRules so that it compares the final lengths: minLength 12 with
     * maxLength 8 throws, while 8 and 8 pass.
     */
    public CredentialRules(String name, int minLength, int maxLength,
                           String validChars, String validFirstChar, boolean caseSensitive,
                           int minUpperCaseChars, int minLowerCaseChars, int minAlphabeticChars,
                           int minNonAlphabeticChars, int minNumericChars, int minPunctuativeChars,
                           int minDistinctiveChars, int minCharsChanged, int minChangesBeforeReuse,
                           int maxConsecAlphabeticChars, int maxConsecNumericChars,
                           int maxConsecPunctuativeChars, boolean canContainOtherCreds)
                           throws IncompatibleRulesException {
            
        setName(name);
        setMinLength(minLength);
        setMaxLength(maxLength);
        setValidCharacters(validChars);
        setValidFirstChar(validFirstChar);
        setCaseSensitive(caseSensitive);
        setMinUpperCaseChars(minUpperCaseChars);
        setMinLowerCaseChars(minLowerCaseChars);
        setMinAlphabeticChars(minAlphabeticChars);
        setMinNonAlphabeticChars(minNonAlphabeticChars);
        setMinNumericChars(minNumericChars);
        setMinPunctuativeChars(minPunctuativeChars);
        setMinDistinctiveChars(minDistinctiveChars);
        setMinCharsChanged(minCharsChanged);
        setMinChangesBeforeReuse(minChangesBeforeReuse);
        setMaxConsecutiveAlphabeticChars(maxConsecAlphabeticChars);
        setMaxConsecutiveNumericChars(maxConsecNumericChars);
        setMaxConsecutivePunctuativeChars(maxConsecPunctuativeChars);
        setCanContainOtherCredentialValue(canContainOtherCreds);

        validateRules();
    }
    
    /**
     * Only the length bounds are compared, and equal bounds pass; no other combination of rules is
     * checked.
     */
    private void validateRules() throws IncompatibleRulesException {
        if (getMinLength() > getMaxLength()) {
            throw new IncompatibleRulesException("Minimum value length can not exceed maximum value length");
        }
    }
    
    private void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
    
    private void setMinLength(int min) {
        _minLength = min;
    }
    
    public int getMinLength() { 
        return _minLength;
    }
    
    private void setMaxLength(int max) {
        _maxLength = max;
    }
    
    public int getMaxLength() { 
        return _maxLength;
    }
    
    /**
     * Stored sorted so the same characters in any order give an equal string, e.g. "cab" becomes
     * "abc"; repeated characters are kept.
     */
    private void setValidCharacters(String chars) {
        _validChars = sort(chars);
    }
    
    /**
     * Returns the sorted form, not the string given to the constructor.
     */
    public String getValidCharacters() {
        return _validChars;
    }
    
    /**
     * Sorted the same way as the valid characters, so the order of the input does not matter.
     */
    private void setValidFirstChar(String chars) {
        _validFirstChars = sort(chars);
    }
    
    public String getValidFirstChar() { 
        return _validFirstChars;
    }
    
    private void setCaseSensitive(boolean caseSensitive) {
        _caseSensitive = caseSensitive;
    }
    
    public boolean getCaseSensitive() {
        return _caseSensitive;
    }
    
    private void setMinUpperCaseChars(int min) {
        _minUpperCaseChars = min;
    }
    
    public int getMinUpperCaseChars() { 
        return _minUpperCaseChars;        
    }
    
    private void setMinLowerCaseChars(int min) {
        _minLowerCaseChars = min;
    }
    
    public int getMinLowerCaseChars() {
        return _minLowerCaseChars;
    }
    
    private void setMinAlphabeticChars(int min) {
        _minAlphabeticChars = min;
    }
    
    public int getMinAlphabeticChars() { 
        return _minAlphabeticChars;
    }
    
    private void setMinNonAlphabeticChars(int min) {
        _minNonAlphabeticChars = min;
    }
    
    public int getMinNonAlphabeticChars() { 
        return _minNonAlphabeticChars;
    }

    private void setMinNumericChars(int min) {
        _minNumericChars = min;
    }
    
    public int getMinNumericChars() {
        return _minNumericChars;
    }
    
    private void setMinPunctuativeChars(int min) {
        _minPunctuativeChars = min;
    }
    
    public int getMinPunctuativeChars() {
        return _minPunctuativeChars;
    }
    
    private void setMinDistinctiveChars(int min) {
        _minDistinctiveChars = min;
    }
    
    public int getMinDistinctiveChars() {
        return _minDistinctiveChars;
    }
    
    private void setMinCharsChanged(int min) {
        _minCharsChanged = min;
    }
    
    public int getMinCharsChanged() {
        return _minCharsChanged;
    }
    
    private void setMinChangesBeforeReuse(int min) {
        _minChangesBeforeReuse = min;
    }
    
    public int getMinChangesBeforeReuse() {
        return _minChangesBeforeReuse;
    }
    
    private void setMaxConsecutiveAlphabeticChars(int max) {
        _maxConsecutiveAlphabeticChars = max;
    }
    
    public int getMaxConsecutiveAlphabeticChars() { 
        return _maxConsecutiveAlphabeticChars;
    }
    
    private void setMaxConsecutiveNumericChars(int max) {
        _maxConsecutiveNumericChars = max;
    }
    
    public int getMaxConsecutiveNumericChars() { 
        return _maxConsecutiveNumericChars;
    }
    
    private void setMaxConsecutivePunctuativeChars(int max) {
        _maxConsecutivePunctuativeChars = max;
    }
    
    public int getMaxConsecutivePunctuativeChars() { 
        return _maxConsecutivePunctuativeChars;
    }
    
    private void setCanContainOtherCredentialValue(boolean contain) {
        _containOtherCredentialValue = contain;
    }
    
    public boolean getCanContainOtherCredentialValues() { 
        return _containOtherCredentialValue;
    }
    
    /**
     * A repeated detail name keeps the last value. The array's length is read directly, so the
     * array must not be null.
     */
    private void setCustomDetails(Detail[] details) {
        for (int ctr = 0; ctr < details.length; ctr++) {
            _customDetails.put(details[ctr].getName(), details[ctr].getValue());         
        }        
    }
    
    /**
     * Returns the internal map itself, so a caller's changes show up in this object.
     */
    public HashMap getCustomDetails() {
        return _customDetails;
    }
    
    /**
     * The key set is a view backed by that same map.
     */
    public Set getCustomDetailNames() {
        return _customDetails.keySet();
    }
    
    /**
     * Casts the stored value to String; a name with no detail gives null.
     */
    public String getCustomDetailValue(String key) {
        return (String) _customDetails.get(key);
    }

    public List testValue(String credentialVal) {
        List validationErrors = new ArrayList();
        
        if (getMinLength() > credentialVal.length()) {
            
        }
        
        return validationErrors;
    }
    
    /**
     * Treats zero or a negative value as no limit: if one side is unset the other is returned as
     * it is, otherwise the smaller one is returned. Examples: minVal(0, 8) is 8, minVal(5, 8) is
     * 5, and minVal(-1, 0) is 0 because the first check already returns the second value.
     */
    public static int minVal(int first, int second) {
        if (0 >= first) {
            return second;
        } else if (0 >= second) {
            return first;
        }
    
        return Math.min(first, second);   
    }
    
    /**
     * Unlike minVal, non-positive values get no special case, so maxVal(0, 8) is 8 and maxVal(-1,
     * -3) is -1.
     */
    public static int maxVal(int first, int second) {
        return Math.max(first, second);         
    }
    
    /**
     * Sorts by char code, so digits come before upper case and upper case before lower case: "bA1"
     * becomes "1Ab".
     */
    private String sort(String value) {
        char[] charArray = value.toCharArray();
        Arrays.sort(charArray);
        return new String(charArray);
    }

}
