/*
 * Shows the phone-boost screen, where a rocket and star animation plays while a RAM figure counts
 * down to zero. Then a launch sequence runs and the app opens either an interstitial-ad screen or
 * OptimizeActivity. onCreate records the boost time in shared preferences, picks the starting
 * figure and starts a background thread running RamSizeRunAble. That thread lowers the volatile
 * wheelProgress and posts text updates to the UI thread. Once the figure is 1 or below it posts
 * the end sequence, whose steps run on the main-thread handler at fixed delays that onDestroy
 * clears.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;

public class BoostActivity extends Activity {
	Context context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	Handler handler = new Handler();
	/**
	 * Written by the counting thread and read by UI-thread runnables; volatile makes each write
	 * visible to them. Stays 0.0 when onCreate cannot read a starting value.
	 */
	volatile double wheelProgress = 0.0;

	private Animation roketLayAnim, roketMoveUpFastAnim;
	private Animation topBottomAnim, bottomUpAnim,
			topBottomAnim1;

	private RelativeLayout rocketColudLay, rocketLay, dummyBannerContainer;
	private ImageView rocketImg, star1Img, star2Img, star3Img, star4Img,
			rocketCloudImg, rocketCloudImg2, rocketFogImg, stardrop1Img,
			stardrop2Img, stardrop3Img, stardrop4Img, stardrop5Img;
	private Animation updownAnim,
			growFromMiddleAnim, rotateanimClockWise, rotateanimAntiClockWise,
			translateBottomAnim, fadeOutAnim, moveLogo, rocketLayAnimUp;
	private TextView ramSizeTxt, RamSizeUnitTxt;
	private float scalingValue;

	private RelativeLayout bannerAdLay;
	private LinearLayout adContainer;
	private InterstitialAd FbInterstilAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boost);

		context = BoostActivity.this;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();

		// Shared static marker of the current screen: this one sets 4, CoolerScanning sets 7.
		Utils.CheckFromWichActivityComming = 4;

		// The same timestamp goes under both keys, and commit writes it synchronously before the
		// screen goes on.
		long currenttime = System.currentTimeMillis();
		editor.putLong(Utils.CheckStateOfAlreadyPhoneBoost, currenttime);
		editor.putLong(Utils.saveTimeOfBoostPreviously, currenttime);
		editor.commit();

		// Asks Utils to prepare an interstitial only when a shared one exists but is not yet
		// loaded; a loaded ad is left for the end sequence to show.
		if (Utils.FbInterstitialAd != null
				&& !Utils.FbInterstitialAd.isAdLoaded()) {
			FbInterstilAds = Utils.forFbInterstitialShow(context);
		}

		bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);

		dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
		adContainer = (LinearLayout) findViewById(R.id.banner_container);

		// When offline the banner row is hidden and showFbBannerAd is not called.
		if (Utils.isNetworkConnected(context)) {
			bannerAdLay.setVisibility(View.VISIBLE);
			Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);
		} else
			bannerAdLay.setVisibility(View.GONE);

		rocketImg = (ImageView) findViewById(R.id.rocketImg);
		star1Img = (ImageView) findViewById(R.id.startImg1);
		star2Img = (ImageView) findViewById(R.id.startImg2);
		star3Img = (ImageView) findViewById(R.id.startImg3);
		star4Img = (ImageView) findViewById(R.id.startImg4);
		rocketColudLay = (RelativeLayout) findViewById(R.id.rocketCloudLay);
		rocketCloudImg = (ImageView) findViewById(R.id.rocketCloud);
		rocketCloudImg2 = (ImageView) findViewById(R.id.rocketCloud2);
		rocketFogImg = (ImageView) findViewById(R.id.rocketFog);
		ramSizeTxt = (TextView) findViewById(R.id.RamSize);
		RamSizeUnitTxt = (TextView) findViewById(R.id.RamSizeUnit);
		rocketLay = (RelativeLayout) findViewById(R.id.rocketLay);

		stardrop1Img = (ImageView) findViewById(R.id.starDrop1);
		stardrop2Img = (ImageView) findViewById(R.id.starDrop2);
		stardrop3Img = (ImageView) findViewById(R.id.starDrop3);
		stardrop4Img = (ImageView) findViewById(R.id.starDrop4);
		stardrop5Img = (ImageView) findViewById(R.id.starDrop5);

		updownAnim = AnimationUtils
				.loadAnimation(BoostActivity.this, R.anim.roketup_down);
		growFromMiddleAnim = AnimationUtils.loadAnimation(BoostActivity.this,
				R.anim.grow_from_middle);

		translateBottomAnim = AnimationUtils.loadAnimation(
				BoostActivity.this, R.anim.translate_star_bottom);

		fadeOutAnim = AnimationUtils.loadAnimation(BoostActivity.this,
				R.anim.fade_in);

		scalingValue = -120;
		moveLogo = new TranslateAnimation(0, 0, 0, Utils.convertDpToPixel(scalingValue, BoostActivity.this));
		moveLogo.setDuration(1500);
		moveLogo.setFillAfter(true);

		// Any failure, such as a missing unit part or a non-numeric figure, is only logged and
		// leaves wheelProgress at 0.0.
		try {
			// On API 26 and later the figure comes from a value kept in MainActivity instead of
			// Splash's measured RAM use.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				wheelProgress = MainActivity.finalRandomXForTotallSizeApi26;
			} else {
				// Expects "<number> <unit>", and only the number part is used, decimals included.
				String RamSize = Utils
						.formatSize(Splash.ramUsedByApps);
				String[] arr = RamSize.split(" ");
				String RamSizeNum = arr[0];
				String RamSizeUnit = arr[1];
				wheelProgress = Double.parseDouble(RamSizeNum);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Must start after wheelProgress is set. At 0 the loop body still runs once, so the end
		// sequence always leaves this screen.
		new Thread(RamSizeRunAble).start();

		star1Img.setVisibility(View.VISIBLE);
		star2Img.setVisibility(View.VISIBLE);
		star3Img.setVisibility(View.VISIBLE);
		star4Img.setVisibility(View.VISIBLE);
		stardrop1Img.setVisibility(View.VISIBLE);
		stardrop2Img.setVisibility(View.VISIBLE);
		stardrop3Img.setVisibility(View.VISIBLE);
		stardrop4Img.setVisibility(View.VISIBLE);
		stardrop5Img.setVisibility(View.VISIBLE);

		star1Img.startAnimation(growFromMiddleAnim);
		star2Img.startAnimation(growFromMiddleAnim);
		star3Img.startAnimation(growFromMiddleAnim);
		star4Img.startAnimation(growFromMiddleAnim);

		rotateanimClockWise = AnimationUtils.loadAnimation(
				BoostActivity.this, R.anim.rotate);
		rotateanimAntiClockWise = AnimationUtils.loadAnimation(
				BoostActivity.this, R.anim.rotate_anti_clock);

		rocketCloudImg2.startAnimation(rotateanimClockWise);
		rocketCloudImg.startAnimation(rotateanimAntiClockWise);

		rocketLayAnimUp = AnimationUtils.loadAnimation(BoostActivity.this,
				R.anim.rocketlay_translate_bottom);
		rocketLay.startAnimation(rocketLayAnimUp);

		// The cloud layer rises 200 ms after this post and the rocket starts bobbing at 970 ms, so
		// the two entrances are staggered.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				bottomUpAnim = AnimationUtils.loadAnimation(
						BoostActivity.this, R.anim.bottomtop);
				rocketColudLay.setVisibility(View.VISIBLE);
				rocketColudLay.startAnimation(bottomUpAnim);

			}
		}, 200);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				rocketImg.startAnimation(updownAnim);
			}
		}, 970);

		stardrop1Img.startAnimation(translateBottomAnim);
		stardrop2Img.startAnimation(translateBottomAnim);
		stardrop3Img.startAnimation(translateBottomAnim);
		stardrop4Img.startAnimation(translateBottomAnim);
		stardrop5Img.startAnimation(translateBottomAnim);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
			}
		}, 5000);

	}

	/**
	 * Guards the navigation step, which the end sequence can schedule twice; the first run sets it
	 * to 1, so only one next screen opens. It is used only on the main thread.
	 */
	private int ShowAdsOnce = 0;

	// Counts the shown RAM figure down, then launches the rocket and moves on to the next screen.
	Runnable RamSizeRunAble = new Runnable() {
		@Override
		public void run() {
			// Each step subtracts 1 and sleeps 8ms, so 512 counts down in about 4 seconds. A
			// fractional start such as 5.5 ends at 0.5. It stops once the screen is finishing.
			do {
				wheelProgress = wheelProgress - 1;

				// The view may only be changed on the UI thread, so the update is posted. It reads
				// wheelProgress when it runs and may show a later value than the one just
				// computed.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Shows at most two fraction digits, so 511.456 appears as 511.46; the
						// integer part is not cut, so 1024 stays 1024.
						DecimalFormat df3 = new DecimalFormat("##.##");
						String rocketSpeed = df3.format(wheelProgress);
						ramSizeTxt.setText(rocketSpeed);

					}
				});
				// Any start above 1 reaches this branch twice: from 3 the values are 2, then 1
				// (posts the end sequence), then 0 (posts it again, and the loop stops). A start
				// of 1 or less, including the 0.0 fallback, reaches it once, after a single step.
				if (wheelProgress <= 1) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							ramSizeTxt.setVisibility(View.INVISIBLE);
							RamSizeUnitTxt.setVisibility(View.INVISIBLE);

							star1Img.clearAnimation();
							star2Img.clearAnimation();
							star3Img.clearAnimation();
							star4Img.clearAnimation();
							stardrop1Img.clearAnimation();
							stardrop2Img.clearAnimation();
							stardrop3Img.clearAnimation();
							stardrop4Img.clearAnimation();
							stardrop5Img.clearAnimation();

							star1Img.setVisibility(View.GONE);
							star2Img.setVisibility(View.GONE);
							star3Img.setVisibility(View.GONE);
							star4Img.setVisibility(View.GONE);
							stardrop1Img.setVisibility(View.GONE);
							stardrop2Img
									.setVisibility(View.GONE);
							stardrop3Img
									.setVisibility(View.GONE);
							stardrop4Img
									.setVisibility(View.GONE);
							stardrop5Img
									.setVisibility(View.GONE);

							// The launch steps are timed from this post: the rocket flies up at
							// 352 ms, the clouds drop away at 1010 ms and the next screen opens at
							// 1310 ms.
							handler.postDelayed(
									new Runnable() {

										@Override
										public void run() {
											roketMoveUpFastAnim = AnimationUtils
													.loadAnimation(
															context,
															R.anim.rocket_move_up_fast);
											rocketLay
													.startAnimation(roketMoveUpFastAnim);

										}
									}, 352);

							handler.postDelayed(
									new Runnable() {

										@Override
										public void run() {
											topBottomAnim = AnimationUtils
													.loadAnimation(
															context,
															R.anim.topbottom);
											rocketColudLay
													.setVisibility(View.GONE);
											rocketColudLay
													.startAnimation(topBottomAnim);

										}
									}, 1010);
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {

									if (ShowAdsOnce == 0) {

										// With a loaded shared interstitial it opens
										// FacebookInterstitialActivity, with the return-screen
										// extra set to 1, instead of OptimizeActivity. Both paths
										// close this screen.
										if (Utils.FbInterstitialAd != null
												&& Utils.FbInterstitialAd
														.isAdLoaded()) {
											Intent intentOpenAdToReturnScreen = new Intent(context,FacebookInterstitialActivity.class);

											intentOpenAdToReturnScreen.putExtra(Utils.SaveStateOfReturnActivityFacebook,1);
											startActivity(intentOpenAdToReturnScreen);
											overridePendingTransition
													(R.anim.push_left_in,
															R.anim.push_left_out);
											finish();
										}
										else {

											startActivity(new Intent(BoostActivity.this,OptimizeActivity.class));
											overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
											finish();
										}
										ShowAdsOnce = 1;
									}
								}
							}, 1310);

						}
					});
				}
				// The 8 ms pause sets the counting pace; an interrupt is only logged and counting
				// goes on.
				try {
					Thread.sleep(8);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			} while (wheelProgress > 0 && !isFinishing());
		}
	};

	@Override
	protected void onDestroy() {
		// Drops every pending delayed step, launch and navigation included, so none runs after
		// destruction. The counting thread ends through its own loop condition.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
