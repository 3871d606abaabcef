package com.cyvovex.adapter.api.requestarguments.proxy.http;

import java.util.List;

/**
 * Helpers for views over several parts of one HTTP message.
 */
public class HttpUtil {

    private HttpUtil() {
    }

    /**
     * A function from one value to another.
     */
    public interface Function<T, R> {
        R apply(T input);
    }

    /**
     * @return the first non-null result of the function over the list, in list order, or null
     */
    public static <T, R> R findFirst(List<T> list, Function<T, R> function) {
        for (T element : list) {
            R result = function.apply(element);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
