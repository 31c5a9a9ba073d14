/*
 * Reads an Integer from a Bundle and falls back to parsing the value's toString(). For example,
 * the String "42" gives 42, while "4x" gives defaultValue. A missing key or a null value also
 * gives defaultValue.
 */
package app.core.constants;

import android.os.Bundle;

public class BundleUtils {

	public static final int ZERO = 0;

	public static Integer getInteger2(Bundle b, String key, Integer defaultValue) {
		if (b.containsKey(key)) {
			Object o = b.get(key);
			if (o != null) {
				if (o instanceof Integer) {
					return (Integer) o;
				} else {
					String.format("getInteger() - value of key %s is not an Integer, will attempt to parse the toString() value to an integer", key);
					try {
						return Integer.parseInt(o.toString());
					} catch (Exception e) {
						return defaultValue;
					}
				}
			}
		}
		return defaultValue;
	}
}
