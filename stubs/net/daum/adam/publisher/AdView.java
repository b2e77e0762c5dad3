// Stand-in for the ad service's banner view: the ad service is not served here and there is no ad
// server behind it, so each request for an ad, made when the banner is shown, ends in OnAdFailed.
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends View {

	public interface OnAdClickedListener { void OnAdClicked(); }
	public interface OnAdFailedListener { void OnAdFailed(AdError error, String message); }
	public interface OnAdLoadedListener { void OnAdLoaded(); }
	public interface OnAdWillLoadListener { void OnAdWillLoad(String url); }
	public interface OnAdClosedListener { void OnAdClosed(); }

	public enum AnimationType { FLIP_HORIZONTAL }

	private OnAdFailedListener failedListener;
	private String clientId;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (failedListener != null)
			failedListener.OnAdFailed(AdError.NO_AD_SERVER, "no ad server for client " + clientId);
	}

	/**
	 * These listeners are dropped, so here they are never called; the ad service's own view calls
	 * them as ads load, are clicked or close.
	 */
	public void setOnAdClickedListener(OnAdClickedListener listener) {}
	public void setOnAdFailedListener(OnAdFailedListener listener) { failedListener = listener; }
	public void setOnAdLoadedListener(OnAdLoadedListener listener) {}
	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {}
	public void setOnAdClosedListener(OnAdClosedListener listener) {}
	public void setClientId(String id) { clientId = id; }
	public void setRequestInterval(int seconds) {}
	public void setAnimationType(AnimationType type) {}

	public void destroy() {
		failedListener = null;
	}
}
