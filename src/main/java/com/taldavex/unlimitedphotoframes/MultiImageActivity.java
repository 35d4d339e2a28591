/*
 * Lays a frame from a remote feed over a photo and saves the result as a JPEG in the public
 * Pictures directory. onCreate decodes the photo named in the intent and, when a network is
 * connected, starts AsyncTaskFrames. That task's result is the category array named by jsonpath,
 * and onPostExecute turns each entry's "frameimage" URL into a thumbnail in framelist. Tapping a
 * thumbnail loads its URL into the frame view. save then draws photobitmap and the frame view's
 * current drawable onto a new bitmap of the photo's size.
 */
package com.taldavex.unlimitedphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Frame editor: shows the photo from "imagepath" (else "campath"), the frames of the category
 * under "jsonpath" read from the publisher's frame feed, and saves the framed photo as a JPEG.
 */
public class MultiImageActivity extends Activity {

    ImageView photo, frame;
    LinearLayout framelist;
    /**
     * Kept as decoded so that save works at the photo's full pixel size, not at the size the view
     * displays.
     */
    Bitmap photobitmap;
    String jsonpath;
    MultiConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Thread.setDefaultUncaughtExceptionHandler(new MultiExceptionHandlerforallactivity(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiimagelay);
        photo = findViewById(R.id.imgphoto);
        frame = findViewById(R.id.imgframe);
        framelist = findViewById(R.id.framelist);

        Intent i = getIntent();
        jsonpath = i.getStringExtra("jsonpath");
        // A gallery path takes priority; the camera path is read only when the intent carries no
        // "imagepath".
        String path = i.getStringExtra("imagepath");
        if (path == null) {
            path = i.getStringExtra("campath");
        }
        photobitmap = BitmapFactory.decodeFile(path);
        photo.setImageBitmap(photobitmap);

        cd = new MultiConnectionDetector(getApplicationContext());
        // When offline, no fetch starts and framelist stays empty, so the frame view has no
        // drawable and save writes the photo alone.
        if (cd.isConnectingToInternet()) {
            new AsyncTaskFrames().execute();
        }

        findViewById(R.id.bsave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Reads the frame feed, one array per category key, and keeps the array under "jsonpath".
     */
    public class AsyncTaskFrames extends AsyncTask<String, String, JSONArray> {

        String yourJsonStringUrl = "http://www.frames-publisher.example/frames/frames.php";

        @Override
        protected JSONArray doInBackground(String... arg0) {
            try {
                // The fetch, the parse and the key lookup all throw JSONException, so this one
                // catch covers a failed request, malformed JSON and a missing category key; the
                // null result makes onPostExecute add nothing.
                return new JsonParsernew().getJSONFromUrl(yourJsonStringUrl).getJSONArray(jsonpath);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONArray frames) {
            if (frames == null) {
                return;
            }
            for (int i = 0; i < frames.length(); i++) {
                try {
                    // An entry that is not an object or has no "frameimage" is skipped, and the
                    // later entries still get thumbnails.
                    addThumbnail(frames.getJSONObject(i).getString("frameimage"));
                } catch (JSONException e) {
                }
            }
        }
    }

    private void addThumbnail(final String url) {
        ImageView thumb = new ImageView(this);
        // 72 dp converted to pixels and truncated; for example, density 1.5 gives 108 px per side
        // and density 2.0 gives 144.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        UrlImageViewHelper.setUrlDrawable(thumb, url);
        // A tap lays this frame over the photo.
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame view loads the full frame URL through the same helper that filled the
                // thumbnail.
                UrlImageViewHelper.setUrlDrawable(frame, url);
            }
        });
        framelist.addView(thumb);
    }

    private void save() {
        // The output has the photo's pixel size, so a 300 × 200 photo gives a 300 × 200 JPEG.
        Bitmap result = Bitmap.createBitmap(photobitmap.getWidth(), photobitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photobitmap, 0, 0, null);
        Drawable chosen = frame.getDrawable();
        if (chosen != null) {
            // The frame is stretched over the whole bitmap whatever its own proportions are.
            chosen.setBounds(0, 0, result.getWidth(), result.getHeight());
            chosen.draw(canvas);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates Pictures if it does not exist yet; the return value is ignored, and a directory
        // that still cannot be written to shows up as the IOException below.
        dir.mkdirs();
        File file = new File(dir, "frame_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 95 on the 0 to 100 scale.
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            // The toast is the only place the saved path is reported, and FrameEditorTest reads it
            // back from there.
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_LONG).show();
        }
    }
}
