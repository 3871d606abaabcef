package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Like Callable, but may throw BaseException and CyvovexException.
 */
@FunctionalInterface
public interface CyvovexCallable<V> {

    V call() throws BaseException, CyvovexException;

}
