package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Like Function, but may throw BaseException and CyvovexException.
 */
@FunctionalInterface
public interface CyvovexFunction<T, R> {

    R apply(T input) throws BaseException, CyvovexException;

}
