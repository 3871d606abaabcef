// Stand-in for the application server's JMS provider: topics held in memory. Supports the calls
// the project's topic listeners (JMSAsyncListener) make: createConnection, setExceptionListener,
// createSession, createConsumer, setMessageListener, start and close.
package com.cyvovex.oss.server.appserver.jms;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;

public final class InMemoryJms {

    private static final Map<String, InMemoryTopic> TOPICS = new ConcurrentHashMap<>();

    private InMemoryJms() {
    }

    /** The topic of that name, created on first use. */
    public static InMemoryTopic topic(String name) {
        return TOPICS.computeIfAbsent(name, InMemoryTopic::new);
    }

    public static ConnectionFactory connectionFactory() {
        InvocationHandler factory = (proxy, method, args) -> {
            switch (method.getName()) {
            case "createConnection":
                return newConnection();
            default:
                return objectMethod(proxy, method.getName(), args, "InMemoryConnectionFactory");
            }
        };
        return proxy(ConnectionFactory.class, factory);
    }

    private static Connection newConnection() {
        final List<MessageConsumer> consumers = new CopyOnWriteArrayList<>();
        InvocationHandler connection = (proxy, method, args) -> {
            switch (method.getName()) {
            case "setExceptionListener":
            case "start":
            case "stop":
                return null;
            case "createSession":
                return newSession(consumers);
            case "close":
                for (MessageConsumer c : consumers) {
                    c.close();
                }
                return null;
            default:
                return objectMethod(proxy, method.getName(), args, "InMemoryConnection");
            }
        };
        return proxy(Connection.class, connection);
    }

    private static Session newSession(List<MessageConsumer> consumers) {
        InvocationHandler session = (proxy, method, args) -> {
            switch (method.getName()) {
            case "createConsumer":
                MessageConsumer consumer = newConsumer((InMemoryTopic) args[0]);
                consumers.add(consumer);
                return consumer;
            case "close":
                return null;
            default:
                return objectMethod(proxy, method.getName(), args, "InMemorySession");
            }
        };
        return proxy(Session.class, session);
    }

    private static MessageConsumer newConsumer(InMemoryTopic topic) {
        final MessageListener[] listener = new MessageListener[1];
        InvocationHandler consumer = (proxy, method, args) -> {
            switch (method.getName()) {
            case "setMessageListener":
                listener[0] = (MessageListener) args[0];
                topic.subscribers.add(listener[0]);
                return null;
            case "getMessageListener":
                return listener[0];
            case "close":
                topic.subscribers.remove(listener[0]);
                return null;
            default:
                return objectMethod(proxy, method.getName(), args, "InMemoryConsumer");
            }
        };
        return proxy(MessageConsumer.class, consumer);
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(InMemoryJms.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    private static Object objectMethod(Object proxy, String name, Object[] args, String label) {
        switch (name) {
        case "toString":
            return label;
        case "hashCode":
            return System.identityHashCode(proxy);
        case "equals":
            return proxy == args[0];
        default:
            throw new UnsupportedOperationException(label + "." + name);
        }
    }

    /** A topic and the listeners subscribed to it. */
    public static final class InMemoryTopic implements Topic {

        private final String name;

        private final List<MessageListener> subscribers = new CopyOnWriteArrayList<>();

        InMemoryTopic(String name) {
            this.name = name;
        }

        @Override
        public String getTopicName() {
            return name;
        }

        public List<MessageListener> getSubscribers() {
            return subscribers;
        }

        @Override
        public String toString() {
            return "topic " + name;
        }
    }
}
