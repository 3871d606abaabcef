package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

/**
 * This classes implements the TIMETICK transform i.e. A transform that knows
 * how to convert a SNMP number of hundredth of a second elapsed to a human readable string.
 */
public class TimeTickStringTransform extends TransformImpl {

	public TimeTickStringTransform(String name, ClassLoader loader) throws TransformException {
		super(name, loader, String.class, String.class);
	}

	/**
	 * For example, 8640123 ticks gives 23 centiseconds and 86401 seconds, which prints as "1days
	 * 0h:0m:1s.23th". Any non-zero day count uses "days", and zero prints "0day".
	 */
	private String convert_timeticks(long timeticks) {
		String str = new String();

		long	centisecs = timeticks % 100; timeticks /= 100;
		long	days = timeticks / (24 * 60 * 60); timeticks %= (24 * 60 * 60);
		long	hours = timeticks / (60 * 60); timeticks %= (60 * 60);
		long	minutes = timeticks / 60;
		long	seconds = timeticks % 60;

		str += days;
		str += ((days > 0) ? "days " : "day ");

		str += hours;
		str += "h:";

		str += minutes;
		str += "m:";

		str += seconds;
		str += "s.";

		str += centisecs;
		str += "th";

		return str;
	}

	@Override
	public void transform(Object value, TranslationContext context) {
		// The value must be a decimal String. A null or non-numeric value throws out of transform.
		String timetick = (String) value;
		String result = convert_timeticks(Long.parseLong(timetick));
		transformChildren(result, context);
	}

}
