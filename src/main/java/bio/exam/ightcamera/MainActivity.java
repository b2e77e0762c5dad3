/*
 * Runs the camera screen, with a shutter button, a torch toggle, and buttons to the info pages and
 * back to the start screen. Pressing the shutter asks the preview surface's camera to autofocus.
 * The focus callback then takes the JPEG picture through that surface's callbacks and shows a
 * toast in the device language. torchState must stay in step with the camera's flash mode, and
 * results for the gallery or camera request codes open the Interface screen.
 */
package bio.exam.ightcamera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends Activity {
	
	
	private static final int GET_PICTURE_URI = 0;
	static final String PICFOLDER = "EightCamera";
	/**
	 * Shares the value 0 with GET_PICTURE_URI and REQ_CODE_PICK_IMAGE, so any result with request
	 * code 0 is handled as a camera result.
	 */
	private static final int REQ_CAMERA_IMAGE = 0;
	private static final int REQ_CODE_PICK_IMAGE = 0;
	private static final String TEMP_PHOTO_FILE = "temp.jpg";
	private final int REQ_CODE_PICK_GALLERY = 900001;
	ImageView back_ground;
	int torchState = 0;

	ImageButton mFlash_on;
	ImageButton mFlash_off;
	ImageButton mInfo;
	ImageButton mGallery;
	ImageButton mShutter;

	MyCameraSurface mSurface;
	Button back;
	Interface mInterface;
	private TextToSpeech mTts;

	String mRootPath;
	String localLang;
	Gallery gallery;
 
	String korea = "ko";
	String china = "zh";
	String japan = "ja";

	// Takes the picture once focusing finishes and tells the user where it is saved
	Camera.AutoFocusCallback mAutoFocus = new Camera.AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			// The picture is taken whether or not focusing succeeded, because the success flag is
			// not checked.
			mSurface.mCamera.takePicture(mSurface.shutterCallback, null, mSurface.jpegPictureCallback);
			// The toast text follows the language code read in onCreate, and codes other than ko,
			// zh and ja get English.
			if(localLang.equals(korea)){
				Toast.makeText(getApplicationContext(), "잠시만 기다려주세요..EightCamera 앨범에 저장됩니다.", Toast.LENGTH_LONG).show();
			}else if(localLang.equals(china)){
				Toast.makeText(getApplicationContext(), "请稍候..EightCamera 都存储在相册中。", Toast.LENGTH_LONG).show();
			}else if(localLang.equals(japan)){
				Toast.makeText(getApplicationContext(), "しょうしょうおまちください。EightCamera "
						+ "アルバムに保存されます。", Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getApplicationContext(), "wait please..picture is"
						+ " saved in EightCamera of the gallery .", Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mSurface = (MyCameraSurface) findViewById(R.id.previewFrame);
		mShutter = (ImageButton)findViewById(R.id.button1);
		mFlash_on = (ImageButton)findViewById(R.id.button2_1);
		mInfo = (ImageButton)findViewById(R.id.button3);
		mGallery = (ImageButton)findViewById(R.id.button4);

		// Read before any button can be tapped, because the autofocus callback compares it with
		// the language codes.
		this.localLang = getResources().getConfiguration().locale.getLanguage();

		mInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickedInfo(v);
			}
		});

		mGallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickedGallery(v);
			}
		});

		mFlash_on.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toggleTorch();

			}
		});

		mShutter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only starts focusing. The picture itself is taken in mAutoFocus once the camera
				// reports focus.
				mSurface.mCamera.autoFocus(mAutoFocus);
			}
		});
	} 
	
	/**
	 * Opens the Interface screen with the extra named key set to cc.
	 */
	public void camTogal(){
		Intent myIntent = new Intent(getApplicationContext(),Interface.class);
		myIntent.putExtra("key", "cc");
		startActivity(myIntent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 900001 (gallery) and 0 (camera) both open Interface. Any other code is
		// ignored, and resultCode and data are never read.
		if(requestCode==REQ_CODE_PICK_GALLERY){

			Intent myIntent = new Intent(getApplicationContext(),Interface.class);
			startActivity(myIntent);

		} else if(requestCode ==REQ_CAMERA_IMAGE){

			Intent myIntent = new Intent(getApplicationContext(),Interface.class);
			startActivity(myIntent);
		}
	}
	
	/**
	 * torchState: 0 means off and 1 means torch on. Each tap flips it on a
	 * camera with a torch, and any other value does nothing.
	 */
	private void toggleTorch() {
		switch(torchState) {
		case 0:
			Camera.Parameters mCameraParameter = mSurface.mCamera.getParameters();
			// A camera without a torch rejects the mode, so there the tap does nothing.
			List<String> flashModes = mCameraParameter.getSupportedFlashModes();
			if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
				break;
			mCameraParameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			mSurface.mCamera.setParameters(mCameraParameter);
			torchState = 1;
			break;
		case 1:
			// Only reached after case 0 turned the torch on, so the off mode is set without a
			// support check.
			Camera.Parameters mCameraParameter1 = mSurface.mCamera.getParameters();
			mCameraParameter1.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mSurface.mCamera.setParameters(mCameraParameter1);
			torchState = 0;
			break;
		}
	}
	
	/**
	 * Finishes this activity and opens the start screen in its place.
	 */
	public void clickedGallery(View view){
		finish(); 
		onStop();
		onDestroy();
		Intent myIntent = new Intent(getApplicationContext(),
				startMain.class);
		startActivity(myIntent);
		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void clickedInfo(View view) {
		Intent myIntent = new Intent(getApplicationContext(),
				ScreenViewFlipper.class);
		startActivity(myIntent);

	}

	@Override
	public void onDestroy() {
	   // mTts is released only when it is set; otherwise teardown goes straight to the base class.
	   if(mTts != null){
	         mTts.stop();
	         mTts.shutdown();
	   }
	   super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		
	}
	@Override
	public void onBackPressed() {
	    finish();
	    onDestroy();
	}
}
