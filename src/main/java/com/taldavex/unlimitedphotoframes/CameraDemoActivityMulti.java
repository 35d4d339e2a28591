/*
 * Shows a live camera preview and, on capture, writes the JPEG to external storage and opens
 * framechoose with the file path under "simg". The camera is opened in onResume and released in
 * onPause, while the surface callbacks track whether the preview surface exists in surfaceReady.
 * The preview starts only when both the camera and the surface are there, so whichever of onResume
 * and surfaceCreated comes second calls startPreview. The capture button hands jpegCallback to
 * takePicture, and that callback saves the bytes and starts the next screen.
 */
package com.taldavex.unlimitedphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen: a preview with a capture button. The photo is written to external storage and
 * its path goes to framechoose under "simg".
 */
public class CameraDemoActivityMulti extends Activity implements SurfaceHolder.Callback {

    Camera camera;
    SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume can restart the preview on a
     * surface that outlived a pause.
     */
    boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the process-wide default handler for uncaught exceptions, replacing whatever
        // handler an earlier screen installed.
        Thread.setDefaultUncaughtExceptionHandler(new MultiExceptionHandlerforallactivity(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cameralay);
        holder = ((SurfaceView) findViewById(R.id.camerapreview)).getHolder();
        holder.addCallback(this);

        findViewById(R.id.bcapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera.takePicture(null, null, jpegCallback);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The preview is stopped before release, and the camera is released in every pause so
            // the next onResume can open it again with Camera.open.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            // setPreviewDisplay has to come before startPreview; an IOException here is only
            // printed, and no preview is shown.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }

    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            // The millisecond timestamp in the name keeps captures taken at different times from
            // overwriting one another.
            File photo = new File(Environment.getExternalStorageDirectory(), "photo_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(photo);
                out.write(data);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed write framechoose is not started, so it only ever gets the path
                // of a completed write.
                return;
            }
            Intent i = new Intent(CameraDemoActivityMulti.this, framechoose.class);
            i.putExtra("simg", photo.getAbsolutePath());
            startActivity(i);
        }
    };
}
