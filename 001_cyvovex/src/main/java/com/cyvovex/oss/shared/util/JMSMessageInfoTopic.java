package com.cyvovex.oss.shared.util;

/**
 * JMSMessageInfo for a message sent to a topic.
 */
public class JMSMessageInfoTopic
	extends JMSMessageInfo
{
	private static final long serialVersionUID = -2961102513617287946L;

	public JMSMessageInfoTopic(String topicName, JMSMessageProperty[] messageProperties)
	{
		super(topicName, true, messageProperties);
	}

	public JMSMessageInfoTopic(String topicName)
	{
		this(topicName, null);
	}
}
