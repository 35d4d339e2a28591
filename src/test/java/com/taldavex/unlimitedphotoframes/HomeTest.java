/*
 * Robolectric tests of the home screen, MultiMainActivity, and of the helpers it uses, with
 * Publisher serving the feeds. They cover the slider of six app icons filled from the more-apps
 * feed, the offline case, and the way JsonParsernew reports a failed fetch. They also cover the
 * permission request, the gallery pick, the rating dialog on back and the crash handler's restart.
 * homeWithFeed is the common start for tests that need the feed: it returns once the slider has
 * become visible.
 */
package com.taldavex.unlimitedphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import java.security.Permission;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * assertArrayEquals compares in order, so home must request storage first and camera second.
     */
    private static final String[] BOTH = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Before
    public void serve() throws Exception {
        Publisher.start();
    }

    private MultiMainActivity homeWithFeed() throws Exception {
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        // The slider becoming visible is the sign that the feed was read and applied.
        Publisher.waitFor(() -> home.findViewById(R.id.slider).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void offlineTheSliderStaysHiddenAndNothingIsFetched() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, MultiConnectionDetector reports no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        // Sleeping and then idling the main looper gives any background fetch that did start time
        // to post its result before the checks.
        Thread.sleep(300);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.slider).getVisibility());
        // The more-apps feed must not have been requested at all.
        assertFalse(Publisher.requests.contains("/moreapps/moreapps.php"));
    }

    @Test
    public void anEmptyMoreapps1StillLoadsTheOtherArrays() throws Exception {
        StringBuilder feed = new StringBuilder("{\"moreapps1\":[]");
        // Each array's keys carry their own prefix, picked by index n - 1: moreapps2 uses "s"
        // (sappname, spackagename, sappimage), moreapps3 uses "l", up to moreapps6 with "b";
        // prefix[0] goes unused because moreapps1 is empty.
        String[] prefix = {"", "s", "l", "w", "g", "b"};
        for (int n = 2; n <= 6; n++) {
            String p = prefix[n - 1];
            feed.append(",\"moreapps").append(n).append("\":[{\"").append(p).append("appname\":\"Other\",\"")
                    .append(p).append("packagename\":\"com.example.other").append(n).append("\",\"")
                    .append(p).append("appimage\":\"http://www.frames-publisher.example/moreapps/icons/app").append(n).append(".png\"}]");
        }
        // Replaces the served feed for this test only, since the next Publisher.start clears the
        // override.
        Publisher.bodies.put("/moreapps/moreapps.php", feed.append("}").toString());
        homeWithFeed();
        // Each of the later arrays must still set its static link even though the first array is
        // empty.
        assertEquals("com.example.other2", MultiMainActivity.sapplink);
        assertEquals("com.example.other3", MultiMainActivity.lapplink);
        assertEquals("com.example.other4", MultiMainActivity.wapplink);
        assertEquals("com.example.other5", MultiMainActivity.gapplink);
        assertEquals("com.example.other6", MultiMainActivity.bapplink);
    }

    @Test
    public void aFailedFetchEndsInJsonException() {
        try {
            // A fetch the server answers with an error must end in JSONException, not in a null
            // return or an IOException.
            new JsonParsernew().getJSONFromUrl("http://www.frames-publisher.example/missing.php");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void theSixIconsOpenTheirStorePages() throws Exception {
        MultiMainActivity home = homeWithFeed();
        int[] icons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
        for (int n = 1; n <= 6; n++) {
            home.findViewById(icons[n - 1]).performClick();
            // Icon n must open the store page of sampleapp n, so the icons follow the feed's
            // arrays in order.
            assertEquals("market://details?id=com.example.sampleapp" + n, shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void bothPermissionsAreAskedInOneRequestUnlessGranted() {
        MultiMainActivity asked = Robolectric.setupActivity(MultiMainActivity.class);
        // Both permissions must go out in a single request when neither has been granted.
        assertArrayEquals(BOTH, shadowOf(asked).getLastRequestedPermission().requestedPermissions);
        // Delivers an empty result to the permission callback, which must handle it without
        // throwing.
        asked.onRequestPermissionsResult(1, new String[0], new int[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        // Once both permissions are granted, a new home screen must request nothing.
        assertNull(shadowOf(Robolectric.setupActivity(MultiMainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void aPickedImageGoesToFramechooseWithItsPath() {
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        home.findViewById(R.id.bgallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The gallery button starts a chooser for a result under request code 1, and the results
        // below are delivered to that request.
        assertEquals(1, chooser.requestCode);

        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The shadow resolver returns this cursor for the picked URI, with the file path in the
        // DATA column at index 0.
        shadowOf(home.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "/sdcard/DCIM/beach.jpg";
            }
        });
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(framechoose.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/beach.jpg", next.getStringExtra("picture_path"));

        shadowOf(home).clearNextStartedActivities();
        // A URI with no cursor registered gives no path, and home must then start nothing.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.cloud/9")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backShowsTheRatingDialog() {
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        // Back on home opens the rating dialog, whose title must be the app name.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unlimited Photo Frames", ((TextView) dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.alertTitle)).getText().toString());

        dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        // The first button opens this app's store page, and the second finishes home.
        assertEquals("market://details?id=com.taldavex.unlimitedphotoframes", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theCrashHandlerRestartsHomeWithTheReport() {
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        SecurityManager before = System.getSecurityManager();
        // The security manager turns System.exit into a SecurityException carrying the status, so
        // the handler's exit can be observed without ending the test JVM; checkPermission is
        // overridden so that no other check is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            new MultiExceptionHandlerforallactivity(home).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 10", e.getMessage());
        } finally {
            // The previous manager is put back even when an assertion fails, so later tests run
            // without it.
            System.setSecurityManager(before);
        }
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MultiMainActivity.class.getName(), restart.getComponent().getClassName());
        String report = restart.getStringExtra("error");
        int cause = report.indexOf("CAUSE OF ERROR"), boom = report.indexOf("boom"), device = report.indexOf("DEVICE INFORMATION");
        // The report in the "error" extra must contain, in this order, the cause heading, the
        // exception's message, the device heading and the firmware section.
        assertTrue(report, 0 < cause && cause < boom && boom < device && device < report.indexOf("FIRMWARE"));
    }
}
