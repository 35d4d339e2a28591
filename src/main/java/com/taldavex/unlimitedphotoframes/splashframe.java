package com.taldavex.unlimitedphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.onesignal.OneSignal;

public class splashframe extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.splashscreenflower);
	    OneSignal.startInit(this).init();
	    
	    Thread splashThread = new Thread() {
	        @Override
	        public void run() {
	            try {
	                // Sixty steps of 100 ms make about a six second pause.
	                int waited = 0;
	                // Splash screen pause time
	                while (waited < 6000) {
	                    sleep(100);
	                    waited += 100;
	                }
	            } catch (InterruptedException e) {
	                // do nothing
	            } finally {
                    // Runs even when the sleep is interrupted, so the next screen opens unless the
                    // splash was closed first; finish() keeps Back from returning to the splash.
                    Intent i = new Intent(splashframe.this,
                            MultiMainActivity.class);
                    if (!isFinishing()) startActivity(i);
                    finish();
                }

	        }
	    };
	    splashThread.start();

	}
}
