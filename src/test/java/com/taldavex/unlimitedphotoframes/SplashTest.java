/*
 * Runs the app from its first screen through to a loaded home screen. splashframe shows the title
 * and initialises the push service, and once it is finishing its next started intent must point to
 * MultiMainActivity. Home is then built from that same intent, and the test waits until all six
 * slider icons and the camera button have images.
 */
package com.taldavex.unlimitedphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.onesignal.OneSignal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: splashframe, then the home screen with the publisher's feed loaded. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensHomeWithTheFeed() throws Exception {
        Publisher.start();
        splashframe splash = Robolectric.setupActivity(splashframe.class);
        assertEquals("Unlimited Photo Frames", ((TextView) shadowOf(splash).getContentView()).getText().toString());
        // The push service's init only sets this flag, so true means that splashframe called it.
        assertTrue(OneSignal.initialised);

        // Runs the main looper until the splash is finishing, then checks that the activity it
        // started is home.
        Publisher.waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiMainActivity.class.getName(), next.getComponent().getClassName());

        MultiMainActivity home = Robolectric.buildActivity(MultiMainActivity.class, next).setup().get();
        int[] icons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
        // Every icon needs a drawable, because the icons load separately in the background.
        Publisher.waitFor(() -> {
            for (int id : icons) {
                if (((ImageButton) home.findViewById(id)).getDrawable() == null) return false;
            }
            return true;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.slider).getVisibility());
        assertNotNull(((ImageButton) home.findViewById(R.id.bcam)).getDrawable());
        // Prints the names and links of the first and last slider apps, read from home's static
        // fields after the feed was applied.
        System.out.println("Home screen: Camera and Gallery buttons; slider of six app icons from the feed, first "
                + MultiMainActivity.vappname + " (" + MultiMainActivity.vapplink + "), last "
                + MultiMainActivity.bappname + " (" + MultiMainActivity.bapplink + ")");
    }
}
