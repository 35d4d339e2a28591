/*
 * Turns an uncaught exception into a text crash report and sends it to MultiMainActivity as an
 * "error" extra, then ends the process. Both activities shown install it as the process-wide
 * default handler in onCreate and pass themselves in, so the last one created supplies the
 * context. The report joins the full stack trace with several android.os.Build fields, and the
 * activity start is requested before the process is killed, because nothing runs after that.
 */
package com.taldavex.unlimitedphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MultiExceptionHandlerforallactivity implements Thread.UncaughtExceptionHandler
{
    private final Activity myContext;
    private final String LINE_SEPARATOR = "\n";

    public MultiExceptionHandlerforallactivity(Activity context) 
    {
      myContext = context;

    }

    public void uncaughtException(Thread thread, Throwable exception) {
      StringWriter stackTrace = new StringWriter();
      // printStackTrace into a StringWriter gives the whole trace, with any "Caused by" sections,
      // as one string.
      exception.printStackTrace(new PrintWriter(stackTrace));
      String errorReport = stackTrace.toString();
      String brand = android.os.Build.BRAND;
      String device = android.os.Build.DEVICE;
      String model = android.os.Build.MODEL;
      String id = android.os.Build.ID;
      String product = android.os.Build.PRODUCT;
      String sdk = android.os.Build.VERSION.SDK;
      String release = android.os.Build.VERSION.RELEASE;
      String incremental = android.os.Build.VERSION.INCREMENTAL;


      Intent intent = new Intent (myContext, MultiMainActivity.class);
      intent.putExtra("error", "************ CAUSE OF ERROR ************\n\n" +
      errorReport + "\n************ DEVICE INFORMATION ***********\nBrand: " +
      brand + "\nDevice: " + device + "\nModel: " + model + "\nId: " + id +
      "\nProduct: " + product + "\n\n************ FIRMWARE ************\nSDK: " +
      sdk + "\nRelease: " + release + "\nIncremental: " + incremental + "\n");


      myContext.startActivity(intent);
      // A thread without a message loop cannot make a Toast.
      if (Looper.myLooper() != null) Toast.makeText(myContext, "Sorry Something Went Wrong..!", 1000).show();
      android.os.Process.killProcess(android.os.Process.myPid());
  System.exit(10);
	}
}
