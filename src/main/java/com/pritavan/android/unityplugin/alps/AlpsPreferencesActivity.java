/*
 * Shows the plugin's settings screen from a preference XML and a layout whose resource names
 * AlpsInterface supplies, backed by the private ALPS_PREFS store. On resume it rebuilds the
 * screen, removes hidden keys and toggles enabled ones. Preference changes, resets, opening and
 * closing are forwarded to AlpsInterface's callback, and onStart and onStop register this activity
 * with AlpsInterface. Screen rebuilds are posted through runOnUiThread so their view work runs on
 * the UI thread.
 */
package com.pritavan.android.unityplugin.alps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.pritavan.android.unityplugin.alps.util.StringUtil;

public class AlpsPreferencesActivity extends PreferenceActivity {

	/**
	 * Created in onCreate, registered on each resume, and unregistered and cleared in onDestroy.
	 */
	private static SharedPreferences.OnSharedPreferenceChangeListener preferencesChangeListener;

	/**
	 * Walks nested PreferenceCategory groups depth-first and removes the match from its direct
	 * parent; returning right after removal avoids reading past the child count cached in nb,
	 * which has just shrunk.
	 */
	private void removePreferenceRecursive(PreferenceGroup group, Preference preference) {
		for (int i = 0, nb = group.getPreferenceCount(); i < nb; i++) {
			Preference pref = group.getPreference(i);
			if (pref.equals(preference)) {
				group.removePreference(pref);
				return;
			} else if (pref instanceof PreferenceCategory) {
				removePreferenceRecursive((PreferenceCategory) pref, preference);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AlpsInterface.isReady()) {
			Toast.makeText(this, R.string.not_ready, Toast.LENGTH_SHORT).show();
			finish();
		}

		// A host style named alps_preferences_theme overrides the theme when present
		// (getIdentifier returns 0 otherwise); it is applied before super.onCreate so the window
		// picks it up.
		int customStyle = getResources().getIdentifier("alps_preferences_theme", "style", getPackageName());
		if (customStyle != 0) {
			setTheme(customStyle);
		}

		super.onCreate(savedInstanceState);

		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// A 0 lookup result means the named layout does not exist, so the default
		// PreferenceActivity layout stays.
		final int contentView = getResources().getIdentifier(AlpsInterface.getPreferenceLayoutName(), "layout", getApplicationContext().getPackageName());
		if (contentView != 0) {
			setContentView(contentView);
		}

		preferencesChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				AlpsInterface.getAlpsCallback().onPlayerPrefsChanged(key);
			}

		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (AlpsInterface.isResetButtonEnabled()) {
			// android.R.id.copy is the id that onOptionsItemSelected matches to open the reset
			// confirmation.
			MenuItem menuClear = menu.add(Menu.NONE, android.R.id.copy, 0, "Reset");
			menuClear.setIcon(android.R.drawable.ic_popup_sync);
			menuClear.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		return true;
	}

	@Override
    public void onDestroy()
    {
		super.onDestroy();

		if (preferencesChangeListener != null) {
			getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferencesChangeListener);
			preferencesChangeListener = null;
		}
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.copy:
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								dialog.dismiss();
								AlpsInterface.getAlpsCallback().onPlayerPrefsReset();
								reloadPreferenceScreen();
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								dialog.dismiss();
								break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure you want to reset to default settings?")
					.setPositiveButton("Yes", dialogClickListener)
					.setNegativeButton("No", dialogClickListener)
					.show();

				return true;
            case android.R.id.home:
                finish();
                return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Name and mode are set before any getSharedPreferences call, so the listener and the
		// inflated preferences both use the ALPS_PREFS file.
		getPreferenceManager().setSharedPreferencesName("ALPS_PREFS");
		getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);

		// Unregistering first leaves a single registration after repeated resumes.
		if (preferencesChangeListener != null) {
			getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferencesChangeListener);
		}

		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferencesChangeListener);

		// Called here on the UI thread, both reloads run immediately, so the screen exists before
		// keys are looked up below.
		reloadContentView();
		reloadPreferenceScreen();

		setPreferenceKeysActivation(StringUtil.decode(AlpsInterface.getEnabledKeys()), StringUtil.decode(AlpsInterface.getDisabledKeys()));
	}

	@Override
	protected void onStart() {
		super.onStart();

		AlpsInterface.setPreferencesActivity(this);

		AlpsInterface.getAlpsCallback().onPreferencesOpened();
	}

	@Override
	protected void onStop() {
		super.onStop();

		AlpsInterface.setPreferencesActivity(null);

		AlpsInterface.getAlpsCallback().onPreferencesClosed();
	}

	/**
	 * When the layout named by AlpsInterface is missing, neither the content view nor the
	 * preference screen changes.
	 */
	@SuppressWarnings("deprecation")
	public void reloadContentView() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final int contentView = getResources().getIdentifier(AlpsInterface.getPreferenceLayoutName(), "layout", getApplicationContext().getPackageName());
				if (contentView != 0) {
					setContentView(contentView);
					reloadPreferenceScreen();
				}
			}

		});
	}

	/**
	 * Clears the screen and re-inflates the XML named by AlpsInterface; a missing XML leaves it
	 * empty. Hidden keys are found anywhere in the tree with findPreference and removed through
	 * removePreferenceRecursive, and a null decode result hides nothing.
	 */
	@SuppressWarnings("deprecation")
	public void reloadPreferenceScreen() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				setPreferenceScreen(null);

				final int preferenceFile = getResources().getIdentifier(AlpsInterface.getPreferenceName(), "xml", getApplicationContext().getPackageName());
				if (preferenceFile != 0) {
					addPreferencesFromResource(preferenceFile);

					String hiddenKeys[] = StringUtil.decode(AlpsInterface.getHiddenKeys());
					if (hiddenKeys != null) {
						for (String key : hiddenKeys) {
							Preference pref = getPreferenceScreen().findPreference(key);
							if (pref != null) {
								removePreferenceRecursive(getPreferenceScreen(), pref);
							}
						}
					}
				}
			}

		});
	}

	/**
	 * Keys with no matching preference are skipped, and the disabled pass runs last, so enabled
	 * {a,b} with disabled {b} leaves a enabled and b disabled.
	 */
	@SuppressWarnings("deprecation")
	public void setPreferenceKeysActivation(String enabledKeys[], String disabledKeys[]) {
		for (String key : enabledKeys) {
			Preference pref = findPreference(key);
			if (pref != null) {
				pref.setEnabled(true);
			}
		}
		for (String key : disabledKeys) {
			Preference pref = findPreference(key);
			if (pref != null) {
				pref.setEnabled(false);
			}
		}
	}

}
