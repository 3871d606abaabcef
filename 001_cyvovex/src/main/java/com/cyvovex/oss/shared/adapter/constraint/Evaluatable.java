/*
 * Shared test that boolean operations and attribute patterns run against attribute values.
 */
package com.cyvovex.oss.shared.adapter.constraint;

import java.util.Map;

public interface Evaluatable {
	boolean evaluate(Map args);
}
