/*
 * Shows the result screen for a finished round with four seats. onCreate finds the views, and when
 * the intent carries extras it calls populateData, which reads the "usernew" JSON array into the
 * seat name, picture, point and chip views and builds overlapping card rows for entries 1 to 3. An
 * optional "jobj" extra supplies the boot amount text. When gameState.isDirty is set, a rate
 * dialog is shown over the screen. The two buttons close the screen and report the next step to
 * PlayingScreen's static handler, with a chip check against the current stake before another round
 * starts.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.BaseActivity;
import app.callbacks.RateDialogCloseListener;
import app.callbacks.RateUsOkClickListener;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for both buttons. Back presses are swallowed, so the buttons are the
 * only way off this screen.
 */
public class Winner extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Shared singleton that supplies the design sizes, the current multiplier, the stake tables
	 * and the isDirty flag read in onCreate.
	 */
	public GameState gameState = GameState.getInstance();
	public static Handler handler = new Handler();
	public TextView bootValueText;
	public Button startNewButton, leaveButton;
	public LinearLayout user1CardsLayout;
	public LinearLayout user2CardsLayout;
	public LinearLayout user3CardsLayout;
	public TextView winnerText;


	/**
	 * Each array is rebuilt in populateData with one view per card. Right cards go into
	 * user1CardsLayout, left into user2CardsLayout and bottom into user3CardsLayout.
	 */
	public ImageView[] rightCardViews;
	public ImageView[] leftCardViews;
	public ImageView[] bottomCardViews;

	/**
	 * Holds raw values copied from each entry's "cards" array. They are matched against cardIdName
	 * through toString().
	 */
	public ArrayList<Object> bottomThrownCards = new ArrayList<Object>();
	public ArrayList<Object> rightThrownCards = new ArrayList<Object>();
	public ArrayList<Object> leftThrownCards = new ArrayList<Object>();
	public SoundManager soundManager;

	/**
	 * Uptime in ms of the last accepted click. Starting at 0 lets the first click through once the
	 * device has been up for more than a second.
	 */
	public long lastClickTime = 0;



	public TextView pointText, chipsText;
	/**
	 * Parallel to cardImageIds: the name at index j selects the drawable at index j, so both
	 * arrays must keep the same length and order. For example, "F-3" sits at index 15 and maps to
	 * card_f_3.
	 */
	public final String[] cardIdName = { "S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13", "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13", "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14", "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13" };
	public final int[] cardImageIds = { R.drawable.card_c_1, R.drawable.card_c_2, R.drawable.card_c_3, R.drawable.card_c_4, R.drawable.card_c_5, R.drawable.card_c_6, R.drawable.card_c_7, R.drawable.card_c_8, R.drawable.card_c_9, R.drawable.card_c_10, R.drawable.card_c_11, R.drawable.card_c_12, R.drawable.card_c_13, R.drawable.card_f_1, R.drawable.card_f_2, R.drawable.card_f_3, R.drawable.card_f_4, R.drawable.card_f_5, R.drawable.card_f_6, R.drawable.card_f_7, R.drawable.card_f_8, R.drawable.card_f_9, R.drawable.card_f_10, R.drawable.card_f_11, R.drawable.card_f_12, R.drawable.card_f_13, R.drawable.card_k_1, R.drawable.card_k_2, R.drawable.card_k_3, R.drawable.card_k_4, R.drawable.card_k_5, R.drawable.card_k_6, R.drawable.card_k_7, R.drawable.card_k_8, R.drawable.card_k_9, R.drawable.card_k_10, R.drawable.card_k_11, R.drawable.card_k_12, R.drawable.card_k_13, R.drawable.card_l_1, R.drawable.card_l_2, R.drawable.card_l_3, R.drawable.card_l_4, R.drawable.card_l_5, R.drawable.card_l_6, R.drawable.card_l_7, R.drawable.card_l_8, R.drawable.card_l_9, R.drawable.card_l_10, R.drawable.card_l_11, R.drawable.card_l_12, R.drawable.card_l_13 };

	public TextView penaltyText;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.winner);

		pointText = (TextView) findViewById(R.id.txt_point);
		chipsText = (TextView) findViewById(R.id.txt_chips);
		user1CardsLayout = (LinearLayout) findViewById(R.id.user1_cards);
		user2CardsLayout = (LinearLayout) findViewById(R.id.user2_cards);
		user3CardsLayout = (LinearLayout) findViewById(R.id.user3_cards);

        winnerText = (TextView)findViewById(R.id.user4_winner);
		bootValueText = (TextView) findViewById(R.id.txt_bootValue);
		penaltyText = (TextView) findViewById(R.id.txt_penalty);

		// populate views here
      Winner.this.picViews = new ImageView[]{
				(ImageView) findViewById(R.id.user1_pic),
				(ImageView) findViewById(R.id.user2_pic),
				(ImageView) findViewById(R.id.user3_pic),
				(ImageView) findViewById(R.id.user4_pic) };
		// Index k of each seat array is seat user(k+1). populateData fills index 3 from JSON entry
		// 0 and indices 2, 1, 0 from entries 1, 2, 3.
		nameViews = new TextView[]{ (TextView) findViewById(R.id.user1_name),
				(TextView) findViewById(R.id.user2_name),
				(TextView) findViewById(R.id.user3_name),
				(TextView) findViewById(R.id.user4_name) };
		pointViews = new TextView[]{ (TextView) findViewById(R.id.user1_point),
				(TextView) findViewById(R.id.user2_point),
				(TextView) findViewById(R.id.user3_point),
				(TextView) findViewById(R.id.user4_point) };
		chipsViews = new TextView[]{ (TextView) findViewById(R.id.user1_chips),
				(TextView) findViewById(R.id.user2_chips),
				(TextView) findViewById(R.id.user3_chips),
				(TextView) findViewById(R.id.user4_chips) };

		// set font
		for (int i = 0; i < chipsViews.length; i++) {
			// All four seat arrays have four entries, so chipsViews.length also bounds pointViews
			// and nameViews.
			chipsViews[i].setTypeface(FontHolder.typeface);
			pointViews[i].setTypeface(FontHolder.typeface);
			nameViews[i].setTypeface(FontHolder.typeface);
		}

		startNewButton = (Button) findViewById(R.id.button_start_new);
		leaveButton = (Button) findViewById(R.id.button_leave);

		startNewButton.setOnClickListener(this);
		leaveButton.setOnClickListener(this);

		// font
		bootValueText.setTypeface(FontHolder.typeface);
		penaltyText.setTypeface(FontHolder.typeface);
		chipsText.setTypeface(FontHolder.typeface);
		pointText.setTypeface(FontHolder.typeface);
        winnerText.setTypeface(FontHolder.typeface);
		leaveButton.setTypeface(FontHolder.typeface);
		startNewButton.setTypeface(FontHolder.typeface);
		// font done
		soundManager = SoundManager.getInstance(getApplicationContext());
		Bundle bundle = this.getIntent().getExtras();

		// Only with extras are the card rows cleared, the buttons made visible and the data filled
		// in. Without extras the layout defaults stay. This also keeps getIntent().getExtras()
		// non-null inside populateData.
		if (bundle != null) {
			boolean showAd = bundle.containsKey("showAds");
			boolean isRoundEnd = bundle.containsKey("IsRoundEnd");
			user1CardsLayout.removeAllViews();
			user2CardsLayout.removeAllViews();
			user3CardsLayout.removeAllViews();
			startNewButton.setVisibility(View.VISIBLE);
			leaveButton.setVisibility(View.VISIBLE);

		populateData();

		}

		if (PreferenceManager.isRemoveAdPurchased() == true) {
			PreferenceManager.getRestoreBtnClicked();
		}

		///////rating dialog ////////

		if(gameState.isDirty) {
			// Built only when gameState.isDirty is set. It is not cancelable, so back presses and
			// outside touches do not close it; only the Rate button and the cross have listeners.
			Dialog dialog = new Dialog(Winner.this,
					R.style.Theme_Transparent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert);
			dialog.setCancelable(false);

			dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

			TextView title = (TextView) dialog.findViewById(R.id.txt_title);
			TextView message = (TextView) dialog.findViewById(R.id.txt_message);
			Button ok = (Button) dialog.findViewById(R.id.button1);
			ImageView imgCross = (ImageView) dialog.findViewById(R.id.img_close);
			imgCross.setVisibility(View.VISIBLE);
			// Sizes are in raw pixels, scaled from design values by heightFromDesign so the dialog
			// keeps its proportions on any screen.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(40.0f));
			message.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30.0f));
			ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30.0f));
			title.setTypeface(FontHolder.typeface);
			message.setTypeface(FontHolder.typeface);
			ok.setTypeface(FontHolder.typeface);
			title.setText("Rate our App");
			message.setText("If you love our app, please take a moment to rate it in the Play Store");
			ok.setText("Rate");
			// Width is derived from designHeight and height from designWidth, both on the 1280 by
			// 720 design. For example, designHeight 1280 gives a width of 900, and designWidth 720
			// gives a height of 520.
			int dialogWidth = (gameState.designHeight * 900) / 1280;
			int dialogHeight = (gameState.designWidth * 520) / 720;


			ConstraintLayout.LayoutParams constraintLayoutParams_root = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
			constraintLayoutParams_root.width = dialogWidth;
			constraintLayoutParams_root.height = dialogHeight;

			ConstraintLayout.LayoutParams constraintLayoutParams_title = (ConstraintLayout.LayoutParams) title.getLayoutParams();
			constraintLayoutParams_title.topMargin = GameState.scaleWidth(10);

			ConstraintLayout.LayoutParams constraintLayoutParams_message = (ConstraintLayout.LayoutParams) message.getLayoutParams();
			constraintLayoutParams_message.rightMargin = constraintLayoutParams_message.leftMargin = GameState.scaleHeight(20);


			ConstraintLayout.LayoutParams constraintLayoutParams_buttons = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
			constraintLayoutParams_buttons.topMargin = GameState.scaleWidth(60);

			int button_width = GameState.scaleHeight(185);
			int button_height = GameState.scaleHeight(77);
			ConstraintLayout.LayoutParams constraintLayoutParams_ok = (ConstraintLayout.LayoutParams) ok.getLayoutParams();
			constraintLayoutParams_ok.width = button_width;
			constraintLayoutParams_ok.height = button_height;



			int cross_w = GameState.scaleHeight(80);
			int cross_h = GameState.scaleHeight(89);

			ConstraintLayout.LayoutParams constraintLayoutParams_imgCross = (ConstraintLayout.LayoutParams) imgCross.getLayoutParams();
			constraintLayoutParams_imgCross.width = cross_w;
			constraintLayoutParams_imgCross.height = cross_h;
			constraintLayoutParams_imgCross.topMargin = GameState.scaleWidth(30);

			// Replaces the size of 30 set above; this later call is the one that takes effect.
			ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(26.0f));
			ok.setOnClickListener(new RateUsOkClickListener(Winner.this, dialog));
			imgCross.setOnClickListener(new RateDialogCloseListener(Winner.this,dialog));

			// The dialog is not shown once the activity is finishing, because its window may
			// already be going away.
			if (!isFinishing()) {
				// The dialog window is made not focusable while it is shown and given the
				// activity's system UI flags before focus returns. This keeps the dialog from
				// bringing the hidden system bars back.
				dialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				dialog.show();
				dialog.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								getWindow().getDecorView()
										.getSystemUiVisibility());
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}
		}

	}

	/**
	 * Opens the store listing through a market URI. If starting that intent throws, for example
	 * when no store app handles it, the web listing URL is opened instead.
	 */
	public final void openPlayStore(){
		String playStoreLink = "com.torbenia.capsa";
		try{
			Uri uri = Uri.parse("market://details?id=" + playStoreLink );
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}catch (Exception e){
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + playStoreLink));
			startActivity(intent);
		}
	}

	/**
	 * Depends on the seat arrays from onCreate and on non-null extras. Entry 0 shows "+"-prefixed
	 * totals from "totalP" and "totalC". Entries 1 to 3 show "-"-prefixed "point" and "chips"
	 * values and their card rows.
	 */
	@SuppressLint("SetTextI18n")
	public final void populateData() {

		Bitmap bitmap;
		DebugLog.logVerbose(">>>>>> setData From onCreate: ");
		try {

			// If this extra is missing or is not a JSON array, finish() is requested but the
			// method goes on. The exception that userData then raises below is caught by the next
			// try block, and the views are left unfilled.
			String strResult = getIntent().getStringExtra("usernew");
			userData = new JSONArray(strResult);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

		try {
			JSONObject myJsonObject;
			// The switch handles only indices 0 to 3, so any extra entries are ignored. Any JSON
			// error ends the loop for the rest of the entries.
			for (int i = 0; i < userData.length(); i++) {
				switch (i) {
					case 0:
						myJsonObject = userData.getJSONObject(i);
						nameViews[3].setText(myJsonObject.getString("un"));

						// A nonzero "si" picks a bundled avatar by the "pp" index, which must be
						// in range for GameState.playerImages. Otherwise the locally stored
						// picture is used, or the default profile picture when no path is stored.
						// A path whose file is gone counts as none.
						if (myJsonObject.getInt("si") != 0)
							picViews[3].setBackgroundResource(GameState.playerImages[myJsonObject.getInt("pp")]);
						else if (PreferenceManager.getUserPicture().equals("") || !new File(PreferenceManager.getUserPicture()).exists())
							picViews[3].setImageResource(PreferenceManager.getProfilePic());
						else {
							bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
							// The file is decoded at full size, then scaled to 256 by 256 without
							// filtering. If decoding returns null, the scale call throws and the
							// outer catch stops the remaining entries.
							bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
							picViews[3].setImageBitmap(bitmap);
						}

						// Only entry 0 reads "totalP" and "totalC" and shows no cards.
						pointViews[3].setText("+"
								+PreferenceManager.formatChipsText(myJsonObject.getString("totalP")));
						chipsViews[3].setText("+"
								+PreferenceManager.formatChipsText(myJsonObject.getString("totalC")));
						break;

					case 1:
						myJsonObject = userData.getJSONObject(i);
						nameViews[2].setText(myJsonObject.getString("un"));

						if (myJsonObject.getInt("si") != 0)
							picViews[2].setBackgroundResource(GameState.playerImages[myJsonObject.getInt("pp")]);
						else if (PreferenceManager.getUserPicture().equals("") || !new File(PreferenceManager.getUserPicture()).exists())
							picViews[2].setImageResource(PreferenceManager.getProfilePic());
						else {
							bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
							bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
							picViews[2].setImageBitmap(bitmap);
						}

						pointViews[2].setText("-"
								+PreferenceManager.formatChipsText(myJsonObject.getString("point")));
						chipsViews[2].setText("-"
								+PreferenceManager.formatChipsText(myJsonObject.getString("chips")));

						// "cardsequence" is only logged, but getJSONArray throws when the key is
						// missing or is not an array. That aborts this entry and every entry after
						// it.
						JSONArray bottomCards = myJsonObject.getJSONArray("cards");
						DebugLog.logWarning(">>>> result333 >>> "+myJsonObject.getJSONArray("cardsequence"));
						for(int cardIndex=0; cardIndex<bottomCards.length(); cardIndex++) {
							bottomThrownCards.add(bottomCards.get(cardIndex));
						}

						DebugLog.logWarning(">>>> bottomThrownCardlist >>> "+bottomThrownCards);
						DebugLog.logWarning(">>>> bottomThrownCardlist size() >>> "+bottomThrownCards.size());

						// Sized after the list is filled, so each card gets exactly one view slot.
						bottomCardViews = new ImageView[bottomThrownCards.size()];

						for(int cardIndex=0; cardIndex<bottomThrownCards.size(); cardIndex++)
						{
							bottomCardViews[cardIndex] = new ImageView(this);

							// Recomputed for each card from designHeight, with a width-to-height
							// ratio of 70 to 90. For example, designHeight 1280 gives 70 by 90 px,
							// and the -40 margin below leaves 30 px of each following card
							// visible.
							int cardWidth = (gameState.designHeight*70)/1280;
							int cardHeight = (cardWidth*90)/70;

							LinearLayout.LayoutParams cardViewsLayoutParams;
							// The first card has no negative margin, so the row starts at the
							// layout's edge.
							if(cardIndex==0) {

								DebugLog.logWarning("<<<<<< bottomSpread 2222: ");
								 cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								bottomCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}
							else {
								DebugLog.logWarning("<<<<<< bottomSpread 4444: ");

								cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								// overlap each following card
								cardViewsLayoutParams.leftMargin = -((gameState.designHeight*40)/1280);

								bottomCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}

							// Linear search over the 52 names. A card string with no match gets no
							// image and is never added to the row, so it takes no space.
							for(int j=0; j<cardIdName.length; j++)
							{
								if(bottomThrownCards.get(cardIndex).toString().equals(cardIdName[j]))
								{
									bottomCardViews[cardIndex].setBackgroundResource(cardImageIds[j]);
									// Entry 1's cards go into user3CardsLayout.
									user3CardsLayout.addView(bottomCardViews[cardIndex]);
									DebugLog.logWarning("<<<<<< user1_cards " + user1CardsLayout);

								}
							}
						}

						break;

					// Same steps as entry 1, written to seat index 1 and user2CardsLayout.
					case 2:
						myJsonObject = userData.getJSONObject(i);
						nameViews[1].setText(myJsonObject.getString("un"));

						if (myJsonObject.getInt("si") != 0)
							picViews[1].setBackgroundResource(GameState.playerImages[myJsonObject.getInt("pp")]);
						else if (PreferenceManager.getUserPicture().equals("") || !new File(PreferenceManager.getUserPicture()).exists())
							picViews[1].setImageResource(PreferenceManager.getProfilePic());
						else {
							bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
							bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
							picViews[1].setImageBitmap(bitmap);
						}
						pointViews[1].setText("-"
								+PreferenceManager.formatChipsText(myJsonObject.getString("point")));
						chipsViews[1].setText("-"
								+PreferenceManager.formatChipsText(myJsonObject.getString("chips")));


						JSONArray leftCards = myJsonObject.getJSONArray("cards");
						DebugLog.logWarning(">>>> result222 >>> "+myJsonObject.getJSONArray("cardsequence"));
						for(int cardIndex=0; cardIndex<leftCards.length(); cardIndex++) {
							leftThrownCards.add(leftCards.get(cardIndex));
						}

						DebugLog.logWarning(">>>> leftThrownCardlist >>> "+leftThrownCards);
						DebugLog.logWarning(">>>> leftThrownCardlist size>>> "+leftThrownCards.size());

						leftCardViews = new ImageView[leftThrownCards.size()];

						for(int cardIndex=0; cardIndex<leftThrownCards.size(); cardIndex++)
						{
							leftCardViews[cardIndex] = new ImageView(this);

							int cardWidth = (gameState.designHeight*70)/1280;
							int cardHeight = (cardWidth*90)/70;

							LinearLayout.LayoutParams cardViewsLayoutParams;
							if(cardIndex==0) {

								DebugLog.logWarning("<<<<<< bottomSpread 2222: ");
								cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								leftCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}
							else {
								DebugLog.logWarning("<<<<<< bottomSpread 4444: ");
								cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								cardViewsLayoutParams.leftMargin = -((gameState.designHeight*40)/1280);

								leftCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}

							for(int j=0; j<cardIdName.length; j++)
							{
								if(leftThrownCards.get(cardIndex).toString().equals(cardIdName[j]))
								{
									leftCardViews[cardIndex].setBackgroundResource(cardImageIds[j]);
									user2CardsLayout.addView(leftCardViews[cardIndex]);
									DebugLog.logWarning("<<<<<< user2_cards: " + user2CardsLayout);

								}
							}
						}

						break;

					// Same steps again, written to seat index 0 and user1CardsLayout.
					case 3:
						myJsonObject = userData.getJSONObject(i);
						nameViews[0].setText(myJsonObject.getString("un"));

						if (myJsonObject.getInt("si") != 0)
							picViews[0].setBackgroundResource(GameState.playerImages[myJsonObject.getInt("pp")]);
						else if (PreferenceManager.getUserPicture().equals("") || !new File(PreferenceManager.getUserPicture()).exists())
							picViews[0].setImageResource(PreferenceManager.getProfilePic());
						else {
							bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
							bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
							picViews[0].setImageBitmap(bitmap);
						}
						pointViews[0].setText("-"
								+PreferenceManager.formatChipsText(myJsonObject.getString("point")));

						chipsViews[0].setText("-"
								+ PreferenceManager.formatChipsText(myJsonObject.getString("chips")));

						JSONArray rightCards = myJsonObject.getJSONArray("cards");
						DebugLog.logWarning(">>>> result111 >>> "+myJsonObject.getJSONArray("cardsequence"));
						for(int cardIndex=0; cardIndex<rightCards.length(); cardIndex++) {
							rightThrownCards.add(rightCards.get(cardIndex));
						}

						DebugLog.logWarning(">>>> rightThrownCardlist >>> "+rightThrownCards);
						DebugLog.logWarning(">>>> rightThrownCardlist size() >>> "+rightThrownCards.size());

						rightCardViews = new ImageView[rightThrownCards.size()];

						for(int cardIndex=0; cardIndex<rightThrownCards.size(); cardIndex++)
						{
							rightCardViews[cardIndex] = new ImageView(this);

							int cardWidth = (gameState.designHeight*70)/1280;
							int cardHeight = (cardWidth*90)/70;

							LinearLayout.LayoutParams cardViewsLayoutParams;
							if(cardIndex==0) {

								DebugLog.logWarning("<<<<<< bottomSpread 2222: ");
								 cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								rightCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}
							else {
								DebugLog.logWarning("<<<<<< bottomSpread 4444: ");
								 cardViewsLayoutParams = new LinearLayout.LayoutParams(
										cardWidth, cardHeight);
								cardViewsLayoutParams.leftMargin = -((gameState.designHeight*40)/1280);

								rightCardViews[cardIndex].setLayoutParams(cardViewsLayoutParams);
							}

							for(int j=0; j<cardIdName.length; j++)
							{
								if(rightThrownCards.get(cardIndex).toString().equals(cardIdName[j]))
								{
									rightCardViews[cardIndex].setBackgroundResource(cardImageIds[j]);
									user1CardsLayout.addView(rightCardViews[cardIndex]);
									DebugLog.logWarning("<<<<<< user1_cards: " + user1CardsLayout);

								}
							}
						}

						break;

				}
			}
		} catch (Exception e) {
			// Views filled before the failure keep their values, and later entries stay blank.
			e.printStackTrace();
		}

		//////// Winner Boot Value  //////////

		if(getIntent().getExtras().containsKey("jobj"))
		{
			// Expected shape is {"data":{"boot":{"bootvalue":...}}}. A missing key only leaves the
			// boot text unchanged.
			String jobjText = getIntent().getExtras().getString("jobj");

			try {
				JSONObject jobj = new JSONObject(jobjText);
				JSONObject data = jobj.getJSONObject("data");

				JSONObject boot = data.getJSONObject("boot");
				bootValueText.setText("Boot Amount :- "+boot.getString("bootvalue"));
			} catch(Exception e) {
				DebugLog.logVerbose("_SCORE_SCREEN : exception in fetching winner data");
				e.printStackTrace();
			}
		}

	}

	/**
	 * Sends what 3001 to PlayingScreen only when its static handler exists, then finishes with the
	 * slide-out transition. overridePendingTransition must follow finish() to apply to this exit.
	 */
	public final void finishWithResult() {

		if (PlayingScreen.handler != null) {
			Message msg = new Message();
			msg.what = 3001;
			PlayingScreen.handler.sendMessage(msg);

		}
		finish();
		overridePendingTransition(R.anim.none,
				R.anim.to_lefttoright);



	}



	/**
	 * Seat view arrays, filled in onCreate before populateData reads them.
	 */
	public ImageView[] picViews;
	public TextView[] nameViews, pointViews, chipsViews;
	/**
	 * Parsed "usernew" array. It stays null if parsing fails.
	 */
	public JSONArray userData;



	/**
	 * Deliberately empty, with no call to super, so the back key does nothing on this screen.
	 */
	@Override
	public  void onBackPressed() {

	}

	public AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0.5f);


	@Override
	public void onClick(View v) {
		// prevent quick clicks
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		// The stamp is updated only for accepted clicks. For example, with clicks at 0, 600 and
		// 1100 ms, the one at 600 is dropped and the one at 1100 is accepted.
		lastClickTime = SystemClock.elapsedRealtime();
		v.startAnimation(fadeAnimation);

		switch (v.getId()) {
		case R.id.button_start_new:
			 v.startAnimation(fadeAnimation);
			soundManager.playButtonClick();
			long chips = PreferenceManager.getChips();
			// The table's boot value is taken from gameState.multiplier and compared with the
			// player's stored chips.
			long bootvalue = gameState.multiplier;
			DebugLog.logVerbose(">>>>>  user chips = " + chips
					+ " table bootvalue = " + bootvalue);

			// A multiplier of 2 skips the stake tables and the ad and uses a fixed threshold of
			// 1300 chips. So 1299 chips takes the not-enough path and 1300 starts the next round.
			if (bootvalue == 2) {
				DebugLog.logVerbose(">>>>>  BootValu 2 >>> ");
				if (chips >= 1300) {
					DebugLog.logVerbose(">>>>>  enough chips");
					finishWithResult();
					return;
				} else {
					DebugLog.logVerbose(">>>>>  not enough chips");
					Message msg;
					if (DashBoard.dashboardHandler != null) {
						msg = new Message();
						msg.what = 3051;
					}
					// Too few chips is reported as what 2020 with arg1 1001. The leave button
					// sends 2020 with arg1 left at 0.
					if (PlayingScreen.handler != null) {
						msg = new Message();
						msg.what = 2020;
						msg.arg1 = 1001;
						PlayingScreen.handler.sendMessage(msg);
					}
					finish();
					overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
					// Leaves the switch, so the stake table loop below does not run for multiplier
					// 2.
					break;
				}
			}
			// only the last matching stake of each row is checked
			for (int i = 0; i < gameState.lowStakes.length; i++) {
				// A row matches when lowStakes[i][j] equals the boot value. The chips needed are
				// five times highStakes[i][j]; for example, a high stake of 1000 needs at least
				// 5000 chips. If no row holds the boot value, nothing happens and the screen stays
				// open.
				for (int j = gameState.lowStakes[i].length - 1; j >= 0; j--) {
					if (gameState.lowStakes[i][j] == bootvalue) {
						if (gameState.highStakes[i][j] * 5 <= chips) {
							if (PreferenceManager.isRemoveAdPurchased() == false && PreferenceManager.getRestoreBtnClicked() == false ) {
								// The ad is shown only when ads are not removed or restored and an
								// ad is loaded. In that branch this screen closes without
								// finishWithResult: the ad's close starts the next round.
								if (DashBoard.bridge != null && DashBoard.bridge.isLoaded()) {
									// "playing" is passed to the bridge as the placement for this
									// ad.
									DashBoard.bridge.showAd("playing");
									DebugLog.logWarning(">>>>> show ad .... 3 Winner");
									finish();
									overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
								} else {
									finishWithResult();
								}

							} else {
								finishWithResult();
							}
						} else {
							// Same not-enough report as the multiplier-2 branch: what 2020 with
							// arg1 1001, then finish.
							Message msg;
							if (DashBoard.dashboardHandler != null) {
								msg = new Message();
								msg.what = 3051;
							}
							DebugLog.logVerbose(">>>>>  not enough chips");
							if (PlayingScreen.handler != null) {
								msg = new Message();
								msg.what = 2020;
								msg.arg1 = 1001;
								PlayingScreen.handler.sendMessage(msg);
							}

							finish();
							overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
						}
						// Leaves only the inner loop, so the outer loop goes on to the next row.
						break;
					}
				}
			}

			break;

		case R.id.button_leave:
			v.startAnimation(fadeAnimation);
			soundManager.playButtonClick();

			Message msg;
			if (PlayingScreen.handler != null) {
				msg = new Message();
				// arg1 stays 0 here, which tells this message apart from the not-enough-chips
				// report.
				msg.what = 2020;
				PlayingScreen.handler.sendMessage(msg);
			}

			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);

			break;
		}

	}



	/**
	 * Only logs two clock reads taken back to back; no resources are released here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			long currTime = SystemClock.elapsedRealtime();
			DebugLog.logVerbose("_RELEASING_MEMORY : start " + currTime);
			DebugLog.logVerbose("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime() - currTime));
		} catch (Exception e) {
			DebugLog.logVerbose("_RELEASING_MEMORY : start exception occured");
			e.printStackTrace();
		}

	}

}
