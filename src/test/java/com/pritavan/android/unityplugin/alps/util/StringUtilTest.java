/*
 * Checks that StringUtil gives back values containing colons, digits, "-1:", empty strings and
 * null, and that no values decode to an empty array while null decodes to null.
 */
package com.pritavan.android.unityplugin.alps.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void decodeGivesBackEveryEncodedValue() {
		String[] values = { "sku:1", "12:", "", ":", "-1:", null, "last" };

		assertArrayEquals(values, StringUtil.decode(StringUtil.encode(values)));
	}

	@Test
	public void noValuesAndNullDecode() {
		assertEquals(0, StringUtil.decode(StringUtil.encode()).length);
		assertNull(StringUtil.decode(null));
	}

}
