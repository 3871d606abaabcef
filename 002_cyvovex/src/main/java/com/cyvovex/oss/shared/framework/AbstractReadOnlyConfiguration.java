package com.cyvovex.oss.shared.framework;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;

/**
 * Base class for read-only views of a delegate {@link Configuration}.
 */
public abstract class AbstractReadOnlyConfiguration implements Configuration {
	
	/**
	 * Optional prefix for keys, if this {@link AbstractReadOnlyConfiguration} is a subset configuration, or {@code null}
	 */
	private final String prefix;
	
	protected AbstractReadOnlyConfiguration() {
		// No prefix means the view covers the whole delegate.
		this(null);
	}
	
	/**
	 * 
	 * @param prefix
	 *            如果这个只读配置是另一个{@code Configuration}的子集，则为父键路径，否则为{@code null}
	 */
	protected AbstractReadOnlyConfiguration(String prefix) {
		this.prefix = prefix;
	}
	
	/**
	 * @return the configuration to which this {@link AbstractReadOnlyConfiguration} delegates all <em>read</em> operations
	 */
	protected abstract Configuration getDelegate();
	
	/**
	 * @return a view of this {@link AbstractReadOnlyConfiguration} where each key is prefixed by {@code prefix}
	 */
	public Configuration subset(String prefix) {
		// The argument is joined onto this view's own prefix, so nesting builds the path:
		// subset("pool") on a view prefixed "db" reads keys under "db.pool". The new view is bound
		// to this instance and reads through its getDelegate().
		return new ReadOnlySubsetConfiguration(getKey(prefix));
	}
	
	/**
	 * @throws UnsupportedOperationException
	 *             (this instance is read-only)
	 */
	public void addProperty(String key, Object value) {
		// All four mutators throw, so no call through this class ever changes the delegate.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @throws UnsupportedOperationException
	 *             (this instance is read-only)
	 */
	public void setProperty(String key, Object value) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @throws UnsupportedOperationException
	 *             (this instance is read-only)
	 */
	public void clearProperty(String key) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @throws UnsupportedOperationException
	 *             (this instance is read-only)
	 */
	public void clear() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @return {@code isEmpty()} on the delegate config attached to this instance, or on its subset for the prefix
	 *		of this instance if it has one
	 */
	public boolean isEmpty() {
		// For a prefixed view, emptiness is judged on the delegate's subset under that prefix, not
		// on the whole delegate.
		return prefix == null ? getDelegate().isEmpty() : getDelegate().subset(prefix).isEmpty();
	}
	
	/**
	 * @return {@code containsKey(key)} on the delegate config attached to this instance
	 */
	public boolean containsKey(String key) {
		// Every read below routes its key through getKey, so a prefixed view reads "prefix.key"
		// from the delegate and never sees keys outside its prefix.
		return getDelegate().containsKey(getKey(key));
	}
	
	/**
	 * @return {@code getProperty(key)} on the delegate config attached to this instance
	 */
	public Object getProperty(String key) {
		return getDelegate().getProperty(getKey(key));
	}
	
	/**
	 * @return {@code getKeys(key)} on the delegate config attached to this instance, or on its subset for the prefix
	 *		of this instance if it has one
	 */
	public Iterator<String> getKeys(String prefix) {
		// The parameter hides the field here, so the field prefix is read through this. Returned
		// keys are relative to this view, so they can be read back through it.
		return this.prefix == null ? getDelegate().getKeys(prefix) : getDelegate().subset(this.prefix).getKeys(prefix);
	}
	
	/**
	 * @return {@code getKeys()} on the delegate config attached to this instance (if this instance is the entire config)
	 *		or {@code getKeys()} on its subset for the prefix of this instance (this instance is a subset of the
	 *		delegate config), so the keys are relative to that prefix
	 */
	public Iterator<String> getKeys() {
		// As with getKeys(String), keys are relative to this view's prefix.
		return prefix == null ? getDelegate().getKeys() : getDelegate().subset(prefix).getKeys();
	}
	
	/**
	 * @return {@code getProperties(key)} on the delegate config attached to this instance
	 */
	public Properties getProperties(String key) {
		return getDelegate().getProperties(getKey(key));
	}
	
	/**
	 * @return {@code getBoolean(key)} on the delegate config attached to this instance
	 */
	public boolean getBoolean(String key) {
		return getDelegate().getBoolean(getKey(key));
	}
	
	/**
	 * @return {@code getBoolean(key, defaultValue)} on the delegate config attached to this instance
	 */
	public boolean getBoolean(String key, boolean defaultValue) {
		return getDelegate().getBoolean(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getBoolean(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Boolean getBoolean(String key, Boolean defaultValue) {
		return getDelegate().getBoolean(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getByte(key)} on the delegate config attached to this instance
	 */
	public byte getByte(String key) {
		return getDelegate().getByte(getKey(key));
	}
	
	/**
	 * @return {@code getByte(key, defaultValue)} on the delegate config attached to this instance
	 */
	public byte getByte(String key, byte defaultValue) {
		return getDelegate().getByte(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getByte(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Byte getByte(String key, Byte defaultValue) {
		return getDelegate().getByte(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getDouble(key)} on the delegate config attached to this instance
	 */
	public double getDouble(String key) {
		return getDelegate().getDouble(getKey(key));
	}
	
	/**
	 * @return {@code getDouble(key, defaultValue)} on the delegate config attached to this instance
	 */
	public double getDouble(String key, double defaultValue) {
		return getDelegate().getDouble(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getDouble(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Double getDouble(String key, Double defaultValue) {
		return getDelegate().getDouble(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getFloat(key)} on the delegate config attached to this instance
	 */
	public float getFloat(String key) {
		return getDelegate().getFloat(getKey(key));
	}
	
	/**
	 * @return {@code getFloat(key, defaultValue)} on the delegate config attached to this instance
	 */
	public float getFloat(String key, float defaultValue) {
		return getDelegate().getFloat(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getFloat(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Float getFloat(String key, Float defaultValue) {
		return getDelegate().getFloat(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getInt(key)} on the delegate config attached to this instance
	 */
	public int getInt(String key) {
		return getDelegate().getInt(getKey(key));
	}
	
	/**
	 * @return {@code getInt(key, defaultValue)} on the delegate config attached to this instance
	 */
	public int getInt(String key, int defaultValue) {
		return getDelegate().getInt(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getInteger(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Integer getInteger(String key, Integer defaultValue) {
		return getDelegate().getInteger(getKey(key),defaultValue);
	}

	/**
	 * @return {@code getLong(key)} on the delegate config attached to this instance
	 */
	public long getLong(String key) {
		return getDelegate().getLong(getKey(key));
	}
	
	/**
	 * @return {@code getLong(key, defaultValue)} on the delegate config attached to this instance
	 */
	public long getLong(String key, long defaultValue) {
		return getDelegate().getLong(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getLong(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Long getLong(String key, Long defaultValue) {
		return getDelegate().getLong(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getShort(key)} on the delegate config attached to this instance
	 */
	public short getShort(String key) {
		return getDelegate().getShort(getKey(key));
	}
	
	/**
	 * @return {@code getShort(key, defaultValue)} on the delegate config attached to this instance
	 */
	public short getShort(String key, short defaultValue) {
		return getDelegate().getShort(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getShort(key, defaultValue)} on the delegate config attached to this instance
	 */
	public Short getShort(String key, Short defaultValue) {
		return getDelegate().getShort(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getBigDecimal(key)} on the delegate config attached to this instance
	 */
	public BigDecimal getBigDecimal(String key) {
		return getDelegate().getBigDecimal(getKey(key));
	}
	
	/**
	 * @return {@code getBigDecimal(key, defaultValue)} on the delegate config attached to this instance
	 */
	public BigDecimal getBigDecimal(String key, BigDecimal defaultValue) {
		return getDelegate().getBigDecimal(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getBigInteger(key)} on the delegate config attached to this instance
	 */
	public BigInteger getBigInteger(String key) {
		return getDelegate().getBigInteger(getKey(key));
	}
	
	/**
	 * @return {@code getBigInteger(key, defaultValue)} on the delegate config attached to this instance
	 */
	public BigInteger getBigInteger(String key, BigInteger defaultValue) {
		return getDelegate().getBigInteger(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getString(key)} on the delegate config attached to this instance
	 */
	public String getString(String key) {
		return getDelegate().getString(getKey(key));
	}
	
	/**
	 * @return {@code getString(key, defaultValue)} on the delegate config attached to this instance
	 */
	public String getString(String key, String defaultValue) {
		return getDelegate().getString(getKey(key),defaultValue);
	}
	
	/**
	 * @return {@code getStringArray(key)} on the delegate config attached to this instance
	 */
	public String[] getStringArray(String key) {
		return getDelegate().getStringArray(getKey(key));
	}
	
	/**
	 * @return {@code getList(key)} on the delegate config attached to this instance
	 */
	public List<Object> getList(String key) {
		return getDelegate().getList(getKey(key));
	}
	
	/**
	 * @return {@code getList(key, defaultValue)} on the delegate config attached to this instance
	 */
	public List<Object> getList(String key, List<Object> defaultValue) {
		return getDelegate().getList(getKey(key),defaultValue);
	}
	
	/**
	 * 
	 * @param key key specification as passed into methods of the delegate config attached to this instance
	 * @return if this instance is a prefixed subset of the delegate config attached to it,
	 * 		{@code prefix +"."+ key}, where {@code prefix} is the prefix of this instance; otherwise, {@code key}
	 */
	protected String getKey(String key) {
		// With no prefix the key passes through unchanged. Otherwise the parts are joined with
		// ".", e.g. prefix "db" and key "url" give "db.url". A null key under that prefix becomes
		// the text "db.null".
		return prefix==null ? key : prefix +"."+ key;
	}
	
	/**
	 * @return a string describing this {@link AbstractReadOnlyConfiguration}, its prefix and its delegate
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// For a subset view the simple name is the inner class's name. A missing prefix prints as
		// "null".
		builder.append(getClass().getSimpleName() +" [prefix=").append(prefix).append(", delegate=");
		builder.append(getDelegate()).append("]");
		
		return builder.toString();
	}
	
	/**
	 * @return the {@link Object#hashCode()} of the {@link Configuration} this instance delegates to
	 */
	@Override
	public int hashCode() {
		return getDelegate().hashCode();
	}
	
	/**
	 * @return the results of calling {@link Object#equals(Object)} on the {@link Configuration} this method 
	 * 		delegates to, passing in {@code obj}'s own delegate, and of comparing the prefixes, if it is an
	 * 		{@link AbstractReadOnlyConfiguration},
	 * 		{@code false} if <b>any</b> of the following is <b>not</b> {@code true}...
	 * 		<ul><li>{@code obj != null}</li>
	 * 		<li>{@code this.getClass() == obj.getClass()}</li>
	 * 		</ul>
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		
		// An exact class match is required, so a subclass never equals its parent type, which
		// keeps equals symmetric.
		if (!(getClass() == obj.getClass())) {
			return false;
		}
		
		AbstractReadOnlyConfiguration other = (AbstractReadOnlyConfiguration) obj;
		// The delegates and the prefixes are compared, so two views of one delegate under
		// different prefixes are not equal. hashCode uses the same delegate, so equal views hash
		// alike.
		return getDelegate().equals(other.getDelegate())
				&& (prefix == null ? other.prefix == null : prefix.equals(other.prefix));
	}
	
	/**
	 * Read-only prefixed subset view of the delegate of the enclosing {@link AbstractReadOnlyConfiguration}.
	 */
	private class ReadOnlySubsetConfiguration extends AbstractReadOnlyConfiguration {
		
		/**
		 * Only subset() creates these views, and it passes an already joined full prefix.
		 */
		private ReadOnlySubsetConfiguration(String prefix) {
			super(prefix);
		}
		
		/**
		 * @return {@link AbstractReadOnlyConfiguration#getDelegate()}
		 */
		@Override
		protected Configuration getDelegate() {
			// The outer delegate is looked up on every call, so the view follows whatever the
			// enclosing instance returns at that moment.
			return AbstractReadOnlyConfiguration.this.getDelegate();
		}
	}
	
}
