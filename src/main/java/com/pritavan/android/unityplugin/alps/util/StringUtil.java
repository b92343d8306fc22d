package com.pritavan.android.unityplugin.alps.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs a list of strings into one string and back, so that lists cross the Unity bridge as a
 * single value. Each value is written as its length, a colon and its text; a null value is
 * written as "-1:".
 */
public class StringUtil {

	public static String encode(String... values) {
		StringBuilder encoded = new StringBuilder();
		for (String value : values) {
			if (value == null) {
				encoded.append("-1:");
			} else {
				// The length counts chars, so values may hold colons: "sku:1" is written as
				// "5:sku:1".
				encoded.append(value.length()).append(':').append(value);
			}
		}
		return encoded.toString();
	}

	public static String[] decode(String encoded) {
		if (encoded == null) {
			return null;
		}

		List<String> values = new ArrayList<>();
		int position = 0;
		while (position < encoded.length()) {
			// Only the colon after the length is searched for; colons inside a value are stepped
			// over by its length.
			int colon = encoded.indexOf(':', position);
			int length = Integer.parseInt(encoded.substring(position, colon));
			if (length < 0) {
				values.add(null);
				position = colon + 1;
			} else {
				values.add(encoded.substring(colon + 1, colon + 1 + length));
				position = colon + 1 + length;
			}
		}
		return values.toArray(new String[0]);
	}

}
