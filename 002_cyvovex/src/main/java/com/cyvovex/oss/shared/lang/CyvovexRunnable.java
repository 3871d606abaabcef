package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Like Runnable, but may throw BaseException and CyvovexException.
 */
@FunctionalInterface
public interface CyvovexRunnable {

    void run() throws BaseException, CyvovexException;

}
