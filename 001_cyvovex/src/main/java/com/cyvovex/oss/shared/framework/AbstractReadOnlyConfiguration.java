/*
 * Read-only view over a Commons Configuration that a subclass supplies through getDelegate(),
 * optionally scoped to a key prefix. Each getter passes its key through getKey, which prepends the
 * prefix and a dot, then forwards to the delegate, while the four mutators throw
 * UnsupportedOperationException. subset() builds a nested inner view whose getDelegate() calls
 * back to the view that created it, so nested views read through the same root delegate. isEmpty
 * and getKeys instead use the delegate's own subset for the prefix, which yields keys relative to
 * the view.
 */
package com.cyvovex.oss.shared.framework;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class AbstractReadOnlyConfiguration implements org.apache.commons.configuration.Configuration {

	/**
	 * Null means the view is unscoped and keys reach the delegate unchanged; otherwise it is
	 * joined to each key with a dot. It is fixed at construction.
	 */
	private final String prefix;
	
	protected AbstractReadOnlyConfiguration() {
		this(null);
	}
	
	protected AbstractReadOnlyConfiguration(String prefix) {
		this.prefix = prefix;
	}
	
	/**
	 * Called again on every read, on equals, hashCode and toString, and by each subset view, so
	 * the result is never stored in this class.
	 */
	protected abstract org.apache.commons.configuration.Configuration getDelegate();
	
	@Override
	public org.apache.commons.configuration.Configuration subset(String prefix) {
		// The new view's prefix is this view's full key for the argument, so nesting composes:
		// with prefix "db", subset("pool") gives prefix "db.pool", and its getInt("size") reads
		// "db.pool.size".
		return new ReadOnlySubsetConfiguration(getKey(prefix));
	}

	@Override
	public void addProperty(String key, Object value) {
		// Each mutator throws, so no view, subsets included, can change the delegate through this
		// interface.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setProperty(String key, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clearProperty(String key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isEmpty() {
		// With a prefix, emptiness is judged on the delegate's subset for that prefix, so the view
		// can be empty while the delegate holds other keys.
		return (prefix == null) ? 
				getDelegate().isEmpty() : getDelegate().subset(prefix).isEmpty();
	}

	@Override
	public boolean containsKey(String key) {
		// Like every getter below, the key is widened by getKey first, so callers use keys
		// relative to the view; handling of missing keys, defaults and type conversion is left to
		// the delegate.
		return getDelegate().containsKey(getKey(key));
	}

	@Override
	public Object getProperty(String key) {
		return getDelegate().getProperty(getKey(key));
	}

	@Override
	public Iterator<String> getKeys(String prefix) {
		// The returned keys are relative to this view, so they can be passed back to its getters.
		return (this.prefix == null) ? getDelegate().getKeys(prefix) : getDelegate().subset(this.prefix).getKeys(prefix);
	}

	@Override
	public Iterator<String> getKeys() {
		// As with getKeys(String), keys come back relative, for example "url" rather than
		// "db.url".
		return (prefix == null) ? getDelegate().getKeys() : getDelegate().subset(prefix).getKeys();
	}

	@Override
	public Properties getProperties(String key) {
		return getDelegate().getProperties(getKey(key));
	}

	@Override
	public boolean getBoolean(String key) {
		return getDelegate().getBoolean(getKey(key));
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return getDelegate().getBoolean(getKey(key), defaultValue);
	}

	@Override
	public Boolean getBoolean(String key, Boolean defaultValue) {
		return getDelegate().getBoolean(getKey(key), defaultValue);
	}

	@Override
	public byte getByte(String key) {
		return getDelegate().getByte(getKey(key));
	}

	@Override
	public byte getByte(String key, byte defaultValue) {
		return getDelegate().getByte(getKey(key), defaultValue);
	}

	@Override
	public Byte getByte(String key, Byte defaultValue) {
		return getDelegate().getByte(getKey(key), defaultValue);
	}

	@Override
	public double getDouble(String key) {
		return getDelegate().getDouble(getKey(key));
	}

	@Override
	public double getDouble(String key, double defaultValue) {
		return getDelegate().getDouble(getKey(key), defaultValue);
	}

	@Override
	public Double getDouble(String key, Double defaultValue) {
		return getDelegate().getDouble(getKey(key), defaultValue);
	}

	@Override
	public float getFloat(String key) {
		return getDelegate().getFloat(getKey(key));
	}

	@Override
	public float getFloat(String key, float defaultValue) {
		return getDelegate().getFloat(getKey(key), defaultValue);
	}

	@Override
	public Float getFloat(String key, Float defaultValue) {
		return getDelegate().getFloat(getKey(key), defaultValue);
	}

	@Override
	public int getInt(String key) {
		return getDelegate().getInt(getKey(key));
	}

	@Override
	public int getInt(String key, int defaultValue) {
		return getDelegate().getInt(getKey(key), defaultValue);
	}

	@Override
	public Integer getInteger(String key, Integer defaultValue) {
		return getDelegate().getInteger(getKey(key), defaultValue);
	}

	@Override
	public long getLong(String key) {
		return getDelegate().getLong(getKey(key));
	}

	@Override
	public long getLong(String key, long defaultValue) {
		return getDelegate().getLong(getKey(key), defaultValue);
	}

	@Override
	public Long getLong(String key, Long defaultValue) {
		return getDelegate().getLong(getKey(key), defaultValue);
	}

	@Override
	public short getShort(String key) {
		return getDelegate().getShort(getKey(key));
	}

	@Override
	public short getShort(String key, short defaultValue) {
		return getDelegate().getShort(getKey(key), defaultValue);
	}

	@Override
	public Short getShort(String key, Short defaultValue) {
		return getDelegate().getShort(getKey(key), defaultValue);
	}

	@Override
	public BigDecimal getBigDecimal(String key) {
		return getDelegate().getBigDecimal(getKey(key));
	}

	@Override
	public BigDecimal getBigDecimal(String key, BigDecimal defaultValue) {
		return getDelegate().getBigDecimal(getKey(key), defaultValue);
	}

	@Override
	public BigInteger getBigInteger(String key) {
		return getDelegate().getBigInteger(getKey(key));
	}

	@Override
	public BigInteger getBigInteger(String key, BigInteger defaultValue) {
		return getDelegate().getBigInteger(getKey(key), defaultValue);
	}

	@Override
	public String getString(String key) {
		return getDelegate().getString(getKey(key));
	}

	@Override
	public String getString(String key, String defaultValue) {
		return getDelegate().getString(getKey(key), defaultValue);
	}

	@Override
	public String[] getStringArray(String key) {
		return getDelegate().getStringArray(getKey(key));
	}

	@Override
	public List<Object> getList(String key) {
		return getDelegate().getList(getKey(key));
	}

	@Override
	public List<Object> getList(String key, List<Object> defaultValue) {
		return getDelegate().getList(getKey(key), defaultValue);
	}
	
	/**
	 * Example: prefix "db" and key "url" give "db.url"; with no prefix, "url" is returned as
	 * given.
	 */
	protected String getKey(String key) {
		return (prefix == null) ? key : prefix + "." + key;		
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName() + " [prefix=").append(prefix).append(", delegate=").append(getDelegate()).append("]");
		return builder.toString();
    }

	@Override
	public int hashCode() {
		// Only the delegate is hashed; views that equals accepts have equal delegates, so they
		// hash alike even though the prefix is left out.
		return getDelegate().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null){
			return false;
		}
		// Views must be exactly the same runtime class. After that, the delegate and the prefix are
		// compared, so two subsets with different prefixes over one delegate are not
		// equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AbstractReadOnlyConfiguration other = (AbstractReadOnlyConfiguration) obj;
		// Null-safe prefix comparison: two unscoped views can match, but an unscoped view never
		// equals a scoped one.
		return getDelegate().equals(other.getDelegate())
				&& (prefix == null ? other.prefix == null : prefix.equals(other.prefix));
	}

	/**
	 * Non-static, so each subset keeps a reference to the view that created it and adds nothing
	 * beyond its prefix.
	 */
	private class ReadOnlySubsetConfiguration extends AbstractReadOnlyConfiguration {
	
		private ReadOnlySubsetConfiguration(String prefix) {
			super(prefix);
		}
		
		@Override
		protected org.apache.commons.configuration.Configuration getDelegate() {
			// Forwards to the creating view on every call, so a chain of nested subsets ends at
			// the root subclass's getDelegate().
			return AbstractReadOnlyConfiguration.this.getDelegate();
		}
	}
}
