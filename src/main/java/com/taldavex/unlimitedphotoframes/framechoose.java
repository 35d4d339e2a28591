/*
 * Frame-category picker that receives an image path as "picture_path" or a camera path as "simg".
 * Each of its eight buttons starts MultiImageActivity with a category name under "jsonpath",
 * passing both paths on unchanged as "imagepath" and "campath". During onCreate it installs the
 * crash handler, requests an interstitial ad that is shown as soon as it loads, and loads the
 * banner that onDestroy releases. Back returns to MultiMainActivity.
 */
package com.taldavex.unlimitedphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class framechoose extends Activity { Button flwr,rose,diamond,heart,fire,love,nature,beach;
/**
 * A field is null when its extra is absent from the launching intent. MultiMainActivity sets only
 * picture_path, so campath is null on that route.
 */
String imagepath,campath;


/**
 * Added to both the interstitial and the banner requests.
 */
private static final String TEST_DEVICE_ID = "34300A08C9578679C647DC97B4DB67F2";

/**
 * A string resource id, not the ad unit itself; getString turns it into the unit string when the
 * interstitial is set up.
 */
private static final int AD_UNIT_ID = R.string.ad_interstitial;

private static final String LOG_TAG = "InterstitialSample";

// The interstitial ad.
private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Thread.setDefaultUncaughtExceptionHandler(new MultiExceptionHandlerforallactivity(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooseframelay);
        interstitialAd = new InterstitialAd(this) ;
		interstitialAd.setAdUnitId(getString(AD_UNIT_ID));
		// Create ad request.
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				// Add a test device to show Test Ads
				adRequestBuilder.addTestDevice(TEST_DEVICE_ID)
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
				// set Ad listener.
				interstitialAd.setAdListener(new AdListener() {

					@Override
					public void onAdClosed() {

						
					}

					@Override
					public void onAdLoaded() {
						// The ad is shown as soon as loading finishes, over whatever this screen
						// shows at that moment.
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						} else {
							Log.v(LOG_TAG, "not loaded");
						}

					}
				});
				// load ad.
				interstitialAd.loadAd(adRequestBuilder.build());
        flwr=findViewById(R.id.bflower);
        rose=findViewById(R.id.brose);
        diamond=findViewById(R.id.bdiamond);
        heart=findViewById(R.id.bheart);
        fire=findViewById(R.id.bfire);
        love=findViewById(R.id.blove);
        nature=findViewById(R.id.bnature);
        beach=findViewById(R.id.bbeach);
        
        AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(TEST_DEVICE_ID).build();
	    // The banner request adds the same test devices as the interstitial, in the opposite
	    // order.
	    mAdView.loadAd(adRequest);
	    
	    
        Intent i = getIntent();
      	 // Both extras are read once here and copied into every category intent below.
      	 imagepath=i.getStringExtra("picture_path");
      	 campath=i.getStringExtra("simg");
        	

        
        
        // The eight listeners differ only in the jsonpath value: flowerframes, roseframes,
        // diamondframes, heartframes, fireframes, natureframes, loveframes and beachframes. For
        // example, tapping rose sends "roseframes" along with both paths.
        flwr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent iflwr=new Intent(getApplicationContext(),MultiImageActivity.class);
            	iflwr.putExtra("jsonpath","flowerframes");
            	iflwr.putExtra("imagepath", imagepath);
            	iflwr.putExtra("campath", campath);
            	iflwr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(iflwr);
            	
            }
        });
        
        
        
        rose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent irose=new Intent(getApplicationContext(),MultiImageActivity.class);
            	irose.putExtra("jsonpath","roseframes");
            	irose.putExtra("imagepath", imagepath);
            	irose.putExtra("campath", campath);
            	irose.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(irose);
            	
            }
        });
        
        
        diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent idiamond=new Intent(getApplicationContext(),MultiImageActivity.class);
            	idiamond.putExtra("jsonpath","diamondframes");
            	idiamond.putExtra("imagepath", imagepath);
            	idiamond.putExtra("campath", campath);
            	idiamond.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(idiamond);
            	
            }
        });
        
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent iheart=new Intent(getApplicationContext(),MultiImageActivity.class);
            	iheart.putExtra("jsonpath","heartframes");
            	iheart.putExtra("imagepath", imagepath);
            	iheart.putExtra("campath", campath);
            	iheart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(iheart);
            	
            }
        });
        
        fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent ifire=new Intent(getApplicationContext(),MultiImageActivity.class);
            	ifire.putExtra("jsonpath","fireframes");
            	ifire.putExtra("imagepath", imagepath);
            	ifire.putExtra("campath", campath);
            	ifire.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(ifire);
            }
        });
        
        nature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent inature=new Intent(getApplicationContext(),MultiImageActivity.class);
            	inature.putExtra("jsonpath","natureframes");
            	inature.putExtra("imagepath", imagepath);
            	inature.putExtra("campath", campath);
            	inature.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(inature);
            }
        });
        
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent ilove=new Intent(getApplicationContext(),MultiImageActivity.class);
            	ilove.putExtra("jsonpath","loveframes");
            	ilove.putExtra("imagepath", imagepath);
            	ilove.putExtra("campath", campath);
            	ilove.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(ilove);
            }
        });
        
        beach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent ibeach=new Intent(getApplicationContext(),MultiImageActivity.class);
            	ibeach.putExtra("jsonpath","beachframes");
            	ibeach.putExtra("imagepath", imagepath);
            	ibeach.putExtra("campath", campath);
            	ibeach.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	startActivity(ibeach);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner loaded in onCreate.
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    /**
     * finish only schedules this activity to close, so the startActivity call below still runs.
     */
    public void onBackPressed()
    {
    	Intent i = new Intent(getApplicationContext(), MultiMainActivity.class);
    	

		finish();
		System.gc();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// setFlags replaces the whole flag set, so only FLAG_ACTIVITY_CLEAR_TOP is on the intent
		// when it starts.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

    	
    }

}
