/*
 * Shows a localized screen with a banner ad, set up the same way as the info screen. onCreate
 * picks the layout by device language, then initAdam wires the ad view found in it. A loaded ad
 * shows the wrapper, a failed one hides it, and onDestroy releases the ad view.
 */
package bio.exam.ightcamera;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

public class ScreenViewFlipper extends Activity{
	
	private LinearLayout adWrapper = null;

	// 다음 애드애드
	private static final String LOGTAG = "BannerTypeXML1";
	private AdView adView = null;
	String localLang;
	String korea = "ko";
	String japan = "ja";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 localLang = getResources().getConfiguration().locale.getLanguage();
		      Log.d("LOG","localLang: "+localLang);
		      // Only ko and ja have their own layouts here. Any other code, including zh, falls
		      // back to screenview_en.
		      if(localLang.equals(korea)){
		         setContentView(R.layout.screenview);
		      }else if (localLang.equals(japan)){
		         setContentView(R.layout.screenview_jp);
		      }else{
		         setContentView(R.layout.screenview_en);
		      }
		
		adWrapper = (LinearLayout) findViewById(R.id.adWrapper);
		// 다음 애드애드
		initAdam();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing the field after destroy means a second call finds null and does nothing.
		if(adView != null)	{
			adView.destroy();
			adView = null;
		}
	}
	
	// 실제 광고 호출부
	private void initAdam() 	{
		// Must run after setContentView, because the ad view is looked up in the inflated layout.
		adView = (AdView) findViewById(R.id.adview);

		adView.setRequestInterval(5);  //광고 갱신 주기 (단위:sec)
		adView.setOnAdClickedListener(new AdView.OnAdClickedListener() {
			public void OnAdClicked() {
			}
		});
		adView.setOnAdFailedListener(new AdView.OnAdFailedListener() {
			@Override
			public void OnAdFailed(AdError error, String message) {
				// Hiding the wrapper rather than only the ad view removes the empty banner area
				// when no ad arrives.
				adWrapper.setVisibility(View.GONE);
				Log.w(LOGTAG, message);
			}
		});
		adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {
			public void OnAdLoaded()
			{	
				adWrapper.setVisibility(View.VISIBLE);
				
			}
		});
		adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {
			public void OnAdWillLoad(String url) {
			}
		});

		adView.setOnAdClosedListener(new AdView.OnAdClosedListener() {
			public void OnAdClosed() {
			}
		});
		// clientId : 디비전콘솔에서 발급된 clientId
		adView.setClientId("YOUR_ADAM_CLIENT_ID");
		// 광고 갱신 시간 (단위:sec)
		adView.setRequestInterval(12);
		// 광고 교체 애니매이션
		adView.setAnimationType(AdView.AnimationType.FLIP_HORIZONTAL);
	 		
		adView.setVisibility(View.VISIBLE) ;
	}
	
	@Override
    public void onConfigurationChanged(Configuration newconfig) {
         super.onConfigurationChanged(newconfig);
    }
}
