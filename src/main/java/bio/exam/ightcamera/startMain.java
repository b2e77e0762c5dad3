/*
 * Start screen that picks a layout by device language and routes three buttons. One opens
 * MainActivity for the camera, one opens MainGal, and one opens the app's store listing through an
 * ACTION_VIEW intent. No state is kept between taps, and each tap just starts a new activity.
 */
package bio.exam.ightcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class startMain extends Activity {
   
   ImageButton mCamStart;
   ImageButton mGalStart;
   ImageButton mReview;
   MainGal main_gal;
   
   
   ImageView start;
   String localLang;
   String korea = "ko";
   String japan = "ja";
   String china = "zh";
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      localLang = getResources().getConfiguration().locale.getLanguage();
      Log.d("LOG","localLang: "+localLang);
      // ko, zh and ja map to their own layouts, and other codes, such as de, use start_main_en.
      if(localLang.equals(korea)){
    	  setContentView(R.layout.start_main);
      }else if (localLang.equals(china)){
    	  setContentView(R.layout.start_main_cn);
      } else if (localLang.equals(japan)){
    	  setContentView(R.layout.start_main_jp);
      }else{
    	  setContentView(R.layout.start_main_en);
      }
      
      
      // These lookups need every language's layout to define the cam, gal, review and startView
      // ids, or the listener setup below fails.
      mCamStart = (ImageButton)findViewById(R.id.cam);
      mGalStart = (ImageButton)findViewById(R.id.gal);
      mReview = (ImageButton)findViewById(R.id.review);
      start = (ImageView)findViewById(R.id.startView);
      
      mReview.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Views the store listing for this package id, leaving the choice of handling app to
			// the system.
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=bio.exam.ightcamera"));
			startActivity(myIntent);
		}
	});
      mCamStart.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
         }
      });
      mGalStart.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v) {
            Intent myIntent = new Intent(getApplicationContext(), MainGal.class);
            startActivity(myIntent);
         } 
      });
      
     
   }
   @Override
   protected void onResume() {
      super.onResume();
   }
   
}
