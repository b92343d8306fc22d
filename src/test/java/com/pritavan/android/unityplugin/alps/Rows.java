package com.pritavan.android.unityplugin.alps;

import android.preference.PreferenceActivity;
import android.widget.ListView;

/**
 * The rows of a preferences screen's list, as the user sees them.
 */
public class Rows {

	public static int positionOf(PreferenceActivity screen, String key) {
		ListView list = screen.getListView();
		for (int position = 0; position < list.getAdapter().getCount(); position++) {
			// Adapter items are the Preference objects themselves, so identity is compared.
			if (list.getAdapter().getItem(position) == screen.findPreference(key)) {
				return position;
			}
		}
		throw new AssertionError("no row for " + key);
	}

	/**
	 * Taps the row of the preference with this key.
	 */
	public static void click(PreferenceActivity screen, String key) {
		ListView list = screen.getListView();
		int position = positionOf(screen, key);
		// The row's position also serves as its id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

}
