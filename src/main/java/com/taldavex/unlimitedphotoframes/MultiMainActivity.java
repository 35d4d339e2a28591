/*
 * Home screen that starts a photo from the camera flow or from the system image picker. A picked
 * image's content URI is turned into a file path and passed to framechoose as "picture_path". When
 * a connection is found, AsyncTaskParseJson downloads a JSON feed off the UI thread and fills six
 * groups of static name, package and image fields. Back on the UI thread it shows the slider and
 * loads one image per button, and OpenLink through OpenLink5 each open the store page of one
 * group's package. Storage and camera permissions are requested on creation from API 23 up, and
 * Back opens a rating dialog instead of leaving.
 */
package com.taldavex.unlimitedphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi") 



public class MultiMainActivity  extends Activity 


{  
   
	
	
	ImageButton bcm;
	ImageButton bglry;

	String selectedPath;
	Bitmap bitmap;
	Uri selectedImageUri;
MultiConnectionDetector cd;
RelativeLayout rslide;

/**
 * Each group prefix (v, s, l, w, g, b) is filled from one "moreappsN" array and read by
 * onPostExecute and by one OpenLink method. Being static, the fields start as null and outlive
 * this activity instance, so a later failed fetch leaves the earlier values in place.
 */
public static String vappname,vapplink,vappimg,vmessage;
public static String sappname,sapplink,sappimg;
public static String lappname,lapplink,lappimg;
public static String wappname,wapplink,wappimg;
public static String gappname,gapplink,gappimg;
public static String bappname,bapplink,bappimg;

Boolean isInternetPresent = false;

LinearLayout lin;
NiftyDialogBuilder dialogBuilder;
	 private Effectstype effect;


@Override
    protected void onCreate(Bundle savedInstanceState) 
{

    	super.onCreate(savedInstanceState);
    	// Set as the default for every thread in the process, so a crash anywhere after this point
    	// goes to the handler with this activity as its context.
    	Thread.setDefaultUncaughtExceptionHandler(new MultiExceptionHandlerforallactivity(this));
    	setContentView(R.layout.home_activity);
        bcm=findViewById(R.id.bcam);
        bglry=findViewById(R.id.bgallery);
        rslide=findViewById(R.id.slider);
      
      	lin=findViewById(R.id.linmain);
    
     
			cd = new MultiConnectionDetector(getApplicationContext());
	 		isInternetPresent = cd.isConnectingToInternet();
    	
        
        // The slider stays hidden unless onPostExecute runs; the offline branch only repeats this
        // state.
        rslide.setVisibility(View.GONE);
        if (isInternetPresent)
        {
	    	new AsyncTaskParseJson().execute();
        }
        else
        {
        	
        	rslide.setVisibility(View.GONE);
        }
        
    	  // The returned status is ignored, so both buttons are wired whether or not the
    	  // permissions are granted yet.
    	  isStoragePermissionGranted();
    
        bcm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	 Intent intent=new Intent(getApplicationContext(),CameraDemoActivityMulti.class);
             	startActivity(intent);
            }
        });
        
        
        bglry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 is the value onActivityResult checks before it resolves the
                // picked image's path.
                startActivityForResult(Intent.createChooser(intent,"Pick Image"), 1);
            }
        });
        
        
        
        
}


@SuppressLint("NewApi")
public boolean isStoragePermissionGranted() 
{
    
	// Stays true unless a permission is missing on API 23 or later; then both are requested at once.
	boolean status=true;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
        {
        	
            // permissions are requested when either one is not granted yet
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED  ) 
            {


                // One request for both, with code 1, which the gallery picker also uses; the two come
                // back through different callbacks.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
                
                // False only means a request was sent; the user's answer arrives later in
                // onRequestPermissionsResult.
                status=false;
                
            }
        }
        else //permission is automatically granted on sdk<23 upon installation
        { 
            System.out.print("Less than 23 : Already Permission Granted");

           
        }
        
        return status;
    }





@Override
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	super.onRequestPermissionsResult(requestCode, permissions, grantResults);


	// A cancelled or interrupted request comes back with empty arrays.
	if (grantResults.length > 0)
	{
		// grantResults follows the order of the requested array, so index 0 is the
		// WRITE_EXTERNAL_STORAGE result.
		int permission= grantResults[0];


	}
}

/**
 * An inner, non-static class, so onPostExecute can reach this activity's views. doInBackground
 * runs on a worker thread and onPostExecute on the UI thread once it returns.
 */
public class AsyncTaskParseJson extends AsyncTask<String, String, String> {

    final String TAG = "AsyncTaskParseJson.java";
    String yourJsonStringUrl = "http://www.frames-publisher.example/moreapps/moreapps.php";
 
    
    
    JSONArray dataJsonArr = null;


   
    JSONArray dataJsonArr2 = null;
  
    
    JSONArray dataJsonArr3 = null;
    
    JSONArray dataJsonArr4 = null;
    
    JSONArray dataJsonArr5 = null;
   
    JSONArray dataJsonArr6 = null;
    
    JSONArray aljsonarray = null;


    @Override 
    protected void onPreExecute() { }

   @Override
    protected String doInBackground(String... arg0) {

        try {

               // instantiate our json parser
			JsonParsernew jParser = new JsonParsernew();
			JSONObject json = jParser.getJSONFromUrl(yourJsonStringUrl);
			Log.e("aa", json.toString() + "");


			// getJSONArray throws JSONException when the key is absent, which jumps to the outer
			// catch and skips every later array. For example, with no "moreapps3" the v and s
			// fields are updated while l, w, g and b keep their previous values.
			dataJsonArr = json.getJSONArray("moreapps1");


			// Each element has its own try, so one bad entry is skipped and the loop goes on.
			// Every entry writes the same static fields, so with two entries the second one's
			// values remain.
			for (int i = 0; i < dataJsonArr.length(); i++) 
			{
				try 
				{

					// getString throws on a missing key after the earlier assignments have run.
					// For example, with "vappimage" absent, vappname and vapplink are updated
					// while vappimg and vmessage are not.
					JSONObject c = dataJsonArr.getJSONObject(i);
					// Storing each json item in variable
					vappname = c.getString("vappname");
					vapplink = c.getString("vpackagename");
					vappimg=c.getString("vappimage");
					vmessage=c.getString("vmessage");


				}

				catch (JSONException e) {
				}
			}



				// Same per-entry pattern as moreapps1, with keys and fields prefixed s; the four
				// arrays below repeat it with l, w, g and b.
				dataJsonArr2 = json.getJSONArray("moreapps2");

				for (int k = 0; k < dataJsonArr2.length(); k++) 
				{
					try 
					{



						JSONObject c = dataJsonArr2.getJSONObject(k);
						// Storing each json item in variable
						sappname = c.getString("sappname");
						sapplink = c.getString("spackagename");
						sappimg=c.getString("sappimage");
						Log.e("im", sappimg+"");

						Log.e("andm", dataJsonArr2.toString() + "");

					}

					catch (JSONException e) {
					}

				}


				dataJsonArr3 = json.getJSONArray("moreapps3");
				for (int l = 0; l < dataJsonArr3.length(); l++) 
				{
					try 
					{

						JSONObject c = dataJsonArr3.getJSONObject(l);
						// Storing each json item in variable
						lappname = c.getString("lappname");
						lapplink= c.getString("lpackagename");
						lappimg=c.getString("lappimage");

					}

					catch (JSONException e) {
					}

				}
				dataJsonArr4 = json.getJSONArray("moreapps4");

				for (int m = 0; m < dataJsonArr4.length(); m++) 
				{
					try 
					{

						JSONObject c = dataJsonArr4.getJSONObject(m);
						// Storing each json item in variable
						wappname = c.getString("wappname");
						wapplink= c.getString("wpackagename");
						wappimg=c.getString("wappimage");

					}

					catch (JSONException e) {
					}

				}

				dataJsonArr5 = json.getJSONArray("moreapps5");
				for (int n = 0; n < dataJsonArr5.length(); n++) 
				{
					try 
					{

						JSONObject c = dataJsonArr5.getJSONObject(n);
						// Storing each json item in variable
						gappname = c.getString("gappname");
						gapplink = c.getString("gpackagename");
						gappimg=c.getString("gappimage");

					}

					catch (JSONException e) {
					}

				}

				dataJsonArr6 = json.getJSONArray("moreapps6");
				for (int o = 0; o < dataJsonArr6.length(); o++) 
				{

					try 
					{

						JSONObject c = dataJsonArr6.getJSONObject(o);
						// Storing each json item in variable
						bappname = c.getString("bappname");
						bapplink = c.getString("bpackagename");

						bappimg=c.getString("bappimage");
					}

					catch (JSONException e) {
					}

				}
				Log.e("anm", dataJsonArr.toString() + "");


           

        } catch (JSONException e) {
            e.printStackTrace();
        }
    
        // The result is not read by onPostExecute, which runs the same way whether parsing
        // succeeded or failed.
        return null;
     }

    @Override
    protected void onPostExecute(String strFromDoInBg) {
  			   // The slider is shown even after a failed parse; the buttons then get whatever the
  			   // static fields hold, either null or values from an earlier fetch.
  			   rslide.setVisibility(View.VISIBLE);
     

    

    	
    	ImageButton imgbutton=findViewById(R.id.imageButton1);
    	// Buttons 1 to 6 take the image fields in group order v, s, l, w, g, b, the same order
    	// used by OpenLink through OpenLink5.
    	UrlImageViewHelper.setUrlDrawable(imgbutton, vappimg );
    	
    	ImageButton imgbutton2=findViewById(R.id.imageButton2);
    	UrlImageViewHelper.setUrlDrawable(imgbutton2, sappimg );
    	
    	ImageButton imgbutton3=findViewById(R.id.imageButton3);
    	UrlImageViewHelper.setUrlDrawable(imgbutton3, lappimg );
    	
    	ImageButton imgbutton4=findViewById(R.id.imageButton4);
    	UrlImageViewHelper.setUrlDrawable(imgbutton4, wappimg );
    	
    	ImageButton imgbutton5=findViewById(R.id.imageButton5);
    	UrlImageViewHelper.setUrlDrawable(imgbutton5, gappimg );
    	
    	ImageButton imgbutton6=findViewById(R.id.imageButton6);
    	UrlImageViewHelper.setUrlDrawable(imgbutton6, bappimg );
    	
    	
    	
}
}
public void OpenLink(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+vapplink ));
	startActivity(i);
	
	
}

public void OpenLink1(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+sapplink ));
	startActivity(i);
	
	
}

public void OpenLink2(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+lapplink ));
	startActivity(i);
	
	
}
public void OpenLink3(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+wapplink ));
	startActivity(i);
	
	
}
public void OpenLink4(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+gapplink ));
	startActivity(i);
	
	
}
public void OpenLink5(View v)
{
	
	
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse("market://details?id="+bapplink ));
	startActivity(i);
	
	
}








	
	
    /**
     * Fetches a URL through OpenHttpConnection and decodes the stream at full resolution, since
     * inSampleSize 1 means no subsampling. An IOException is logged and the bitmap stays null.
     */
    private Bitmap downloadImage(String URL) 
    {        
    	Bitmap bitmap = null;        
        InputStream in = null;        
        BitmapFactory.Options bmOptions; 
        bmOptions = new BitmapFactory.Options();
        bmOptions.inSampleSize = 1;
        
        try {            
        	in = OpenHttpConnection(URL);            
            bitmap = BitmapFactory.decodeStream(in, null, bmOptions);            
            in.close();        
            }        catch (IOException e1) {            
            	e1.printStackTrace();        
            }        return bitmap;  
            }    
    
    /**
     * A bad URL throws from new URL to the caller. Once a connection object exists, any exception,
     * including the cast failing for a non-HTTP URL, is caught, and the stream is returned only
     * for HTTP 200, otherwise null.
     */
    private InputStream OpenHttpConnection(String strURL) throws IOException
    {        
    	InputStream inputStream = null;        
    	URL url = new URL(strURL);        
    	URLConnection conn = url.openConnection();        
    	
    	try {            
    		HttpURLConnection httpConn = (HttpURLConnection) conn;            
    		httpConn.setRequestMethod("GET");            
    		httpConn.connect();            
    		
    		if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) 
    		{                
    			inputStream = httpConn.getInputStream();            
    			}        
    		}        catch (Exception ex)        {            
    			ex.printStackTrace();        
    		}        
    	
    	return inputStream;   
    	}
    
  
    
    
@Override    
public void onActivityResult(int requestCode, int resultCode, Intent data) 
{        
    	// A cancelled picker returns a result other than RESULT_OK and is ignored.
    	if (resultCode == Activity.RESULT_OK) 
    	{            
    		
    		
			// When the result has no data URI, selectedImageUri keeps its value from an earlier
			// pick.
			if(data.getData()!=null)
    		{
             selectedImageUri = data.getData();
    		}
			
			else
				Log.d("selectedPath1 : ", "Came here its null !");
    		            
          
             if(requestCode==1)
     		{
     		 selectedPath = getPath(selectedImageUri);
     		 // A path that cannot be resolved stops here, and no frame screen is opened.
     		 if (selectedPath == null) return;
     	
     			 Intent chooseIntent=new Intent(MultiMainActivity.this,framechoose.class);
     			  // framechoose reads this key into its imagepath field.
     			  chooseIntent.putExtra ("picture_path", selectedPath);
     			
     	       
     	        startActivity(chooseIntent);

     		}
         
    		      
            
                
                
                
                
                
        
    		}    
    	}    
    
    
    

/**
 * Resolves a content URI to a file path through the DATA column of its first row; null when the
 * provider gives no cursor, no such column or no row.
 */
@SuppressWarnings("deprecation")
public String getPath(Uri uri)  
    { 
            
String[] projection = { MediaStore.Images.Media.DATA };      
                
    // managedQuery lets the activity manage the cursor's lifecycle, which is why it is not closed
    // here.
    Cursor cursor = managedQuery(uri, projection, null, null, null);     
    if (cursor == null) return null;
    int column_index = cursor      
                    .getColumnIndex(MediaStore.Images.Media.DATA);       
    if (column_index < 0 || !cursor.moveToFirst()) return null;
     return cursor.getString(column_index);
} 
    
    
    
  
  

   
    
    
    
    
@Override
public void onBackPressed()
{
	
	// super.onBackPressed is not called, so the activity stays open until one of the dialog
	// buttons acts.
	dialogBuilder = NiftyDialogBuilder.getInstance(MultiMainActivity.this);
	dialogBuilder
			.withTitle(getResources().getString(R.string.app_name))
			.withTitleColor("#ffffff")
			.withDividerColor("#11000000")
			.withMessage("If You Enjoy Using Unlimited Photo Frames , \r\n Please Take a Moment To Rate The App..!!")
			.withMessageColor("#0a9df8")                           
			.withDialogColor("#ff3d41")                            
			.withIcon(getResources().getDrawable(R.drawable.blueflower))
			.isCancelableOnTouchOutside(false)           
			.withDuration(800)                                    
			.withEffect(Effectstype.Slidetop)                                        
			.withButton1Text("Rate Now")                                      
			.withButton2Text("Rate Later")                                  
			.setButton1Click(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the store page for this app's own package name; the dialog is left
					// open.
					Intent i = new Intent(Intent.ACTION_VIEW);
	                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
	                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
	                                Intent.FLAG_ACTIVITY_NO_ANIMATION);
	                i.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));                   
	                startActivity(i);
				}
			})
			.setButton2Click(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Up to Honeycomb only this activity is finished. Above it, finishAffinity
					// also finishes the activities below it in the task that share its affinity,
					// and then the dialog is cancelled.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
					{
			              
			              finish();
					}
			              else
			              {
			                   ActivityCompat.finishAffinity(MultiMainActivity.this);
			              }
					dialogBuilder.cancel();
				}
			})
			.show();

}

   
}
