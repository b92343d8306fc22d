/*
 * Tests the preferences screen against the settings that AlpsInterface exposes to the host: the
 * layout and contents on open, storing a changed preference and telling the host, the reset item
 * and its confirmation, live changes pushed while the screen is open, and the opened and closed
 * events together with state and context. AlpsInterface keeps everything in static fields that
 * outlive a test. So the setup puts every setting back to its default before readying a fresh
 * host, and the teardown drives any open screen through to destroy.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritavan.android.unityplugin.alps.admob.AdMobView;
import com.pritavan.android.unityplugin.alps.util.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesScreenTest {

	private final Calls calls = new Calls();
	private Activity host;
	private ActivityController<AlpsPreferencesActivity> controller;
	private AlpsPreferencesActivity screen;

	@Before
	public void hostIsReady() {
		// The setters below reload a recorded screen, but the previous test's teardown has stopped
		// it, which clears the record.
		AlpsInterface.setAlpsCallback(calls.of(AlpsInterface.AlpsCallback.class));
		AlpsInterface.setPreferenceName("alps_preferences");
		AlpsInterface.setPreferenceLayoutName("alps_preference_activity_layout");
		AlpsInterface.setHiddenKeys(StringUtil.encode());
		AlpsInterface.setPreferenceKeysActivation(StringUtil.encode(), StringUtil.encode());
		AlpsInterface.setResetButtonEnabled(false);
		host = Robolectric.buildActivity(Activity.class).setup().get();
		AlpsInterface.setReady(host);
	}

	@After
	public void closeScreen() {
		if (controller != null) {
			// Stopping reports closed and clears the recorded screen, so the next test's setup
			// does not reach into it.
			controller.pause().stop().destroy();
		}
	}

	private void open() {
		controller = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup();
		screen = controller.get();
	}

	private Menu optionsMenu() {
		// The screen's own onCreateOptionsMenu fills the menu, which lets a test check which items
		// it adds.
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		return menu;
	}

	private void answerReset(int button) {
		// The reset item has the id android.R.id.copy. Clicking it opens a confirmation dialog,
		// and idling the main looper runs whatever the chosen button posted.
		shadowOf(screen).clickMenuItem(android.R.id.copy);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void readyScreenShowsTheNamedXmlInTheNamedLayoutAndUpFinishesIt() {
		open();

		ListView list = screen.findViewById(android.R.id.list);
		// In the default layout the list's parent holds an AdMobView as its second child.
		assertTrue(((ViewGroup) list.getParent()).getChildAt(1) instanceof AdMobView);
		assertTrue(list.getAdapter().getCount() > 0);
		assertNotNull(screen.findPreference("sound"));
		assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		shadowOf(screen).clickMenuItem(android.R.id.home);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void changedPreferenceIsStoredAndTheHostHearsItsKey() {
		open();
		calls.heard.clear();

		// The default of true passed to getBoolean proves that a false value was actually written
		// to ALPS_PREFS. The host hears only the key.
		Rows.click(screen, "sound");

		assertFalse(screen.getSharedPreferences("ALPS_PREFS", Context.MODE_PRIVATE).getBoolean("sound", true));
		assertEquals("[onPlayerPrefsChanged sound]", calls.heard.toString());
	}

	@Test
	public void resetAsksFirstThenTheHostResetsAndTheScreenIsRebuilt() {
		open();
		// The reset item is added only if reset is enabled when the screen is created, so the
		// screen is closed and opened again after enabling it.
		assertNull(optionsMenu().findItem(android.R.id.copy));
		controller.pause().stop().destroy();

		AlpsInterface.setResetButtonEnabled(true);
		open();
		assertNotNull(optionsMenu().findItem(android.R.id.copy));
		PreferenceScreen before = screen.getPreferenceScreen();

		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(calls.heard.contains("onPlayerPrefsReset"));
		// Cancelling keeps the very same PreferenceScreen and no reset event; confirming reaches
		// the host and builds a new screen.
		assertSame(before, screen.getPreferenceScreen());

		answerReset(DialogInterface.BUTTON_POSITIVE);
		assertTrue(calls.heard.contains("onPlayerPrefsReset"));
		assertNotSame(before, screen.getPreferenceScreen());
	}

	@Test
	public void hostChangesTheOpenScreen() {
		open();

		// Hiding fps removes only that preference; others such as display stay.
		AlpsInterface.setHiddenKeys(StringUtil.encode("fps"));
		assertNull(screen.findPreference("fps"));
		assertNotNull(screen.findPreference("display"));

		AlpsInterface.setPreferenceKeysActivation(StringUtil.encode(), StringUtil.encode("sound"));
		assertFalse(screen.findPreference("sound").isEnabled());
		// A key listed in both lists, such as rate here, ends up disabled, while a key only in the
		// enabled list is re-enabled.
		AlpsInterface.setPreferenceKeysActivation(StringUtil.encode("sound", "rate"), StringUtil.encode("rate"));
		assertTrue(screen.findPreference("sound").isEnabled());
		assertFalse(screen.findPreference("rate").isEnabled());

		// The pro XML replaces the whole tree: it has effects but no rate.
		AlpsInterface.setPreferenceName("alps_preferences_pro");
		assertNotNull(screen.findPreference("effects"));
		assertNull(screen.findPreference("rate"));

		// The pro layout puts the list directly in android.R.id.content, and the preference tree
		// stays the pro one.
		AlpsInterface.setPreferenceLayoutName("alps_preference_activity_layout_pro");
		ListView list = screen.findViewById(android.R.id.list);
		assertEquals(android.R.id.content, ((View) list.getParent()).getId());
		assertNotNull(screen.findPreference("effects"));
	}

	@Test
	public void openedAndClosedAreReportedWithStateAndContext() {
		open();
		assertTrue(calls.heard.contains("onPreferencesOpened"));
		assertEquals("preferences", AlpsInterface.getState());
		assertSame(screen, AlpsInterface.getContext());

		// Stop alone is enough to report closed and fall back to the host. The controller is
		// nulled so that the teardown does not drive it again.
		controller.pause().stop();
		assertTrue(calls.heard.contains("onPreferencesClosed"));
		assertEquals("activity", AlpsInterface.getState());
		assertSame(host, AlpsInterface.getContext());
		controller.destroy();
		controller = null;
	}

}
