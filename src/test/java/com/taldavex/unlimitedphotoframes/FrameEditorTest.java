/*
 * Drives MultiImageActivity against the local Publisher, with a blank 300 × 200 PNG written before
 * each test as the photo. The first test loads the rose category's frames, picks the second frame,
 * saves, and decodes the saved JPEG to check its size. The second test passes only a camera path
 * and checks that the photo is still shown.
 */
package com.taldavex.unlimitedphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {
    private File photo;

    @Before
    public void writePhoto() throws Exception {
        // Starting Publisher clears the recorded requests and body overrides, so paths requested
        // by earlier tests don't count here.
        Publisher.start();
        photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
    }

    private static int photoWidth(MultiImageActivity editor) {
        // Reads the width of the bitmap held by the photo view; it is 300 when the written PNG was
        // decoded.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgphoto)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void aGalleryPhotoGetsTheCategorysFrameAndIsSaved() throws Exception {
        // campath is set to null explicitly, so imagepath is the only path the editor can use.
        Intent in = new Intent().putExtra("jsonpath", "roseframes").putExtra("imagepath", photo.getPath()).putExtra("campath", (String) null);
        MultiImageActivity editor = Robolectric.buildActivity(MultiImageActivity.class, in).setup().get();
        assertEquals(300, photoWidth(editor));

        LinearLayout frames = editor.findViewById(R.id.framelist);
        // Waits for two thumbnails and for the second one's image, since both the feed and the
        // image load in the background.
        Publisher.waitFor(() -> frames.getChildCount() == 2 && ((ImageView) frames.getChildAt(1)).getDrawable() != null);
        // The request for the second frame's file shows that the thumbnail came from the served
        // feed.
        assertTrue(Publisher.requests.contains("/frames/rose2.png"));

        ImageView frame = editor.findViewById(R.id.imgframe);
        frames.getChildAt(1).performClick();
        Publisher.waitFor(() -> frame.getDrawable() != null);

        editor.findViewById(R.id.bsave).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // Recovers the saved file's path from the toast text by cutting off the "Saved to "
        // prefix.
        File saved = new File(toast.substring("Saved to ".length()));
        assertTrue(saved.getPath().endsWith(".jpg"));
        BufferedImage decoded = ImageIO.read(saved);
        assertNotNull(decoded);
        // A width of 300 shows that the save used the photo's own size, not the size of the view.
        assertEquals(300, decoded.getWidth());
    }

    @Test
    public void aCameraPhotoAloneIsShown() {
        Intent in = new Intent().putExtra("jsonpath", "fireframes").putExtra("campath", photo.getPath());
        assertEquals(300, photoWidth(Robolectric.buildActivity(MultiImageActivity.class, in).setup().get()));
    }
}
