package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Like Supplier, but may throw BaseException and CyvovexException.
 */
@FunctionalInterface
public interface CyvovexSupplier<T> {

    T get() throws BaseException, CyvovexException;

}
