/*
 * Runs a six-page how-to-play guide in a ViewPager, with a circle indicator, previous and next
 * arrows and a close button, sizing each view from GameState's design dimensions and one shared
 * font. onCreate looks up the views, scales them and wires the listeners. HelpPagerAdapter
 * inflates and styles one layout per page, and the page-change listener keeps the arrows in step
 * with the current page. The last page carries a play button, hidden when the launching intent set
 * the boolean extra DATA, that calls openNextScreen to launch PlayingScreen or message
 * DashBoard.handler. onDestroy stamps releaseTimestamp and then walks the main frame with
 * releaseViewMemory, which only works within eight seconds of that stamp.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.BaseActivity;
import app.callbacks.HowToPlayClickListener;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.utils.PreferenceManager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Its fields are public and shared with the inner adapter and the anonymous listeners, so onCreate
 * must run first: each of them reads views that onCreate looks up.
 */
public class HowToPlay extends BaseActivity {

    /**
     * Filled by HelpPagerAdapter; moved by the arrow click handlers and reset to page 0 by
     * onResume.
     */
    public ViewPager pager;
    public CirclePageIndicator pageIndicator;
    /**
     * Both arrows are shown or hidden by onPageSelected, and instantiateItem also sets them when
     * it builds page 0.
     */
    public ImageView prevButton;
    public ImageView nextButton;
    /**
     * Singleton taken when the instance is built; it supplies the design sizes and scaling helpers
     * used throughout and receives the multiplier set in openNextScreen.
     */
    public GameState gameState = GameState.getInstance();
    public SoundManager soundManager;
    /**
     * Read only when the last page is built: true hides the play button.
     */
    public boolean fromGameFlag = false;
    /**
     * Elapsed-realtime stamp written by onDestroy. releaseViewMemory stops once more than 8000 ms
     * have passed since it, so while it is still 0 a call does nothing on a device that has been
     * up longer than eight seconds.
     */
    public long releaseTimestamp = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.howtohelp);
        soundManager = SoundManager.getInstance(getApplicationContext());
        Intent intent = this.getIntent();
        // A missing extra gives false, so the play button shows unless the caller passed DATA as
        // true.
        fromGameFlag = intent.getBooleanExtra("DATA", false);

        pager = (ViewPager) this.findViewById(R.id.pager);

        prevButton = (ImageView) this.findViewById(R.id.imgPrvious);
        nextButton = (ImageView) this.findViewById(R.id.imgNext);

        AssetManager assetManager = this.getApplicationContext().getApplicationContext().getAssets();

        // FontHolder.typeface is static, so the font asset is loaded once and reused by later
        // instances and by every page the adapter styles.
        if (FontHolder.typeface == null)
            FontHolder.typeface = Typeface.createFromAsset(assetManager, "fonts/PoetsenOne-Regular.ttf");

        ImageView title = (ImageView) findViewById(R.id.title);
        ImageView close = (ImageView) findViewById(R.id.close);
        ImageView line = (ImageView) findViewById(R.id.line);

        // Fades from full to half opacity; it is handed to the close button's listener together
        // with this activity.
        AlphaAnimation animation = new AlphaAnimation(1, 0.5f);

        close.setOnClickListener(new HowToPlayClickListener(HowToPlay.this, animation));
        // Sizes and margins of the close button, title and divider are delegated to
        // gameState.applyLayout with design-space numbers.
        gameState.applyLayout(close, 84, 83, 0, 14, 18, 0);
        gameState.applyLayout(title, 50, 500, 0, 20, 0, 0);
        gameState.applyLayout(line, 30, 850, 0, 14, 0, 0);

        // Both arrows are squares of 91 design units scaled by height, each with 20 units of
        // margin on the side that faces the pager.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.imgPrvious).getLayoutParams();
        params.width = gameState.scaleDesignHeight(91);
        params.height = gameState.scaleDesignHeight(91);
        params.rightMargin = gameState.scaleDesignHeight(20);

        params = (RelativeLayout.LayoutParams) findViewById(R.id.imgNext).getLayoutParams();
        params.width = gameState.scaleDesignHeight(91);
        params.height = gameState.scaleDesignHeight(91);
        params.leftMargin = gameState.scaleDesignHeight(20);

        // These pager margins are raw pixel values and are not passed through the scaling used for
        // the arrows above.
        params = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        params.width = FrameLayout.LayoutParams.FILL_PARENT;
        params.topMargin = 6;
        params.leftMargin = 96;
        params.rightMargin = 96;

        // The adapter must be set before the indicator is bound, because
        // CirclePageIndicator.setViewPager rejects a pager that has no adapter.
        pager.setAdapter(new HelpPagerAdapter());


        pageIndicator = (CirclePageIndicator) findViewById(R.id.titles);
        pageIndicator.setViewPager(pager);
        pageIndicator.setCurrentItem(0);
        // Density converts dp to pixels for the indicator padding.
        final float density = getResources().getDisplayMetrics().density;
        // Two density-independent pixels, for example 5 px at a density of 2.75.
        int padding = (int) (density * 2);
        pageIndicator.setPadding(padding, padding, padding, padding);

        // The pager holds one listener set this way, so this one replaces the listener the
        // indicator registered in setViewPager. That is why onPageSelected forwards the position
        // to the indicator itself; with onPageScrolled left empty, the indicator gets no drag
        // updates.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                pageIndicator.setCurrentItem(position);
                DebugLog.logWarning(">>> Pager Position >>> " + position);
                // Arrow rules for the six pages: page 0 hides previous, page 5 hides next, and
                // pages 1 to 4 show both. Any other position falls to the default and is treated
                // like page 0.
                switch (position) {
                    case 0:
                        DebugLog.logWarning(">>> Pager Position 0 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.GONE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        DebugLog.logWarning(">>> Pager Position 1 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.VISIBLE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        DebugLog.logWarning(">>> Pager Position 2 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.VISIBLE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        DebugLog.logWarning(">>> Pager Position 3 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.VISIBLE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        DebugLog.logWarning(">>> Pager Position 4 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.VISIBLE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        DebugLog.logWarning(">>> Pager Position 5 >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.VISIBLE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.GONE);
                        break;
                    default:
                        DebugLog.logWarning(">>> Pager Position default >>> " + position);
                        if (prevButton != null)
                            prevButton.setVisibility(View.GONE);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Scroll progress and scroll-state changes are ignored; only the settled page matters
            // here.
            @Override
            public void onPageScrolled(int pos, float posOffset,
                          int posOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The click sound plays before the page moves; the same order holds for the next
                // arrow.
                soundManager.playButtonClick();
                // Smooth-scrolls one page back. ViewPager clamps the index to 0 to 5, so a tap at
                // page 0 leaves the page unchanged, and the arrow is hidden there anyway.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                soundManager.playButtonClick();
                // One page forward, clamped at the last page, where onPageSelected hides this
                // arrow.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });

    }

    /**
     * Reached only from the "play now" button on the last help page. With at least 1300 chips it
     * sets gameState.multiplier to 2 and opens PlayingScreen. Otherwise it sends message 3051
     * to DashBoard.handler, if that handler exists.
     */
    public final void openNextScreen() {
        // This truncated copy is used only in the log lines; the threshold check below reads the
        // chip count again at full width.
        int chips = (int) PreferenceManager.getChips();
        long tempBootValue = 0;
        // Example: 1299 chips leaves tempBootValue at 0 and falls to the handler branch, while
        // 1300 sets it to 2 and launches the game.
        if (PreferenceManager.getChips() >= 1300) {
            tempBootValue = 2;
        }
        DebugLog.logVerbose(">>>>>>  a = " + chips + " tempBootValue " + tempBootValue);

        if (tempBootValue > 0) {
            gameState.multiplier = tempBootValue;
            DebugLog.logVerbose(">>>>>>  a = " + chips + " myData.bootValue = " + gameState.multiplier);

            Intent intent = new Intent(this.getApplicationContext(), PlayingScreen.class);
            startActivity(intent);
        } else if (DashBoard.handler == null) {
            return;
        } else {
            // A fresh Message is built for each send; only its what field is set.
            Message msg = new Message();
            msg.what = 3051;
            DashBoard.handler.sendMessage(msg);
        }
        // Reached after either the launch or the message branch. The transition call follows
        // finish so the right-to-left animation is used for leaving this screen.
        finish();
        this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }

    /**
     * Clears drawables across a view tree, depth first, so their bitmaps can be freed after the
     * screen is destroyed.
     */
    public void releaseViewMemory(ViewGroup mainFrame) {
        long currentTimeStamp = SystemClock.elapsedRealtime();
        long timeAdded = 8*1000; //1 sec to 1000 millisecond.
        // Example: stamp 100000 and now 105000 gives 5000, which is not over 8000, so the walk
        // continues; at 109000 it is 9000 and the call returns. Each recursive call repeats this
        // check, so a walk still running after eight seconds stops at the next nested group.
        long resultTimeStamp = (currentTimeStamp - releaseTimestamp);
        if (resultTimeStamp > timeAdded) {
            DebugLog.logVerbose("_RELEASING_MEMORY : returning");
            return;
        }

        if (mainFrame == null)
            return;

        // Children are visited from last to first. Nested groups are walked recursively, while
        // leaf views lose their image and background.
        for (int i = mainFrame.getChildCount() - 1; i >= 0; i--) {
            View child = mainFrame.getChildAt(i);
            if (child instanceof ViewGroup) {
                releaseViewMemory((ViewGroup) child);
            } else {
                if (child != null) {
                    // The outer try covers the background reset. The inner one lets the background
                    // still be cleared when clearing an ImageView's image throws.
                    try {
                        if (child instanceof ImageView) {
                            try {
                                ((ImageView) child).setImageResource(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        child.setBackgroundResource(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Fixed six-page adapter: each page is inflated fresh from its own layout, styled in place and
     * used as its own key object.
     */
    public class HelpPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Must match the switch cases 0 to 5 below and the last-page case in onPageSelected.
            return 6;
        }

        /**
         * Several ids are looked up twice, once as a TextView and again for its layout params.
         */
        @SuppressLint("CutPasteId")
        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            int resource;
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Picks the layout for the page. Building page 0 also hides the previous arrow and
            // shows the next one, so the first page shown gets the same arrow state that
            // onPageSelected gives position 0.
            switch (pos) {

                case 0:
                    resource = R.layout.helpone;
                    if (prevButton != null)
                        prevButton.setVisibility(View.GONE);
                    if (nextButton != null)
                        nextButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    resource = R.layout.helptwo;
                    break;
                case 2:
                    resource = R.layout.helpthree;
                    break;
                case 3:
                    resource = R.layout.helpfour;
                    break;
                case 4:
                    resource = R.layout.helpfive;
                    break;
                case 5:
                    resource = R.layout.helpsix;
                    break;
                // Unexpected positions fall back to the first page's layout, and so also to its
                // styling below.
                default:
                    resource = R.layout.helpone;
                    break;
            }

            // Inflated without a parent; the view is attached to the container at index 0 just
            // before it is returned.
            View layout = inflater.inflate(resource, null);
            // Each block below styles one layout, chosen by resource id rather than by position.
            if (resource == R.layout.helpone) {


                TextView playerText = ((TextView) layout.findViewById(R.id.text_palyer));
                TextView firstText = ((TextView) layout.findViewById(R.id.text_first));
                TextView rankText = ((TextView) layout.findViewById(R.id.text_rank));
                TextView suitsText = ((TextView) layout.findViewById(R.id.text_suits));

                // widthFromDesign gives pixel sizes, and COMPLEX_UNIT_PX applies them as raw
                // pixels, so neither density nor the user's font scale changes them again.
                playerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(40));
                playerText.setTypeface(FontHolder.typeface);
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(40));
                rankText.setTypeface(FontHolder.typeface);
                suitsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(40));
                suitsText.setTypeface(FontHolder.typeface);
                firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                firstText.setTypeface(FontHolder.typeface);


                // Margins are 18/720 of designWidth, multiplied before dividing: with designWidth
                // 1080 that is 1080 * 18 / 720 = 27 px.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_first).getLayoutParams();
                params.topMargin = gameState.designWidth * 18 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_rank).getLayoutParams();
                params.topMargin = gameState.designWidth * 18 / 720;
                // text_suits and image_suits sit in a FrameLayout, so their params must be cast to
                // that type; a cast that does not match the parent throws ClassCastException.
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layout.findViewById(R.id.text_suits).getLayoutParams();
                params1.topMargin = gameState.designWidth * 18 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.iamge_under_line).getLayoutParams();
                // Heights scale with designHeight out of 1280: with designHeight 1920, 1920 * 40 /
                // 1280 = 60 px.
                params.height = gameState.designHeight * 40 / 1280;
                params.topMargin = gameState.designWidth * 18 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.iamge_rank).getLayoutParams();
                params.height = gameState.designHeight * 100 / 1280;
                params.topMargin = gameState.designWidth * 18 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.iamge_under_line_two).getLayoutParams();
                params.height = gameState.designHeight * 40 / 1280;
                params.topMargin = gameState.designWidth * 18 / 720;
                params1 = (FrameLayout.LayoutParams) layout.findViewById(R.id.image_suits).getLayoutParams();
                params1.height = gameState.designHeight * 100 / 1280;
                params1.topMargin = gameState.designWidth * 18 / 720;
                // This horizontal margin is scaled from designHeight rather than designWidth, like
                // the image heights.
                params1.leftMargin = gameState.designHeight * 100 / 1280;
            }

            // Hand-type page: headings at 32 and 28 design units, descriptions at 26.
            if (resource == R.layout.helptwo) {

                TextView palyebletext = ((TextView) layout.findViewById(R.id.text_palyeble));
                TextView palyebleDistext = ((TextView) layout.findViewById(R.id.text_palyebleDis));
                TextView singletext = ((TextView) layout.findViewById(R.id.text_single));
                TextView singleDistext = ((TextView) layout.findViewById(R.id.text_singleDis));
                TextView singleDIS2text = ((TextView) layout.findViewById(R.id.text_single2Dis));
                TextView pairtext = ((TextView) layout.findViewById(R.id.text_pair));
                TextView pairDistext = ((TextView) layout.findViewById(R.id.text_pairDis));
                TextView pairDIS2text = ((TextView) layout.findViewById(R.id.text_pair2Dis));
                TextView pair3Distext = ((TextView) layout.findViewById(R.id.text_pair3Dis));
                TextView tripleText = ((TextView) layout.findViewById(R.id.text_triple));
                TextView tripleDisText = ((TextView) layout.findViewById(R.id.text_tripleDis));
                TextView tripleDis1Text = ((TextView) layout.findViewById(R.id.text_tripleDis1));
                TextView tripleDis2Text = ((TextView) layout.findViewById(R.id.text_tripleDis2));
                TextView fivecardText = ((TextView) layout.findViewById(R.id.text_fivecard));
                TextView fiveDis2Text = ((TextView) layout.findViewById(R.id.text_fiveDis2));
                TextView fiveDisText = ((TextView) layout.findViewById(R.id.text_fiveDis));


                palyebletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                palyebletext.setTypeface(FontHolder.typeface);
                palyebleDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                palyebleDistext.setTypeface(FontHolder.typeface);
                singletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(28));
                singletext.setTypeface(FontHolder.typeface);
                singleDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                singleDistext.setTypeface(FontHolder.typeface);
                singleDIS2text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                singleDIS2text.setTypeface(FontHolder.typeface);
                pairtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(28));
                pairtext.setTypeface(FontHolder.typeface);
                pairDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                pairDistext.setTypeface(FontHolder.typeface);
                pairDIS2text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                pairDIS2text.setTypeface(FontHolder.typeface);
                pair3Distext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                pair3Distext.setTypeface(FontHolder.typeface);
                tripleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(28));
                tripleText.setTypeface(FontHolder.typeface);
                tripleDisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                tripleDisText.setTypeface(FontHolder.typeface);
                tripleDis1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                tripleDis1Text.setTypeface(FontHolder.typeface);
                tripleDis2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                tripleDis2Text.setTypeface(FontHolder.typeface);
                fivecardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(28));
                fivecardText.setTypeface(FontHolder.typeface);
                fiveDis2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                fiveDis2Text.setTypeface(FontHolder.typeface);
                fiveDisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(26));
                fiveDisText.setTypeface(FontHolder.typeface);

                // Every text block gets the same 12/720-of-width top gap, for example 18 px when
                // designWidth is 1080.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_single).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_singleDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_pair).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_pairDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_triple).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_tripleDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_tripleDis1).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_fivecard).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_fiveDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_pairexample).getLayoutParams();
                params.height = gameState.designHeight * 110 / 1280;
                params.topMargin = gameState.designWidth * 15 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_triplexample).getLayoutParams();
                // Width and height both come from designHeight, so the image keeps its 2:1 shape
                // on any screen width; with designHeight 1280 it is 80 by 40 px.
                params.width = gameState.designHeight * 80 / 1280;
                params.height = gameState.designHeight * 40 / 1280;
                params.leftMargin = gameState.designHeight * 10 / 1280;
                params.topMargin = gameState.designWidth * 12 / 720;
            }

            // Straight page: headings at 32, descriptions at 25 and one smaller line at 24.
            if (resource == R.layout.helpthree) {

                TextView palyebletext = ((TextView) layout.findViewById(R.id.text_palyeble));
                TextView palyebleDistext = ((TextView) layout.findViewById(R.id.text_palyebleDis));
                TextView singletext = ((TextView) layout.findViewById(R.id.text_single));
                TextView singleDistext = ((TextView) layout.findViewById(R.id.text_singleDis));
                TextView singleDIS2text = ((TextView) layout.findViewById(R.id.text_single2Dis));
                TextView pairDIS2text = ((TextView) layout.findViewById(R.id.text_pair2Dis));
                TextView tripleText = ((TextView) layout.findViewById(R.id.text_triple));
                TextView tripleDisText = ((TextView) layout.findViewById(R.id.text_tripleDis));
                TextView tripleDis2Text = ((TextView) layout.findViewById(R.id.text_tripleDis2));


                palyebletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                palyebletext.setTypeface(FontHolder.typeface);

                palyebleDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                palyebleDistext.setTypeface(FontHolder.typeface);
                singletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                singletext.setTypeface(FontHolder.typeface);
                singleDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                singleDistext.setTypeface(FontHolder.typeface);
                singleDIS2text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                singleDIS2text.setTypeface(FontHolder.typeface);
                pairDIS2text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                pairDIS2text.setTypeface(FontHolder.typeface);
                tripleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                tripleText.setTypeface(FontHolder.typeface);
                tripleDisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(25));
                tripleDisText.setTypeface(FontHolder.typeface);
                tripleDis2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                tripleDis2Text.setTypeface(FontHolder.typeface);

                // Html.fromHtml turns markup in the string resource into styled text; the string
                // must contain that markup for the styling to show.
                pairDIS2text.setText(Html.fromHtml(getResources().getString(R.string.thirdpage_straightexamplebracket)));

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_single).getLayoutParams();
                params.topMargin = gameState.designWidth * 13 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_singleDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 13 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_straight).getLayoutParams();
                params.height = gameState.designHeight * 110 / 1280;
                params.topMargin = gameState.designWidth * 20 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_pair2Dis).getLayoutParams();
                params.topMargin = gameState.designWidth * 20 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_triple).getLayoutParams();
                params.topMargin = gameState.designWidth * 13 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_tripleDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 13 / 720;
            }
            // Straight-flush, four-of-a-kind and full-house page: headings at 32, all other text
            // at 24.
            if (resource == R.layout.helpfour) {


                TextView straightflushtext = ((TextView) layout.findViewById(R.id.text_straightflush));
                TextView straightflushDistext = ((TextView) layout.findViewById(R.id.text_straightflushDis));
                TextView straightflushDis1text = ((TextView) layout.findViewById(R.id.text_straightflush1Dis));
                TextView straightflushexampletext = ((TextView) layout.findViewById(R.id.text_straightexample));
                TextView straightflushexampleDistext = ((TextView) layout.findViewById(R.id.text_straightexampleDis));
                TextView fourDis1text = ((TextView) layout.findViewById(R.id.text_four1Dis));
                TextView fourDistext = ((TextView) layout.findViewById(R.id.text_fourDis));
                TextView fourtext = ((TextView) layout.findViewById(R.id.text_four));
                TextView fullexampletext = ((TextView) layout.findViewById(R.id.text_fullexample));
                TextView fullDis2text = ((TextView) layout.findViewById(R.id.text_full2Dis));
                TextView fullDis1text = ((TextView) layout.findViewById(R.id.text_full1Dis));
                TextView fulltext = ((TextView) layout.findViewById(R.id.text_full));


                straightflushtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                straightflushtext.setTypeface(FontHolder.typeface);
                fourtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                fourtext.setTypeface(FontHolder.typeface);
                fulltext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                fulltext.setTypeface(FontHolder.typeface);
                straightflushDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                straightflushDistext.setTypeface(FontHolder.typeface);
                straightflushDis1text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                straightflushDis1text.setTypeface(FontHolder.typeface);
                straightflushexampletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                straightflushexampletext.setTypeface(FontHolder.typeface);
                straightflushexampleDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                straightflushexampleDistext.setTypeface(FontHolder.typeface);
                fourDis1text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                fourDis1text.setTypeface(FontHolder.typeface);
                fourDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                fourDistext.setTypeface(FontHolder.typeface);
                fullexampletext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                fullexampletext.setTypeface(FontHolder.typeface);
                // Styled from an HTML string resource, like the bracketed example on the previous
                // page.
                fullexampletext.setText(Html.fromHtml(getResources().getString(R.string.forthpage_fullhouseexample)));
                fullDis2text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                fullDis2text.setTypeface(FontHolder.typeface);
                fullDis1text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(24));
                fullDis1text.setTypeface(FontHolder.typeface);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_flush).getLayoutParams();
                params.height = gameState.designHeight * 90 / 1280;
                params.topMargin = gameState.designWidth * 5 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_full).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_full1Dis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_four).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_fourDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_straightflush).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_straightflushDis).getLayoutParams();
                params.topMargin = gameState.designWidth * 12 / 720;
                // The container with id linear is pulled up to a 5/720 gap, matching the image
                // above it.
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.linear).getLayoutParams();
                params.topMargin = gameState.designWidth * 5 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_straightflush).getLayoutParams();
                // Width and height are both taken from designHeight, giving a 4:1 box of 200 by 50
                // units.
                params.width = gameState.designHeight * 200 / 1280;
                params.height = gameState.designHeight * 50 / 1280;
            }

            // Scoring page: six numbered score lines and six example lines are found by name
            // rather than through R.id fields.
            if (resource == R.layout.helpfive) {


                TextView[] scoretext = new TextView[6];
                for (int i = 0; i < scoretext.length; i++) {
                    // getIdentifier builds text_score1 to text_score6 from the loop index. Each of
                    // these ids must exist in the layout, because the lookup result is used
                    // without a null check.
                    scoretext[i] = ((TextView) layout.findViewById(getResources().getIdentifier("text_score" + (i + 1), "id", getPackageName())));
                    scoretext[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(23));
                    scoretext[i].setTypeface(FontHolder.typeface);
                }

                // Each score line gets its text from an HTML string resource, replacing whatever
                // the layout set.
                scoretext[0].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score1)));
                scoretext[1].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score2)));
                scoretext[2].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score3)));
                scoretext[3].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score4)));
                scoretext[4].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score5)));
                scoretext[5].setText(Html.fromHtml(getResources().getString(R.string.fifthpage_score6)));

                TextView[] scoreexampletext = new TextView[6];
                // Bounded by scoretext.length, which equals this array's length of 6, and finds
                // text_scoreexampleDis1 to 6.
                for (int i = 0; i < scoretext.length; i++) {
                    scoreexampletext[i] = ((TextView) layout.findViewById(getResources().getIdentifier("text_scoreexampleDis" + (i + 1), "id", getPackageName())));
                    scoreexampletext[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(23));
                    scoreexampletext[i].setTypeface(FontHolder.typeface);
                }

                TextView scoretext1 = ((TextView) layout.findViewById(R.id.text_score));
                TextView scoreDistext = ((TextView) layout.findViewById(R.id.text_scoreDis));
                TextView scoreDis1text = ((TextView) layout.findViewById(R.id.text_scoreDis2));
                TextView scoreexampletext1 = ((TextView) layout.findViewById(R.id.text_scoreexample));


                scoretext1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(30));
                scoretext1.setTypeface(FontHolder.typeface);
                scoreDistext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(23));
                scoreDistext.setTypeface(FontHolder.typeface);
                scoreDis1text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(23));
                scoreDis1text.setTypeface(FontHolder.typeface);
                scoreexampletext1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(23));
                scoreexampletext1.setTypeface(FontHolder.typeface);


                // Every score and example line gets a 6/720-of-width gap, for example 9 px when
                // designWidth is 1080.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score1).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score2).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score3).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score4).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score5).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_score6).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexample).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis1).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis2).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis3).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis4).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis5).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.text_scoreexampleDis6).getLayoutParams();
                params.topMargin = gameState.designWidth * 6 / 720;

            }

            // Final page: winner text and image, an enjoy image, a logo and the play-now button.
            if (resource == R.layout.helpsix) {
                TextView nexttext = ((TextView) layout.findViewById(R.id.text_winner));
                // The play-now button that ends the guide.
                ImageView nextBtn = ((ImageView) layout.findViewById(R.id.image_playnow));

                nexttext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.widthFromDesign(32));
                nexttext.setTypeface(FontHolder.typeface);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_winner).getLayoutParams();
                params.width = gameState.designHeight * 400 / 1280;
                params.height = gameState.designHeight * 100 / 1280;
                params.topMargin = gameState.designWidth * 40 / 720;
                // linear_play and image_logo sit in FrameLayouts, so their params use that type.
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layout.findViewById(R.id.linear_play).getLayoutParams();
                params2.rightMargin = gameState.designWidth * 10 / 720;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_enjoy).getLayoutParams();
                params.width = gameState.designHeight * 300 / 1280;
                params.height = gameState.designHeight * 80 / 1280;
                params = (LinearLayout.LayoutParams) layout.findViewById(R.id.image_playnow).getLayoutParams();
                params.width = gameState.designHeight * 300 / 1280;
                params.height = gameState.designHeight * 100 / 1280;
                params.topMargin = gameState.designWidth * 30 / 720;
                params2 = (FrameLayout.LayoutParams) layout.findViewById(R.id.image_logo).getLayoutParams();
                params2.width = gameState.designHeight * 420 / 1280;
                params2.height = gameState.designHeight * 300 / 1280;
                params2.topMargin = gameState.designWidth * 40 / 720;
                params2.leftMargin = gameState.designHeight * 160 / 1280;


                // Visibility is set to visible and then decided again by fromGameFlag, so it ends
                // up gone only when the guide was opened with DATA true.
                nextBtn.setVisibility(View.VISIBLE);
                if (fromGameFlag)
                    nextBtn.setVisibility(View.GONE);
                else
                    nextBtn.setVisibility(View.VISIBLE);
                nextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs openNextScreen first and then clears the isFirstTime flag.
                        openNextScreen();
                        // commit writes synchronously. The flag is stored even when openNextScreen
                        // returned without finishing the screen.
                        PreferenceManager.preferences.edit().putBoolean("isFirstTime", false).commit();
                    }
                });


            }

            ((ViewGroup) container).addView(layout, 0);
            return layout;
        }


        /**
         * instantiateItem returns the page view itself, so a page matches its key only by
         * identity.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view from the pager; it is built again if the page is needed
            // later.
            container.removeView((View) object);
        }


        /**
         * Returning null means no adapter state is saved.
         */
        @Override
        public Parcelable saveState() {

            return null;
        }

    }

    /**
     * Runs super first, then stamps the time just before the walk so releaseViewMemory's
     * eight-second check passes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            releaseTimestamp = SystemClock.elapsedRealtime();
            DebugLog.logVerbose("_RELEASING_MEMORY : start "+releaseTimestamp);
            // The cast requires main_frame to be a RelativeLayout; a failed cast or any error
            // during the walk is caught below.
            releaseViewMemory((RelativeLayout) findViewById(R.id.main_frame));
            DebugLog.logVerbose("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime()-releaseTimestamp));
        } catch (Exception e) {
            // Errors are logged and swallowed so destruction is never interrupted.
            DebugLog.logVerbose("_RELEASING_MEMORY : start exception occured");
            e.printStackTrace();
        }
    }


    /**
     * Only defers to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the guide to its first page, including a return from the
        // background.
        pager.setCurrentItem(0);
    }
}
