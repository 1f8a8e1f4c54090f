/*
 * Drives the app's activities under Robolectric with the stub ads. Every test builds its activity
 * through open, which also drains the main looper, so an ad load posted during setup has landed
 * before any check. A click is judged by the next started activity and its INTENT_KEY extra, and
 * the interstitial by its loaded flag, read by reflection. A banner counts as loaded once it has a
 * background. Because a stub load only completes when the looper runs, idle is called, or skipped
 * on purpose, between clicks to decide whether an ad is ready.
 */
package com.garnoro.liveplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LivePlusTest {

    /** The README's start: the manifest's launcher intent opens FirstActivity. */
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launcher entry by name. asSubclass throws
        // if that class is not an Activity.
        Activity first = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertTrue(first instanceof FirstActivity);
        // A background is the only sign that the banner's stub loadAd ran.
        assertNotNull(first.findViewById(R.id.adView_first).getBackground());
        assertTrue(interstitial(first).isLoaded());
    }

    /** A loaded ad is shown before the menu and then reloaded; without one the menu opens at once. */
    @Test
    public void readyOpensMenu() {
        FirstActivity first = open(FirstActivity.class, new Intent());
        InterstitialAd ad = interstitial(first);

        // The ad is loaded here, so the click goes through show, which clears the flag before the
        // menu is started.
        first.findViewById(R.id.button_ready).performClick();
        assertFalse(ad.isLoaded());
        assertEquals(MenuActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // There has been no idle since the first click, so any reload is still queued and this
        // click takes the path without an ad.
        first.findViewById(R.id.button_ready).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        idle();
        assertTrue(ad.isLoaded());
    }

    /** Each button opens its own view, after the ad when it is loaded, at once when not. */
    @Test
    public void menuButtonsOpenTheirViews() {
        MenuActivity menu = open(MenuActivity.class, new Intent());
        InterstitialAd ad = interstitial(menu);
        // The order matters: button i must send "choose0" + (i + 1), so for example button_third
        // at index 2 sends choose03.
        int[] buttons = {R.id.button_first, R.id.button_second, R.id.button_third, R.id.button_fourth};

        assertNotNull(menu.findViewById(R.id.adView_menu).getBackground());
        for (int i = 0; i < buttons.length; i++) {
            // This lets the reload that followed the previous click's show complete, so every
            // button is tried with a ready ad.
            idle();
            assertTrue(ad.isLoaded());
            menu.findViewById(buttons[i]).performClick();
            assertFalse(ad.isLoaded());
            assertEquals("choose0" + (i + 1), shadowOf(menu).getNextStartedActivity().getStringExtra(MenuActivity.INTENT_KEY));
        }
        // No idle follows the last click, so the ad is not loaded and this checks the path that
        // opens at once.
        menu.findViewById(R.id.button_second).performClick();
        assertEquals("choose02", shadowOf(menu).getNextStartedActivity().getStringExtra(MenuActivity.INTENT_KEY));
    }

    /** Views one and two show their layout, no page, and the banner. */
    @Test
    public void viewsOneAndTwo() {
        for (String key : new String[] {"choose01", "choose02"}) {
            ViewActivity view = open(ViewActivity.class, new Intent().putExtra(MenuActivity.INTENT_KEY, key));
            // Null means the layout for these views has no web_view.
            assertNull(view.findViewById(R.id.web_view));
            assertNotNull(view.findViewById(R.id.adView_view).getBackground());
        }
    }

    /** Views three and four load their bundled page with JavaScript, and links stay inside. */
    @Test
    public void viewsThreeAndFourShowPages() throws Exception {
        for (String key : new String[] {"choose03", "choose04"}) {
            ViewActivity view = open(ViewActivity.class, new Intent().putExtra(MenuActivity.INTENT_KEY, key));
            WebView web = view.findViewById(R.id.web_view);
            ShadowWebView shadow = shadowOf(web);
            // ShadowWebView loads nothing, so this open throws if the page is not among the
            // bundled assets.
            view.getAssets().open(key + ".html").close();

            assertEquals("file:///android_asset/" + key + ".html", shadow.getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertNotNull(view.findViewById(R.id.adView_view).getBackground());
            // True together with the new last URL shows that the client handled the link in the
            // same WebView instead of handing it off.
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/choose01.html"));
            assertEquals("file:///android_asset/choose01.html", shadow.getLastLoadedUrl());
        }
    }

    private static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup runs the activity through create, start, resume and visible before the looper is
        // drained.
        T opened = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return opened;
    }

    private static InterstitialAd interstitial(Activity activity) {
        // Every activity under test must keep its interstitial in a field named exactly
        // mInterstitialAd, or this fails at run time.
        return ReflectionHelpers.getField(activity, "mInterstitialAd");
    }

    private static void idle() {
        // This runs what is queued on the main looper, such as the stub interstitial's posted load
        // callback.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
