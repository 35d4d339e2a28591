/*
 * Robolectric tests of the flow around the camera. Home's camera button leads to
 * CameraDemoActivityMulti, and a capture leads to framechoose with the path of the written file.
 * Each of framechoose's eight category buttons opens MultiImageActivity with its feed key and both
 * photo paths, and back from framechoose returns home. The tests check the intents recorded by
 * each activity's shadow rather than running the screens those intents name.
 */
package com.taldavex.unlimitedphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void aCaptureOpensFramechooseWithTheWrittenPhoto() {
        MultiMainActivity home = Robolectric.setupActivity(MultiMainActivity.class);
        home.findViewById(R.id.bcam).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraDemoActivityMulti.class.getName(), open.getComponent().getClassName());

        // Reuses the intent that home started; setup runs onCreate through onResume, so the camera
        // is open before the capture click.
        CameraDemoActivityMulti camera = Robolectric.buildActivity(CameraDemoActivityMulti.class, open).setup().get();
        camera.findViewById(R.id.bcapture).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(framechoose.class.getName(), next.getComponent().getClassName());
        // The path comes from the extra, so the checks apply to the same file the camera screen
        // wrote.
        File photo = new File(next.getStringExtra("simg"));
        // Robolectric's camera hands the JPEG callback an empty array.
        assertTrue(photo.isFile());
        assertEquals(0, photo.length());
    }

    @Test
    public void eachCategoryOpensTheEditorWithItsKeyAndThePaths() {
        Intent in = new Intent().putExtra("picture_path", "/sdcard/DCIM/gallery.jpg").putExtra("simg", "/sdcard/photo.jpg");
        framechoose chooser = Robolectric.buildActivity(framechoose.class, in).setup().get();
        // buttons and keys pair by index: bflower must send "flowerframes", brose "roseframes",
        // and so on.
        int[] buttons = {R.id.bflower, R.id.brose, R.id.bdiamond, R.id.bheart, R.id.bfire, R.id.blove, R.id.bnature, R.id.bbeach};
        String[] keys = {"flowerframes", "roseframes", "diamondframes", "heartframes", "fireframes", "loveframes", "natureframes", "beachframes"};
        for (int n = 0; n < 8; n++) {
            chooser.findViewById(buttons[n]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent its own click started.
            Intent next = shadowOf(chooser).getNextStartedActivity();
            assertEquals(MultiImageActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(keys[n], next.getStringExtra("jsonpath"));
            assertEquals("/sdcard/DCIM/gallery.jpg", next.getStringExtra("imagepath"));
            assertEquals("/sdcard/photo.jpg", next.getStringExtra("campath"));
        }
    }

    @Test
    public void backFromFramechooseReturnsHome() {
        framechoose chooser = Robolectric.setupActivity(framechoose.class);
        chooser.onBackPressed();
        assertEquals(MultiMainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // Back must also finish framechoose, not only start home.
        assertTrue(chooser.isFinishing());
    }
}
