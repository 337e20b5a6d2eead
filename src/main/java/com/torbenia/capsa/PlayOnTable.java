/*
 * Shows a grid of stake tables, lets the player pick one and opens the game screen with a boot
 * value chosen from their chip balance. onCreate builds one row per entry of gameState.stakeLabels
 * and binds them through BootValueAdapter. Tapping a row or its select button calls selectTable,
 * which finds the highest level the player can afford, stores it in gameState and preferences,
 * starts PlayingScreen and finishes this activity. If no level qualifies, showAlert opens a dialog
 * whose button leads to Store. onDestroy dismisses any open dialog and strips image and background
 * resources from the view tree through releaseViews.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.BaseActivity;
import app.callbacks.ChipAddAnimator;
import app.callbacks.TableMessageHandler;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PlayOnTable extends BaseActivity implements View.OnClickListener {
        // Controls
        public TextView title; // Top Title
        public ImageView closeButton;

        public GridView tableList;

        // Adapter that lists the boot values
        public BootValueAdapter adapter;
        // Boot value rows shown in the grid
        public ArrayList<HashMap<String, String>> bootValues = new ArrayList<HashMap<String, String>>();
        /**
         * Holds only the most recent dialog from showAlert; each call replaces it, and onDestroy
         * dismisses whichever one is still showing.
         */
        public Dialog dialog;
        /**
         * Row taps reach selectTable only while this is 1; nothing in this class changes it.
         */
        public int selectionMode = 1;

        public SoundManager soundManager;
        public GameState gameState = GameState.getInstance();
        /**
         * Time of the last accepted close-button click, from SystemClock.elapsedRealtime, used by
         * onClick to drop taps that arrive within one second.
         */
        public long lastClickTime = 0;
        /**
         * Shared press feedback that fades a view to half opacity; one instance is started on
         * whichever view was tapped.
         */
        public AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.5f);

        /**
         * Binds each boot value row to a cell of the table grid and routes taps on the cell or its
         * select button to selectTable with that cell's position.
         */
        public class BootValueAdapter extends BaseAdapter {
          public class ViewHolder {
            public TextView title, value; // Controls
            public Button selectButton;
            public ConstraintLayout background;

          }

          public ArrayList<HashMap<String, String>> items;

          public BootValueAdapter(ArrayList<HashMap<String, String>> items) {
            this.items = items;

          }

          @Override
          public int getCount() {
            // One cell per row; with an empty list the grid shows nothing.
            return items.size();
          }

          @Override
          public Object getItem(int position) {
            // Returns the position rather than the row map, so callers get an Integer index and
            // must look the row up in items themselves.
            return position;
          }

          @Override
          public long getItemId(int position) {
            return position;
          }

          @Override
          @SuppressLint("SetTextI18n")
          public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // A new cell is inflated and sized only when the grid has no recycled view. Recycled
            // cells keep their holder in the tag and their layout params and fonts from when they
            // were inflated.
            if (convertView == null) {
              convertView = getLayoutInflater().inflate(R.layout.playontablelist,
                  parent, false);
              holder = new ViewHolder();

              holder.title = convertView.findViewById(R.id.txtInitialBootValue);
              holder.value = convertView.findViewById(R.id.initialBootValue);
              holder.selectButton = convertView.findViewById(R.id.select);
              holder.background = convertView.findViewById(R.id.const_back);

              int fBootValueWidth, fBootValueHeight, fButtonWidth, fButtonHeight;
              // Sizes are scaled from a 720 by 1280 design with integer math, multiplying before
              // dividing to keep precision. For example, a designWidth of 1080 gives a height of
              // 240 * 1080 / 720 = 360 pixels.
              fBootValueHeight = 240 * gameState.designWidth / 720;
              fBootValueWidth = 230 * gameState.designHeight / 1280;
              ConstraintLayout.LayoutParams backLL = (ConstraintLayout.LayoutParams) holder.background.getLayoutParams();
              backLL.width = fBootValueWidth;
              backLL.height = fBootValueHeight;
              ConstraintLayout.LayoutParams selectLL = (ConstraintLayout.LayoutParams) holder.selectButton.getLayoutParams();
              fButtonWidth = 200 * gameState.designHeight / 1280;
              fButtonHeight = 63 * gameState.designWidth / 720;
              selectLL.width = fButtonWidth;
              selectLL.height = fButtonHeight;
              selectLL.topMargin = 200 * gameState.designWidth / 720;
              // Text sizes are set in raw pixels, so they follow the design scaling instead of the
              // user's font scale.
              holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(31));
              holder.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(50));
              holder.selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30));
              // FontHolder.typeface is loaded in onCreate before the adapter is attached, so it is
              // set by the time any cell is inflated.
              holder.title.setTypeface(FontHolder.typeface);
              holder.value.setTypeface(FontHolder.typeface);
              holder.selectButton.setTypeface(FontHolder.typeface);
              convertView.setTag(holder);
            } else {
              holder = (ViewHolder) convertView.getTag();
            }

            // The empty-string prefix turns a missing "boot_value" entry into the text "null"
            // instead of throwing.
            holder.value.setText("" + items.get(position).get("boot_value"));

            // Listeners are attached on every bind, not only on inflation, because a recycled cell
            // must point at its new position.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                v.startAnimation(clickAnimation);
                soundManager.playButtonClick();
                gameState.prepare();
                // Both listeners play the click sound and call gameState.prepare before checking
                // selectionMode, so the feedback happens even when selection is off.
                if (selectionMode == 1) {
                  selectTable(position);
                }
              }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                v.startAnimation(clickAnimation);
                gameState.prepare();
                soundManager.playButtonClick();
                if (selectionMode == 1) {
                  selectTable(position);
                }
              }
            });
            // The wave animation is loaded and started on every bind, so cells also animate again
            // when they are recycled during scrolling.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.wave);
            animation.setStartOffset(50);
            convertView.startAnimation(animation);
            return convertView;
          }

        }

        /**
         * Calls within one second of the last accepted call are ignored, which keeps a fast double
         * tap from opening two game screens. The first call compares against a lastBootTime of 0,
         * so it always passes.
         */
        public final void selectTable(int position) {
          if (SystemClock.elapsedRealtime() - lastBootTime < 1000) {
            return;
          }
          lastBootTime = SystemClock.elapsedRealtime();
          long initBootValue = 0;
          long chips = PreferenceManager.getChips();

          // Pick the highest level the player can afford (five times its chip requirement)
          int i;
          // Scans levels from the last index down and stops at the first one whose highStakes
          // entry times five fits the balance. For example, with highStakes[position] = {100, 500,
          // 1000} and 3000 chips, index 2 needs 5000 and fails, index 1 needs 2500 and passes, so
          // lowStakes[position][1] becomes the boot value. The multiplication is done in long to
          // avoid int overflow.
          for (i = gameState.highStakes[position].length - 1; i >= 0; i--) {
            if (chips >= gameState.highStakes[position][i] * 5L) {
              initBootValue = gameState.lowStakes[position][i];
              break;
            }
          }
          if (i < 0 && position == 0 && chips >= gameState.highStakes[position][0] * 5L) {
            initBootValue = gameState.lowStakes[position][0];
          }

          // A boot value of zero or less, whether because no level passed or because the chosen
          // lowStakes entry is not positive, leads to the out-of-chips alert instead of starting a
          // game.
          if (initBootValue > 0) {
            // The chosen numeric boot value travels to PlayingScreen as a string in the "Detail"
            // extra, while tableName below gets the grid's label text.
            HashMap<String, String> detail = new HashMap<String, String>();
            detail.put("boot_value",
                String.valueOf(initBootValue));
            // SETTING THE BOOT VALUE IN MY_DATA
            gameState.multiplier = initBootValue;
            // position is the grid position, so bootValues, highStakes and lowStakes must all be
            // indexed in the same order.
            gameState.tableName = bootValues.get(position).get("boot_value");
            // Persists the multiplier under the "Value" key with apply, which writes
            // asynchronously.
            PreferenceManager.preferences.edit().putLong("Value", gameState.multiplier).apply();
            DebugLog.logWarning(">>> Boot Amount >> " + PreferenceManager.getBootValue());

            DebugLog.logVerbose(">>>>>>  myData.bootValue = " + gameState.multiplier);
            // Switch to Playing Screen to Update the Boot
            Intent intent = new Intent(getApplicationContext(), PlayingScreen.class);
            intent.putExtra("Detail", detail);
            startActivity(intent);
            overridePendingTransition(R.anim.none,
                R.anim.to_lefttoright);
            // Finishing here removes the table screen, so backing out of PlayingScreen does not
            // return to it.
            finish(); // Destroy the Table Screen
          } else {
            showAlert(true,
                "You don't have enough chips! Buy Now..!",
                "Out Of Chips");
          }

        }

    @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        setContentView(R.layout.playontable);

                // A failure in prepare is only logged, so the screen still opens.
                try {
                        gameState.prepare();
                } catch (Exception e1) {
                        e1.printStackTrace();
                }

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// keep
        // the screen
        // on
        // Creating Font
        AssetManager assets;
        assets = this.getApplicationContext().getApplicationContext()
                        .getAssets();
                // The typeface is kept in a static holder and created only once per process, then
                // reused by every screen that reads FontHolder.typeface.
                if (FontHolder.typeface == null) {
                        FontHolder.typeface = Typeface.createFromAsset(assets,
                                        "fonts/PoetsenOne-Regular.ttf");
                }

        // soundManager must be set before any click listener runs, because the adapter, close
        // button and dialogs all call it without a null check.
        soundManager = SoundManager.getInstance(getApplicationContext());

                // Initialising the Controls
                title = findViewById(R.id.title); // Top Title
                closeButton = findViewById(R.id.close);
                tableList = findViewById(R.id.table_list);
                closeButton.setOnClickListener(this);
                // /// Setting Custom Font
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        gameState.heightFromDesign(45));
                title.setTypeface(FontHolder.typeface);

                // ///// Scaling the button //
                ConstraintLayout.LayoutParams closeLl = (ConstraintLayout.LayoutParams) findViewById(
                                R.id.close).getLayoutParams();
                // Both the close button's width and its height scale with designHeight, so it
                // stays almost square. The margins use the GameState scale helpers instead.
                closeLl.width = 84 * gameState.designHeight / 1280;
                closeLl.height = 83 * gameState.designHeight / 1280;
                closeLl.topMargin = GameState.scaleWidth(15);
                closeLl.rightMargin = GameState.scaleHeight(15);

                ConstraintLayout.LayoutParams tableListLl = (ConstraintLayout.LayoutParams) findViewById(
                                R.id.table_list).getLayoutParams();
                tableListLl.leftMargin = 40 * gameState.designHeight / 1280;
                tableListLl.rightMargin = 40 * gameState.designHeight / 1280;
                tableListLl.topMargin = 10 * gameState.designWidth / 720;

                tableList.setHorizontalSpacing(20 * gameState.designHeight / 1280);
                tableList.setVerticalSpacing(30 * gameState.designHeight / 1280);

                new Handler(new TableMessageHandler(this));
        DebugLog.logVerbose("_CHIP_ADDED_ANIM Method called");
        // runOnUiThread runs the animator right away when called from the main thread, as onCreate
        // is, rather than posting it for later.
        this.runOnUiThread(new ChipAddAnimator(this)); // ///Starting the Chip
        // Add Animator
                bootValues.clear();
        // Row i takes stakeLabels[i]. selectTable indexes highStakes and lowStakes with the same
        // grid position, so these arrays must line up with stakeLabels.
        for (int i = 0; i < gameState.stakeLabels.length; i++) {
          HashMap<String, String> row = new HashMap<String, String>();
          row.put("boot_value", gameState.stakeLabels[i]);
                        bootValues.add(row);
                }
                adapter = new BootValueAdapter(bootValues);
                tableList.setAdapter(adapter);

                // Clears the shared game state's change flag once the table list is built.
                gameState.hasChanged = (false);
        }

        @Override
        public void onBackPressed() {
                // Finishes without calling super, then sets the exit transition that slides the
                // screen out to the right.
                finish();
                overridePendingTransition(R.anim.none,
                                R.anim.to_lefttoright);
        }

    @Override
        public void onPause() {
                super.onPause();
        }

        @Override
        public void onClick(View v) {
          // Any view routed here updates lastClickTime, but only the close button does anything.
          if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
          }
                lastClickTime = SystemClock.elapsedRealtime();
            if (v == closeButton) {
                    soundManager.playButtonClick();
                    v.startAnimation(clickAnimation);
                        finish();
                        overridePendingTransition(R.anim.none,
                                        R.anim.to_lefttoright);
            }
        }

        @Override
        public void onResume() {
                super.onResume();
        }

        @SuppressLint({"SetTextI18n", "RtlHardcoded"})
        public final void showAlert(final boolean isSupport, String message, String title) {
          // Each call builds a fresh dialog from R.layout.alert. Because setCancelable(false)
          // blocks the back button and outside taps, the OK button or the close image must dismiss
          // it.
          dialog = new Dialog(this,R.style.Theme_Transparent);
          // Specifying Window Features
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.alert);
          dialog.setCancelable(false);
            // requireNonNull throws at once if the dialog has no window, instead of failing later
            // at the sizing calls.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                TextView txtTitle, txtMessage; // Controls
                final ImageView imgClose;
                Button btnOK, btnBuyChips;

                txtTitle = dialog.findViewById(R.id.txt_title);
                txtMessage = dialog.findViewById(R.id.txt_message);
                imgClose = dialog.findViewById(R.id.img_close);
                btnOK = dialog.findViewById(R.id.button1);
                btnBuyChips = dialog.findViewById(R.id.button2);



                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                gameState.heightFromDesign(40));
                txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                gameState.heightFromDesign(28));
                btnOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30));
                btnBuyChips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                gameState.heightFromDesign(30));

                txtTitle.setTypeface(FontHolder.typeface);
                txtMessage.setTypeface(FontHolder.typeface);
                btnOK.setTypeface(FontHolder.typeface);
                btnBuyChips.setTypeface(FontHolder.typeface);
                // The empty-string prefix makes a null title or message display as "null" instead
                // of throwing.
                txtTitle.setText("" + title);
                txtMessage.setText("" + message);
                btnOK.setText("Ok");
                btnBuyChips.setText("Buy Chips");

                int fDialogWidth, fDialogHeight, fButtonWidth, fButtonHeight;
                // The dialog box is 900 by 500 design pixels, scaled in the same way as the grid
                // cells.
                fDialogWidth = 900 * gameState.designHeight / 1280;
                fDialogHeight = 500 * gameState.designWidth / 720;
                ConstraintLayout.LayoutParams mainLL = (ConstraintLayout.LayoutParams) dialog
                                .findViewById(R.id.const_back).getLayoutParams();
                mainLL.width = fDialogWidth;
                mainLL.height = fDialogHeight;

                fButtonWidth = GameState.scaleHeight(200);
                fButtonHeight = GameState.scaleHeight(77);

                // // Adjusting the top margin

                ConstraintLayout.LayoutParams msgLL = (ConstraintLayout.LayoutParams) txtTitle
                                .getLayoutParams();
                msgLL.topMargin = GameState.scaleWidth(10);

                ConstraintLayout.LayoutParams txtLL = (ConstraintLayout.LayoutParams) txtMessage
                                .getLayoutParams();
                txtLL.leftMargin = GameState.scaleHeight(20);
                txtLL.rightMargin = GameState.scaleHeight(20);
                int fButtonsMarginTop = GameState.scaleWidth(60);

                ConstraintLayout.LayoutParams buttonsLL = (ConstraintLayout.LayoutParams) dialog
                                .findViewById(R.id.const_buttons).getLayoutParams();
                buttonsLL.topMargin = fButtonsMarginTop;
                ConstraintLayout.LayoutParams buyBtnLL = (ConstraintLayout.LayoutParams) btnBuyChips
                                .getLayoutParams();
                buyBtnLL.width = fButtonWidth;
                buyBtnLL.height = fButtonHeight;
                buyBtnLL.leftMargin = GameState.scaleHeight(30);

                ConstraintLayout.LayoutParams okBtnLL = (ConstraintLayout.LayoutParams) btnOK
                                .getLayoutParams();
                okBtnLL.width = fButtonWidth;
                okBtnLL.height = fButtonHeight;

                int fImageClose_WH = GameState.scaleHeight(80);
                // fButtonHeight is reused here for the close image's height of 89 scaled pixels;
                // the buttons above already took the 77-pixel value.
                fButtonHeight = GameState.scaleHeight(89);
                ConstraintLayout.LayoutParams imgCloseLl = (ConstraintLayout.LayoutParams) imgClose
                                .getLayoutParams();
                imgCloseLl.width = fImageClose_WH;
                imgCloseLl.height = fButtonHeight;
                imgCloseLl.topMargin = GameState.scaleWidth(30);


                // When isSupport is true, the OK button is relabelled to open the store and the
                // close image is shown as the way to dismiss. Otherwise both keep the setup above.
                if (isSupport) {
                        btnOK.setText("Buy Chips");
                        imgClose.setVisibility(View.VISIBLE);
                }
                // The separate buy button is always hidden, so the OK button is the only visible
                // action button.
                btnBuyChips.setVisibility(View.GONE);
                btnBuyChips.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                soundManager.playButtonClick();
                if (isNetworkAvailable()) {
                                showAlert(false,
                                                "Video Loading Process is Running....",
                                                "Please Wait");
                                } else {
                                        showAlert(false,
                                                        "No Network is Available. Please Check Your Network Connections..",
                                                        "No Internet Available");
                                }
                        }
                });

                btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // The dialog is dismissed before the store opens. When isSupport
                                // is false, this button only closes the dialog.
                                dialog.dismiss();
                    soundManager.playButtonClick();
                                if (isSupport) {
                                        Intent intent = new Intent(getApplicationContext(),Store.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                                }
                        }
                });
                imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                soundManager.playButtonClick();
                dialog.dismiss();
                        }
                });

                boolean bNotClosed = false;
                // Showing a dialog on an activity that is finishing can throw a bad window token
                // error, so the dialog is shown only while the activity is still active.
                if (this.isFinishing() == false) {
                        bNotClosed = true;
                }

                // The window stays non-focusable while it is shown so that showing it does not
                // disturb the activity's system UI state. The activity's system UI visibility
                // flags are then copied onto the dialog, and only after that is focus allowed so
                // the buttons can take input.
                if (bNotClosed) {
                        // Keep the dialog non-focusable while showing so the activity's
                        // system UI visibility can be copied onto it
                        dialog.getWindow().setFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                      dialog.show(); // Show the Dialog
                      int flags = getWindow().getDecorView().getSystemUiVisibility();
                      dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
                      // Clear the not focusable flag from the window
                      dialog.getWindow()
                          .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
        }

        /**
         * Returns true as soon as any network reported by the connectivity service is CONNECTED.
         * It returns false when the service or its list is null, or when none is connected.
         */
        public boolean isNetworkAvailable() {
          ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
              Context.CONNECTIVITY_SERVICE);
          if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo[] = connectivityManager
                .getAllNetworkInfo();
            if (activeNetworkInfo != null) {
              for (NetworkInfo anActiveNetworkInfo : activeNetworkInfo) {
                if (anActiveNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                  return true;
                }
              }
            }
          }
          return false;
        }

        /**
         * releaseTime is set by onDestroy just before releaseViews runs; lastBootTime holds the
         * last accepted selectTable call.
         */
        public long releaseTime, lastBootTime;

        /**
         * Walks the tree depth-first from the last child to the first, clearing image sources and
         * backgrounds on leaf views so their drawables can be freed. Nested groups are handled by
         * recursion, and their own backgrounds are not cleared.
         */
        public void releaseViews(ViewGroup container) {
          // Works only within eight seconds of releaseTime. Each recursive call checks again, so a
          // long walk stops partway once that window passes.
          if (SystemClock.elapsedRealtime() - releaseTime > 8000) {
            DebugLog.logVerbose("_RELEASING_MEMORY : returning");
            return;
          }
          if (container == null) {
            return;
          }
          for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View v = container.getChildAt(i);
            if (v instanceof ViewGroup) {
              releaseViews((ViewGroup) v);
            } else {
              if (v != null) {
                try {
                  // The inner try makes sure a failure on the image still lets the background be
                  // cleared.
                  try {
                    if (v instanceof ImageView) {
                      ((ImageView) v).setImageResource(0);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  v.setBackgroundResource(0);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                try {
                  // Only a dialog that is still showing is dismissed, through the preference
                  // helper, and any exception is logged so the release below still runs.
                  if (dialog != null && dialog.isShowing()) {
                    PreferenceManager.dismissDialogSafely(dialog);
                  }
                } catch (Exception e) {
                        e.printStackTrace();
                }

                // // - Freeing Resources -- //////
                try {
                  // Stamping releaseTime first opens the eight-second window that releaseViews
                  // checks. The log reports how long the walk over the main frame took.
                  releaseTime = SystemClock.elapsedRealtime();
                  DebugLog.logVerbose("_RELEASING_MEMORY : start " + releaseTime);
                  releaseViews(((ViewGroup) findViewById(R.id.main_frame)));
                  DebugLog.logVerbose("_RELEASING_MEMORY : time taken "
                      + (SystemClock.elapsedRealtime() - releaseTime));
                } catch (Exception e) {
                  DebugLog.logVerbose("_RELEASING_MEMORY : start exception occured");
                  e.printStackTrace();
                }

        }
    }
