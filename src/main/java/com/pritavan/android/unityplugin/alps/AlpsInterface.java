/*
 * Holds the static state that the host and the preferences screen share: the host's callback, the
 * host activity, the started preferences screen, and the names and packed key lists that shape
 * that screen. The host calls setReady before it opens the screen. From then on, getState and
 * getContext report the preferences screen while one is recorded, and the host activity otherwise.
 * The setters for preference name, layout name, hidden keys and key activation store their value
 * and, if a screen is recorded, push the change into it at once.
 */
package com.pritavan.android.unityplugin.alps;

import android.app.Activity;
import android.content.Context;

import com.pritavan.android.unityplugin.alps.util.StringUtil;

/**
 * The host's entry point: it sets its callback and its activity here and shapes the preferences
 * screen. Setters that change the screen apply to the screen at once while it is started.
 */
public class AlpsInterface {

	/**
	 * The default ignores every event, so events raised before the host installs its own callback
	 * are dropped.
	 */
	private static AlpsCallback callback = new AlpsCallback() {

		@Override
		public void onPlayerPrefsChanged(String key) {
		}

		@Override
		public void onPlayerPrefsReset() {
		}

		@Override
		public void onPreferencesOpened() {
		}

		@Override
		public void onPreferencesClosed() {
		}

	};

	/**
	 * Null until setReady is called; isReady, getState and getContext all test it.
	 */
	private static Activity activity;
	/**
	 * Set by the screen through setPreferencesActivity. While it is non-null it takes priority
	 * over the host activity in getState and getContext.
	 */
	private static AlpsPreferencesActivity preferencesActivity;
	private static boolean resetButtonEnabled;
	private static String preferenceName = "alps_preferences";
	private static String preferenceLayoutName = "alps_preference_activity_layout";
	/**
	 * Packed from no values, so decoding gives an empty array: no key is hidden, enabled or
	 * disabled at first.
	 */
	private static String hiddenKeys = StringUtil.encode();
	private static String enabledKeys = StringUtil.encode();
	private static String disabledKeys = StringUtil.encode();

	public static AlpsCallback getAlpsCallback() {
		return callback;
	}

	public static void setAlpsCallback(AlpsCallback callback) {
		AlpsInterface.callback = callback;
	}

	/**
	 * Called by the host once it can serve the preferences screen; ready from then on.
	 */
	public static void setReady(Activity activity) {
		AlpsInterface.activity = activity;
	}

	public static boolean isReady() {
		return activity != null;
	}

	public static Context getApplicationContext() {
		// Needs setReady to have been called first, because the activity is dereferenced without a
		// check.
		return activity.getApplicationContext();
	}

	/**
	 * Records the started preferences screen, or null once it stops.
	 */
	static void setPreferencesActivity(AlpsPreferencesActivity preferencesActivity) {
		AlpsInterface.preferencesActivity = preferencesActivity;
	}

	/**
	 * The started screen wins over the host activity. For example, after setReady and with no
	 * screen started, this gives "activity"; before setReady it gives "invisible".
	 */
	public static String getState() {
		if (preferencesActivity != null) {
			return "preferences";
		} else if (activity != null) {
			return "activity";
		}
		return "invisible";
	}

	public static Context getContext() {
		if (preferencesActivity != null) {
			return preferencesActivity;
		}
		return activity;
	}

	public static boolean isResetButtonEnabled() {
		return resetButtonEnabled;
	}

	public static void setResetButtonEnabled(boolean resetButtonEnabled) {
		AlpsInterface.resetButtonEnabled = resetButtonEnabled;
	}

	public static String getPreferenceName() {
		return preferenceName;
	}

	/**
	 * A new XML name changes the whole preference tree, so only the preference screen is rebuilt,
	 * not the content view.
	 */
	public static void setPreferenceName(String preferenceName) {
		AlpsInterface.preferenceName = preferenceName;
		if (preferencesActivity != null) {
			preferencesActivity.reloadPreferenceScreen();
		}
	}

	public static String getPreferenceLayoutName() {
		return preferenceLayoutName;
	}

	/**
	 * The layout holds the list, so the content view is reloaded.
	 */
	public static void setPreferenceLayoutName(String preferenceLayoutName) {
		AlpsInterface.preferenceLayoutName = preferenceLayoutName;
		if (preferencesActivity != null) {
			preferencesActivity.reloadContentView();
		}
	}

	public static String getHiddenKeys() {
		return hiddenKeys;
	}

	public static void setHiddenKeys(String hiddenKeys) {
		AlpsInterface.hiddenKeys = hiddenKeys;
		if (preferencesActivity != null) {
			preferencesActivity.reloadPreferenceScreen();
		}
	}

	public static String getEnabledKeys() {
		return enabledKeys;
	}

	public static String getDisabledKeys() {
		return disabledKeys;
	}

	/**
	 * Both lists are stored packed, but the screen receives them decoded as arrays.
	 */
	public static void setPreferenceKeysActivation(String enabledKeys, String disabledKeys) {
		AlpsInterface.enabledKeys = enabledKeys;
		AlpsInterface.disabledKeys = disabledKeys;
		if (preferencesActivity != null) {
			preferencesActivity.setPreferenceKeysActivation(StringUtil.decode(enabledKeys), StringUtil.decode(disabledKeys));
		}
	}

	/**
	 * Implemented by the host. Only onPlayerPrefsChanged carries an argument, the key of the
	 * preference that changed.
	 */
	public interface AlpsCallback {
		void onPlayerPrefsChanged(String key);
		void onPlayerPrefsReset();
		void onPreferencesOpened();
		void onPreferencesClosed();
	}

}
