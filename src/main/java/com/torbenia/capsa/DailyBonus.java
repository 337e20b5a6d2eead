/*
 * Shows a seven-day daily chip reward screen and credits the day's chips when the player collects.
 * onCreate binds the seven per-day views, resets the streak level when the last stored collection
 * day is not the day before, reads the stored count to pick today's reward, and marks earlier days
 * Collected, today Today and the next day Tomorrow. A collect, through onClick or
 * collectDoubleBonus, plays particle effects, advances the level, writes chips and collection
 * markers to preferences, starts a timer-driven chip counter, notifies DashBoard's handler and
 * finishes the activity one second later. onDestroy releases backgrounds and cancels the timer.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.BaseActivity;
import app.callbacks.DailyBonusMessageHandler;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.initializers.AccelerationInitializer;
import com.plattysoft.leonids.initializers.RotationInitiazer;
import com.plattysoft.leonids.initializers.RotationSpeedInitializer;
import com.plattysoft.leonids.initializers.SpeeddByComponentsInitializer;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import com.utils.PreferenceManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

public class DailyBonus extends BaseActivity implements View.OnClickListener {
    /**
     * One text per day, indexed 0..6 like the other view arrays; onCreate makes only today's
     * visible.
     */
    public TextView[] congratsTexts;
    /**
     * Chips for today's slot, parsed in onCreate from rewardAmountStrings; a collect credits it
     * once or twice.
     */
    public long bonusAmount;
    public ImageView[] backgroundImages;
    public TextView[] innerChipTexts;
    public ImageView[] middleChipImages;
    public TextView[] dayLabels;
    public Animation chipAnimation;
    /**
     * Holds the same values as rewardAmountStrings; the ints feed the button caption and the
     * strings feed the chip labels and bonusAmount, so both must be edited together.
     */
    public int[] rewardAmounts;
    /**
     * Index of today's slot; it also picks which chip image gets the pulse, the particles and the
     * cleanup in onDestroy.
     */
    public int currentDay;
    /**
     * Stored count from DB_COUNT, with 7 clamped to 6; it bounds the day loop in onCreate and sets
     * how many coin bursts play.
     */
    public int bonusCount;
    public String[] rewardAmountStrings;
    public SoundManager soundManager;
    public GameState gameState = GameState.getInstance();
    public Button collectButton;
    /**
     * Running value of the chip counter, advanced by step on the timer thread.
     */
    public long shownChips;
    public Timer updateTimer;
    /**
     * Static, so it is replaced on every onCreate and shared with any code that reads
     * DailyBonus.delayHandler.
     */
    public static Handler delayHandler;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, used for the two-second
     * debounce.
     */
    public long lastClickTime = 0;

    /**
     * Sizes each view array to the seven days; updateTimer starts non-null so onDestroy can cancel
     * it even when no collect happened.
     */
    public DailyBonus() {
        this.congratsTexts = new TextView[7];
        this.backgroundImages = new ImageView[7];
        this.innerChipTexts = new TextView[7];
        this.middleChipImages = new ImageView[7];
        this.dayLabels = new TextView[7];
        this.rewardAmountStrings = new String[]{"500", "1000", "1500", "2000", "2500", "3000", "5000"};
        this.rewardAmounts = new int[]{500, 1000, 1500, 2000, 2500, 3000, 5000};
        this.updateTimer = new Timer();
    }

    // Collects the bonus at double value.
    public void collectDoubleBonus() {
        gameState.prepare();
        playChipAnimation();
        this.soundManager.playMagicCollect();
        gameState.level++;
        // The level runs 0..6 and wraps, e.g. level 6 becomes 7 and is reset to 0.
        if (gameState.level > 6) {
            gameState.level = 0;
        }
        PreferenceManager.setDailyBonusCount(this.gameState.level);
        // Read before the credit so the counter starts from the old balance.
        long oldChips = PreferenceManager.getChips();
        // A quarter of the doubled amount: for 1500 chips the credit is 3000 and each tick adds
        // 750, so four ticks cover it.
        long step = bonusAmount * 2 / 4;
        long currentChips = PreferenceManager.getChips();
        PreferenceManager.setChips(bonusAmount * 2 + currentChips);
        PreferenceManager.setDailyBonusCount(this.gameState.level);
        int dayNumber = this.gameState.dayOfYear;
        // onCreate compares this stored day of the year with today to keep or reset the streak.
        PreferenceManager.preferences.edit().putInt("DB_COLLECT_DAY", dayNumber).apply();
        DashBoard.uploadStats();
        PreferenceManager.preferences.edit().putBoolean("SetDBcollected", true).apply();
        int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        PreferenceManager.preferences.edit().putInt("DB_DATE", date).apply();
        PreferenceManager.preferences.edit().putInt("PendingChips", 0).apply();
        startChipCounter(oldChips, step);
        // Closing is delayed a second so the particle effects and counter can run before the
        // slide-out transition.
        delayHandler.postDelayed(new Runnable() {
            public void run() {
                DailyBonus.this.finish();
                DailyBonus.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            }
        }, 1000);
        if (DashBoard.messageHandler != null) {
            Message msg = new Message();
            msg.what = 7777;
            // The cast applies before the multiply; for the largest reward, 5000, arg1 is 10000.
            msg.arg1 = (int) bonusAmount * 2;
            // obj is set to true only at this count and only while isRateUs is false; otherwise it
            // stays null.
            if (bonusCount == 1) {
                if (!PreferenceManager.isRateUs()) {
                    DebugLog.logWarning(">>> 3 Day 222 9999 >>> " + PreferenceManager.isRateUs());
                    msg.obj = true;
                }
            }
            DashBoard.messageHandler.sendMessage(msg);
        }
    }

    public void onClick(View v) {
        // Clicks within two seconds of the last accepted one are ignored, so rapid taps cannot
        // collect twice; elapsedRealtime is not affected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 2000L) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Same flow as collectDoubleBonus but crediting bonusAmount once; a change to one flow
            // usually needs mirroring in the other.
            if (v == this.collectButton) {
                gameState.prepare();
                playChipAnimation();
                this.soundManager.playMagicCollect();
                gameState.level++;
                if (gameState.level > 6) {
                    gameState.level = 0;
                }
                PreferenceManager.setDailyBonusCount(this.gameState.level);
                long oldChips = PreferenceManager.getChips();
                // For 2000 chips each tick adds 500, so four ticks from the old balance reach the
                // new one.
                long step = bonusAmount / 4;
                PreferenceManager.setChips(PreferenceManager.getChips() + bonusAmount);
                PreferenceManager.setDailyBonusCount(this.gameState.level);
                int dayNumber = this.gameState.dayOfYear;
                PreferenceManager.preferences.edit().putInt("DB_COLLECT_DAY", dayNumber).apply();
                DashBoard.uploadStats();
                PreferenceManager.preferences.edit().putBoolean("SetDBcollected", true).apply();
                int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                PreferenceManager.preferences.edit().putInt("DB_DATE", date).apply();
                PreferenceManager.preferences.edit().putInt("PendingChips", 0).apply();
                startChipCounter(oldChips, step);
                delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        DailyBonus.this.finish();
                        DailyBonus.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                    }
                }, 1000);
                if (DashBoard.messageHandler != null) {
                    Message msg = new Message();
                    msg.what = 7777;
                    msg.arg1 = (int) bonusAmount;
                    if (bonusCount == 1) {
                        if (!PreferenceManager.isRateUs()) {
                            DebugLog.logWarning(">>> 3 Day 222 9999 >>> " + PreferenceManager.isRateUs());
                            msg.obj = true;
                        }
                    }
                    DashBoard.messageHandler.sendMessage(msg);
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailybonus);
        AssetManager assets = getApplicationContext().getAssets();
        // The typeface is loaded once and kept in FontHolder, so later screens reuse it.
        if (FontHolder.typeface == null) {
            FontHolder.typeface = Typeface.createFromAsset(assets, "fonts/PoetsenOne-Regular.ttf");
        }
        this.chipAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.freechipanim22);
        this.soundManager = SoundManager.getInstance(getApplicationContext());
        int counter = 0;
        while (true) {
            if (counter >= dayLabels.length) {
                break;
            }
            // Looks up todaytxt1..todaytxt7 by name, so the layout must define all seven ids or
            // the entry is null and the later setTypeface loop throws.
            dayLabels[counter] = (TextView) findViewById(getResources().getIdentifier("todaytxt" + (counter + 1), "id", getPackageName()));
            counter++;
        }
        this.congratsTexts[0] = (TextView) findViewById(R.id.tvCongras1);
        this.congratsTexts[1] = (TextView) findViewById(R.id.tvCongras2);
        this.congratsTexts[2] = (TextView) findViewById(R.id.tvCongras3);
        this.congratsTexts[3] = (TextView) findViewById(R.id.tvCongras4);
        this.congratsTexts[4] = (TextView) findViewById(R.id.tvCongras5);
        this.congratsTexts[5] = (TextView) findViewById(R.id.tvCongras6);
        this.congratsTexts[6] = (TextView) findViewById(R.id.tvCongras7);
        this.innerChipTexts[0] = (TextView) findViewById(R.id.tvinnerchip1);
        this.innerChipTexts[1] = (TextView) findViewById(R.id.tvinnerchip2);
        this.innerChipTexts[2] = (TextView) findViewById(R.id.tvinnerchip3);
        this.innerChipTexts[3] = (TextView) findViewById(R.id.tvinnerchip4);
        this.innerChipTexts[4] = (TextView) findViewById(R.id.tvinnerchip5);
        this.innerChipTexts[5] = (TextView) findViewById(R.id.tvinnerchip6);
        this.innerChipTexts[6] = (TextView) findViewById(R.id.tvinnerchip7);
        this.middleChipImages[0] = (ImageView) findViewById(R.id.ivmiddlechip1);
        this.middleChipImages[1] = (ImageView) findViewById(R.id.ivmiddlechip2);
        this.middleChipImages[2] = (ImageView) findViewById(R.id.ivmiddlechip3);
        this.middleChipImages[3] = (ImageView) findViewById(R.id.ivmiddlechip4);
        this.middleChipImages[4] = (ImageView) findViewById(R.id.ivmiddlechip5);
        this.middleChipImages[5] = (ImageView) findViewById(R.id.ivmiddlechip6);
        this.middleChipImages[6] = (ImageView) findViewById(R.id.ivmiddlechip7);
        this.backgroundImages[0] = (ImageView) findViewById(R.id.ivmiddlemain1);
        this.backgroundImages[1] = (ImageView) findViewById(R.id.ivmiddlemain2);
        this.backgroundImages[2] = (ImageView) findViewById(R.id.ivmiddlemain3);
        this.backgroundImages[3] = (ImageView) findViewById(R.id.ivmiddlemain4);
        this.backgroundImages[4] = (ImageView) findViewById(R.id.ivmiddlemain5);
        this.backgroundImages[5] = (ImageView) findViewById(R.id.ivmiddlemain6);
        this.backgroundImages[6] = (ImageView) findViewById(R.id.ivmiddlemain7);
        int counter2 = 0;
        while (true) {
            if (counter2 >= rewardAmountStrings.length) {
                break;
            }
            // The loop bound is rewardAmountStrings.length, which equals the seven view slots.
            this.congratsTexts[counter2].setTypeface(FontHolder.typeface, Typeface.BOLD_ITALIC);
            this.congratsTexts[counter2].setVisibility(View.INVISIBLE);
            this.innerChipTexts[counter2].setTypeface(FontHolder.typeface);
            // Labels every slot with its amount, e.g. slot 3 reads "2000 Chips".
            this.innerChipTexts[counter2].setText("" + rewardAmountStrings[counter2] + " Chips");
            counter2++;
        }
        counter2 = 0;
        while (true) {
            if (counter2 >= dayLabels.length) {
                break;
            }
            dayLabels[counter2].setTypeface(FontHolder.typeface, Typeface.BOLD_ITALIC);
            counter2++;
        }
        this.collectButton = (Button) findViewById(R.id.btncollect);
        this.collectButton.setTypeface(FontHolder.typeface);
        this.collectButton.setOnClickListener(this);
        // The handler's callback is a DailyBonusMessageHandler bound to this activity; the delayed
        // finish is posted through this handler.
        this.delayHandler = new Handler(new DailyBonusMessageHandler(this));
        // 0 means no collection was ever recorded, so the streak check is skipped.
        int lastCollectDay = PreferenceManager.preferences.getInt("DB_COLLECT_DAY", 0);
        if (lastCollectDay != 0) {
            // Reset the streak unless the last collection was the previous day, also across a year change
            int duration = this.gameState.dayOfYear - lastCollectDay;
            // Both checks pass only when the last collection was exactly the day before: 1 for a
            // normal day, or day 1 after a stored 365 or 366 at a year change. Any other gap,
            // including collecting twice on the same day (gap 0), sets the level back to 0 and
            // saves it. A stored 365 counts only when that year had 365 days.
            if (!(duration == 1 || (lastCollectDay == 365 && this.gameState.dayOfYear == 1
                    && !new GregorianCalendar().isLeapYear(this.gameState.year - 1)))) {
                if (!(this.gameState.dayOfYear == 1 && lastCollectDay == 366)) {
                    this.gameState.level = 0;
                    PreferenceManager.setDailyBonusCount(this.gameState.level);
                }
            }
        }
        // Expects 0..7; 7 is shown as the last slot, and any other value outside 0..6 would index
        // past the reward arrays.
        this.bonusCount = PreferenceManager.preferences.getInt("DB_COUNT", 0);
        int storedCount = this.bonusCount;
        if (storedCount == 7) {
            this.bonusCount = storedCount - 1;
        }
        // The collect moves on from the stored count, also after the process was restarted.
        this.gameState.level = this.bonusCount;
        this.currentDay = this.bonusCount;
        // E.g. count 2 gives bonusAmount 1500 and the caption "Collect 1500 Chips".
        this.bonusAmount = Long.valueOf(this.rewardAmountStrings[this.currentDay]);
        this.collectButton.setText("Collect " + this.rewardAmounts[this.currentDay] + " Chips");
        counter = 0;
        // Walks slots 0..bonusCount: earlier slots read Collected and the current one Today. With
        // count 2, slots 0 and 1 read Collected, slot 2 Today and slot 3 Tomorrow.
        while (true) {
            int lastDay = this.bonusCount;
            if (counter > lastDay) {
                break;
            }
            int background = R.drawable.dailyrewardbk;
            if (counter == this.currentDay) {
                // Only today's chip runs the loaded pulse animation; playChipAnimation clears it
                // on collect.
                this.middleChipImages[counter].startAnimation(this.chipAnimation);
                this.congratsTexts[counter].setVisibility(View.VISIBLE);
                this.dayLabels[counter].setVisibility(View.VISIBLE);
                this.dayLabels[counter].setText("Today");
                int nextDay;
                // On the last slot the Tomorrow label wraps to slot 0, matching the level wrap
                // from 6 to 0 on collect.
                if (lastDay != 6) {
                    nextDay = counter + 1;
                    this.dayLabels[nextDay].setText("Tomorrow");
                    this.dayLabels[nextDay].setVisibility(View.VISIBLE);
                } else {
                    this.dayLabels[0].setText("Tomorrow");
                    this.dayLabels[0].setVisibility(View.VISIBLE);
                }
                switch (counter) {
                    case 0:
                        this.backgroundImages[counter].setBackgroundResource(background);
                        break;
                    case 6:
                        this.backgroundImages[counter].setBackgroundResource(background);
                        break;
                    default:
                        this.backgroundImages[counter].setBackgroundResource(background);
                        break;
                }
                this.innerChipTexts[counter].setBackgroundResource(R.drawable.btn);
            } else {
                switch (counter) {
                    case 0:
                        this.backgroundImages[counter].setBackgroundResource(background);
                        break;
                    default:
                        this.backgroundImages[counter].setBackgroundResource(background);
                        break;
                }
                this.dayLabels[counter].setText("Collected");
                this.innerChipTexts[counter].setBackgroundResource(R.drawable.btn);
            }
            counter++;
        }
    }

    /**
     * Drops the backgrounds of all seven slots and the button; it expects onCreate to have filled
     * every array entry.
     */
    public void onDestroy() {
        super.onDestroy();
        int counter = 0;
        while (counter < 7) {
            this.middleChipImages[counter].setBackgroundResource(0);
            this.backgroundImages[counter].setBackgroundResource(0);
            this.innerChipTexts[counter].setBackgroundResource(0);
            counter++;
        }
        this.collectButton.setBackgroundResource(0);
        if (this.middleChipImages[this.currentDay].getAnimation() != null) {
            this.middleChipImages[this.currentDay].clearAnimation();
        }
        // Stops the chip counter so its task does not keep running after the activity is gone.
        if (this.updateTimer != null) {
            this.updateTimer.cancel();
        }
    }

    /**
     * Empty and without a super call, so the back key does nothing and the screen closes only
     * through a collect.
     */
    public void onBackPressed() {
    }

    @SuppressLint({"SetTextI18n"})
    public void onResume() {
        super.onResume();
        // Stores the current chip balance in gameState.timestamp each time the screen comes to the
        // front.
        this.gameState.timestamp = PreferenceManager.getChips();
    }

    /**
     * Both collect paths call this before the level changes, so currentDay still points at the
     * slot being collected.
     */
    public final void playChipAnimation() {
        // Stops today's pulsing chip and hides it so the particles take its place.
        if (this.middleChipImages[this.currentDay].getAnimation() != null) {
            this.middleChipImages[this.currentDay].clearAnimation();
            this.middleChipImages[this.currentDay].setVisibility(View.INVISIBLE);
        }
        // Up to 4 dust particles, each living 1000 ms, are emitted once from today's chip; they
        // drift upward, grow from half to 1.5 size over 1250 ms and fade from 750 ms on.
        ParticleSystem emitter = new ParticleSystem(this, 4, R.drawable.dust, 1000);
        emitter.mInitializers.add(new SpeeddByComponentsInitializer(-0.025f * emitter.mDpToPxScale, 0.025f * emitter.mDpToPxScale, -0.06f * emitter.mDpToPxScale, -0.08f * emitter.mDpToPxScale));
        emitter.mInitializers.add(new AccelerationInitializer(0.00001f, 0.00001f, 30, 30));
        emitter.mInitializers.add(new RotationInitiazer(0, 360));
        emitter.mModifiers.add(new AlphaModifier(255, 0, 750, 1250, new LinearInterpolator()));
        emitter.mModifiers.add(new ScaleModifier(0.5f, 1.5f, 0, 1250));
        emitter.oneShot(this.middleChipImages[this.currentDay], 4);
        // The coin bursts start 150 ms after the dust; the Handler uses the calling thread's
        // looper, and runOnUiThread puts the view work on the UI thread either way.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DailyBonus.this.runOnUiThread(new Runnable() {
                    public void run() {
                        int counter = 0;
                        // One burst per slot up to bonusCount, so later days get more: count 2
                        // gives three bursts of 10 coins.
                        while (counter <= DailyBonus.this.bonusCount) {
                            ParticleSystem emitter = new ParticleSystem(DailyBonus.this, 10, R.drawable.coin_icon, 1000);
                            emitter.mInitializers.add(new SpeeddByComponentsInitializer(-0.2f * emitter.mDpToPxScale, 0.2f * emitter.mDpToPxScale, -0.2f * emitter.mDpToPxScale, 0.04f * emitter.mDpToPxScale));
                            emitter.mInitializers.add(new AccelerationInitializer(0.00006f, 0.00006f, 90, 90));
                            emitter.mInitializers.add(new RotationInitiazer(0, 360));
                            emitter.mInitializers.add(new RotationSpeedInitializer(150.0f, 150.0f));
                            // Each coin fades out over the last 250 ms of its life.
                            emitter.mModifiers.add(new AlphaModifier(255, 0, emitter.mTimeToLive - 250, emitter.mTimeToLive, new LinearInterpolator()));
                            emitter.mModifiers.add(new ScaleModifier(0.0f, 0.75f, 0, 750));
                            emitter.oneShot(DailyBonus.this.middleChipImages[DailyBonus.this.currentDay], 10);
                            counter++;
                        }
                    }
                });
            }
        }, 150);
    }

    /**
     * Starts a counter at oldChips that goes up by step every 100 ms after a 300 ms delay,
     * until the timer is cancelled. Any timer already running is cancelled first, so only one
     * counter runs at a time.
     */
    public final void startChipCounter(long oldChips, final long step) {
        shownChips = oldChips;
        DebugLog.logVerbose(("MSG Show Message Timer => 2 ") + this.shownChips);
        if (updateTimer != null) {
            updateTimer.cancel();
        }
        // A cancelled Timer cannot take new tasks, so a fresh one is made on each call.
        updateTimer = new Timer();
        try {
            updateTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    DailyBonus.this.runOnUiThread(new Runnable() {
                        @SuppressLint({"SetTextI18n"})
                        public void run() {}
                    });
                    // This runs on the timer thread, not the UI thread, so reads of shownChips
                    // from the UI are not synchronized with it.
                    shownChips = shownChips + step;
                }
            }, 300, 100);
        } catch (Exception e) {
            // If scheduling throws, the new timer is cancelled so its thread does not stay alive.
            e.printStackTrace();
            if (updateTimer != null) {
                updateTimer.cancel();
            }
        }
    }
}
