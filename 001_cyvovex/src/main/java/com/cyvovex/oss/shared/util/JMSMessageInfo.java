/*
 * Holds a JMS destination name, a topic-or-queue flag and a growable array of message properties
 * in a serializable form. The two append methods replace the array under the object's lock and
 * grow it by copying. equals and hashCode depend only on the destination name and the properties,
 * never on the topic flag.
 */
package com.cyvovex.oss.shared.util;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Contains information need for what we need from a JMS Message.  The actual
 * message cannot be sent across VMs, but we still need to be able to queue
 * notifications separate from the JMS queue.
 */
public abstract class JMSMessageInfo
	implements Serializable
{
	private static final long serialVersionUID = 4511379190521583968L;

	protected String _destName = null;
	/**
	 * Defaults to topic, so the protected no-argument constructor yields a topic unless a subclass
	 * sets it.
	 */
	protected boolean _isTopic = true;
	protected JMSMessageProperty[] _messageProperties = null;

	protected JMSMessageInfo()
	{
		super();
	}

	public JMSMessageInfo(String destName, boolean isTopic, JMSMessageProperty[] messageProperties)
	{
		super();

		_destName = destName;
		_isTopic = isTopic;
		_messageProperties = messageProperties;
	}

	public JMSMessageInfo(String destName, boolean isTopic)
	{
		this(destName, isTopic, null);
	}

	public JMSMessageProperty[] getMessageProperties()
	{
		synchronized (this) {
			// Returns the internal array itself, not a copy; the lock makes sure the caller reads
			// the latest reference after a concurrent append.
			return _messageProperties;
		}
	}

	public boolean isTopic()
	{
		return _isTopic;
	}

	public boolean isQueue()
	{
		return !_isTopic;
	}

	public String getDestName()
	{
		return _destName;
	}

	public void appendMessageProperty(JMSMessageProperty prop)
	{
		synchronized (this) {
			if (_messageProperties == null) {
				_messageProperties = new JMSMessageProperty[1];
				_messageProperties[0] = prop;
			}
			else {
				// The array grows by copying, e.g. two existing properties give a new array of
				// length 3 with prop at index 2. The old array is left unchanged, so a reference
				// taken earlier keeps its old contents.
				int currentLength = _messageProperties.length;
				JMSMessageProperty[] newProperties = new JMSMessageProperty[currentLength+1];
				for (int i = 0; i < currentLength; i++)
					newProperties[i] = _messageProperties[i];
				newProperties[currentLength] = prop;
				_messageProperties = newProperties;
			}
		}
	}

	public void appendMessageProperties(JMSMessageProperty[] props)
	{
		synchronized (this) {
			if (_messageProperties == null) {
				// The caller's array is stored as it is, so later writes to it by the caller show
				// through here. A null props is stored as null here, but throws a
				// NullPointerException in the else branch.
				_messageProperties = props;
			}
			else {
				int currentLength = _messageProperties.length;
				// Example: two existing and three new properties give length 5, with the new ones
				// at indices 2 to 4.
				int newLength = _messageProperties.length + props.length;
				JMSMessageProperty[] newProperties = new JMSMessageProperty[newLength];
				for (int i = 0; i < currentLength; i++)
					newProperties[i] = _messageProperties[i];
				for(int j = 0; j < props.length; j++)
					newProperties[currentLength + j] = props[j];
				_messageProperties = newProperties;
			}
		}
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof JMSMessageInfo))
			return false;

		JMSMessageInfo objJMSMessageInfo = (JMSMessageInfo)obj;

		JMSMessageProperty[] thisProps = _messageProperties;
		JMSMessageProperty[] otherProps = objJMSMessageInfo.getMessageProperties();
		// Arrays.equals compares element by element in order, and two null arrays count as equal.
		if (!(Arrays.equals(thisProps, otherProps)))
			return false;

		// A null _destName on this object throws a NullPointerException here.
		if (!(_destName.equals(objJMSMessageInfo.getDestName())))
			return false;

		return true;
	}

	public int hashCode() {
		// XOR ignores order, while equals depends on it; that is still consistent, since equal
		// arrays give equal hashes. Two equal properties cancel each other out of the hash.
		int hash = _destName.hashCode();
		if (_messageProperties != null) {
			for(int i = 0; i < _messageProperties.length; i++)
				hash ^= _messageProperties[i].hashCode();
		}
		return hash;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("destName=" + _destName);
		sb.append(", properties={");
		if (_messageProperties == null)
			sb.append("null");
		else {
			for(int i = 0; i < _messageProperties.length; i++) {
				// Each entry is followed by ", ", so two properties print as "properties={a, b,
				// }".
				sb.append(_messageProperties[i].toString() + ", ");
			}
		}
		sb.append("}");
		return sb.toString();
	}

}
