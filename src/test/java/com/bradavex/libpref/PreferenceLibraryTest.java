/*
 * Tests, under Robolectric, that the widgets inside the preferences screen's rows start the right
 * intents. The rate-it image and the rate row open the store page, each contact button opens its
 * address, the share button sends the store address through a chooser, and a linked image opens
 * its link. Each test makes the plug-in ready, opens the screen, clicks a view inside a row built
 * by the list's adapter, and then reads the next activity that Robolectric recorded as started.
 */
package com.bradavex.libpref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pritavan.android.unityplugin.alps.AlpsInterface;
import com.pritavan.android.unityplugin.alps.AlpsPreferencesActivity;
import com.pritavan.android.unityplugin.alps.Rows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The widgets on the preferences screen, opened as the host opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceLibraryTest {

    /**
     * Expected data of the VIEW intent; the rate image and the rate row must both produce it.
     */
    private static final String STORE_PAGE = "market://details?id=com.pritavan.android.unityplugin.alps.app";

    private AlpsPreferencesActivity screen;
    private ListView list;

    @Before
    public void openScreen() {
        // setReady must come before the screen is built; otherwise the screen shows the not-ready
        // toast and finishes.
        AlpsInterface.setReady(Robolectric.buildActivity(Activity.class).setup().get());
        screen = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup().get();
        list = screen.findViewById(android.R.id.list);
    }

    private void tap(String key, int viewId) {
        // Builds a fresh row for the key's position with no view to recycle, finds the widget in
        // it and clicks it, so the widget's own listener runs.
        list.getAdapter().getView(Rows.positionOf(screen, key), null, list).findViewById(viewId).performClick();
    }

    private Intent started() {
        // Each call pops the next recorded start, so in the contact loop each tap's intent is read
        // before the next tap.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void tappingTheRateItImageOpensTheStorePage() {
        tap("rateit", R.id.rateit);

        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }

    @Test
    public void clickingTheRateItRowOpensTheStorePage() {
        // Clicking the row itself, rather than its image, must lead to the same page.
        Rows.click(screen, "rate");

        assertEquals(STORE_PAGE, started().getDataString());
    }

    @Test
    public void contactButtonsOpenTheirAddressesAndShareSendsTheStoreAddress() {
        int[] buttons = { R.id.blogButton, R.id.facebookButton, R.id.twitterButton };
        String[] addresses = { "https://example.com/blog", "https://www.facebook.com/", "https://twitter.com/" };
        for (int i = 0; i < buttons.length; i++) {
            tap("contact", buttons[i]);
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }

        tap("contact", R.id.shareButton);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the type and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.pritavan.android.unityplugin.alps.app", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingTheLinkedImageOpensItsLink() {
        tap("more", R.id.wallpaper_imageMore);

        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/wallpapers", intent.getDataString());
    }

}
