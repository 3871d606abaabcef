package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Like Consumer, but may throw BaseException and CyvovexException.
 */
@FunctionalInterface
public interface CyvovexConsumer<T> {

    void accept(T item) throws BaseException, CyvovexException;

}
