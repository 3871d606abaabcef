package com.cyvovex.oss.shared.adapter;

import java.util.concurrent.Callable;

/**
 * A request strategy of the Acme test adapter.
 */
public class AcmeFingerprintStrategy implements Callable<String> {

    @Override
    public String call() {
        return "Acme AS100";
    }
}
