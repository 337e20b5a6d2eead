package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.debug.CardTrace;
import app.game.Card;
import app.game.DebugLog;
import app.game.GameState;
import app.game.RobotHandPlanner;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseActivity implements View.OnClickListener{


    public View.OnTouchListener touchListener;
    public boolean dealing = false;
    public GameState screenMetrics;
    public ArrayList<Card> bottomSpreadTemp;
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> flushGroups;
    public Timer countdownTimer;
    public RobotHandPlanner deck;
    public FrameLayout boardLayout2;
    public Button resetButton;
    public Button flushButton;
    public Button fullHouseButton;
    public ArrayList<Card> handCards;
    public ImageView[] cardViews;
    public ImageView bottomUserImage;
    public ImageView backButton;
    public int bidLevel;
    public ImageView avatarRight;
    public ImageView avatarBottomRight;
    public ImageView avatarBottom;
    public ImageView avatarLeft;
    public ImageView avatarImage;
    public ImageView effectImageA;
    public ImageView effectImageC;
    public LinearLayout bottomActionLayout;
    public TextView statusText;
    public TextView statusText2;
    public int highlightColor;
    public int remainingSeconds;
    public AnimationDrawable cardAnimation;
    public ArrayList<ArrayList<Card>> flushCombinations;
    public boolean canSubmit;
    public ArrayList<ArrayList<Card>> firstBoardCandidates;
    public ArrayList<ArrayList<Card>> secondBoardCandidates;
    public long lastClickTime;
    public ImageView hintImage;

	/**
	 * Maps the bid round to the seat that plays first: 4 gives 1, 1 or 5 give 2, 2 gives 3, 3
	 * gives 4, and any other value leaves 0, which is still passed to playTurn.
	 */
	public final void decideFirstTurn(int bidRound)
	{
		DebugLog.logWarning(">>>> DecideFirstTurn >>>>> ");
		int firstTurn = 0;
		if(bidRound == 4)
		{
			firstTurn = 1;
		}
		else if(bidRound ==  1||bidRound == 5)
		{
			firstTurn = 2;
		}
		else if(bidRound == 2)
		{
			firstTurn = 3;
		}
		else if(bidRound == 3)
		{
			firstTurn = 4;
		}
		
		playTurn(firstTurn);
	
	}
	
    public final void onCardClicked(View view) {
        try {
            DebugLog.logVerbose("_CARD_CLICK : clicked");
            // Ignores taps that come within 100 ms of the previous one, so a double tap does not
            // raise and then lower the same card.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 100) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            for (int x = 0; x < cardViews.length; x++) {
                // A card only toggles while no deal is running, submitting is allowed and that
                // view is enabled.
                if (view == cardViews[x] && !dealing) {
                    if (canSubmit) {
                        if (cardViews[x].isEnabled()) {
                            toggleUpCard(x);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openScoreScreen(Object jSONObject) {
        // Builds {"data":{"boot":{"bootvalue":multiplier}}}. If put fails, the empty or partial
        // object is still sent.
        JSONObject json = new JSONObject();
        Intent intent = new Intent(this, Winner.class);
        try {
            JSONObject boot = new JSONObject();
            boot.put("bootvalue", screenMetrics.multiplier);
            JSONObject data = new JSONObject();
            data.put("boot", boot);
            json.put("data", data);
        } catch (JSONException e) {
            DebugLog.logVerbose("_SCORE_SCREEN : exception in merging");
        }
        intent.putExtra("jobj", String.valueOf(json));
        intent.putExtra("usernew", jSONObject.toString());
        intent.putExtra("IsFromWiFi", false);
        // The current dealing flag goes to the score screen as the round-end marker.
        intent.putExtra("IsRoundEnd", dealing);
        startActivity(intent);
    }

    public void updateFlushCandidates(ArrayList<Card> cards) {
        // The candidates are rebuilt from handCards. The argument is used only as the flush to
        // beat, through its first card.
        sortFlushes(handCards, true);
        // Both controls stay hidden unless at least one candidate survives the filter.
        bottomActionLayout.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> groups = new ArrayList<>();
        // Works on a copy so flushGroups can be cleared and refilled with only the survivors.
        groups.addAll(flushGroups);
        flushGroups.clear();
        // Keep only flushes that beat the given one: higher rank, or same rank with a higher suit
        for (int count1 = 0; count1 < groups.size(); count1++) {
            if (cards.get(0).getTwoHighRank() == groups.get(count1).get(0).getTwoHighRank()) {
                if (cards.get(0).getSuitOrder() < (groups.get(count1).get(0).getSuitOrder())) {
                    flushGroups.add(new ArrayList<>(groups.get(count1)));
                    CardTrace.traceBuilder(new StringBuilder().append(">>> Flush Second FinalFlushArrayNew 111 >>> "), flushGroups);
                }
            } else if (cards.get(0).getTwoHighRank() < (groups.get(count1).get(0).getTwoHighRank())) {
                flushGroups.add(new ArrayList<>(groups.get(count1)));
                CardTrace.traceBuilder(new StringBuilder().append(">>> Flush Second FinalFlushArrayNew 222 >>> "), flushGroups);
            }
        }
        if (flushGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }
        CardTrace.traceBuilder(CardTrace.builderFor(">>> Flush Second FinalFlushArrayNew 333 >>> "), flushGroups);
    }

    public void updateFullHouseCandidates(ArrayList<Card> cards, ArrayList<Card> Cards2) {
        // Candidates come from the first list. Only groups whose first card ranks strictly above
        // the first card of Cards2 are kept, so equal ranks are dropped.
        findFullHouses(cards, true);
        bottomActionLayout.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> groups = new ArrayList<>();
        groups.addAll(fullHouseGroups);
        fullHouseGroups.clear();
        for (int z = 0; z < groups.size(); z++) {
            if (Cards2.get(0).getTwoHighRank() < groups.get(z).get(0).getTwoHighRank()) {
                fullHouseGroups.add(new ArrayList<>(groups.get(z)));
                CardTrace.traceBuilder(new StringBuilder().append(">>> FullHouse Second newCards 111 >>> "), fullHouseGroups);
            }
        }
        if (fullHouseGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);
        }
        CardTrace.traceBuilder(CardTrace.builderFor(">>> FullHouse Second cradsForFullHouse 222 >>> "), fullHouseGroups);
    }

    @SuppressLint("SetTextI18n")
    public final void startTurnTimer(boolean s) {
        avatarImage.setVisibility(View.VISIBLE);
        effectImageA.setVisibility(View.VISIBLE);
        effectImageC.setVisibility(View.VISIBLE);
        bottomUserImage.setVisibility(View.VISIBLE);
        // Any running timer is cancelled first, so at most one countdown is ever decrementing
        // remainingSeconds.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (bottomSpreadTemp != null) {
            bottomSpreadTemp.clear();
        }
        boardLayout2.invalidate();
        // When s is false the turn ends at once through onTurnTimeout and no countdown starts.
        if (s) {
            countdownTimer = new Timer();
            // The first tick runs with no delay, so remainingSeconds drops immediately. Starting
            // from 10, the timeout fires on the tick at about 9 seconds.
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    remainingSeconds--;
                    // The decrement runs on the timer thread. The check and onTurnTimeout run on
                    // the UI thread because they touch views.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (remainingSeconds <= 0) {
                                if (countdownTimer != null) {
                                    countdownTimer.cancel();
                                    countdownTimer = null;
                                }
                                PlayingScreen.this.onTurnTimeout();
                            }
                        }
                    });
                }
            }, 00, 1000);
        } else {
            onTurnTimeout();
        }
    }

    public final void disableCard(int index) {
        // Both disableCard and enableCard apply highlightColor. Only the enabled and clickable
        // flags differ between them.
        cardViews[index].setColorFilter(highlightColor);
        cardViews[index].setEnabled(false);
        cardViews[index].setClickable(false);
    }

    public final void showGlow(ImageView player) {
        // All four avatars are hidden and their animations stopped, so the glow appears only on
        // the given player.
        avatarRight.setVisibility(View.INVISIBLE);
        avatarBottomRight.setVisibility(View.INVISIBLE);
        avatarBottom.setVisibility(View.INVISIBLE);
        avatarLeft.setVisibility(View.INVISIBLE);
        if (avatarRight.getAnimation() != null) {
            avatarRight.getAnimation().cancel();
            avatarRight.getAnimation().reset();
            avatarRight.clearAnimation();
        }
        if (cardAnimation != null) {
            cardAnimation.stop();
        }
        if (avatarBottom.getAnimation() != null) {
            avatarBottom.getAnimation().cancel();
            avatarBottom.getAnimation().reset();
            avatarBottom.clearAnimation();
        }
        if (avatarLeft.getAnimation() != null) {
            avatarLeft.getAnimation().cancel();
            avatarLeft.getAnimation().reset();
            avatarLeft.clearAnimation();
        }
        if (avatarBottomRight.getAnimation() != null) {
            avatarBottomRight.getAnimation().cancel();
            avatarBottomRight.getAnimation().reset();
            avatarBottomRight.clearAnimation();
        }
        // The background has to be set before getBackground can be cast to AnimationDrawable and
        // started.
        player.setBackgroundResource(R.drawable.user_glow_animation);
        player.setVisibility(View.VISIBLE);
        cardAnimation = (AnimationDrawable) player.getBackground();
        cardAnimation.start();
    }

    /**
     * Results are appended to flushCombinations, which is not cleared here. Callers must reset it
     * themselves if they want only this call's output.
     */
    public final void generateFlushCombinations(ArrayList<Card> bottomSpreadCards, ArrayList<Card> deck) {
        ArrayList<Card> tempFlushArrayS = new ArrayList<>(deck);
        DebugLog.logWarning(">>>> VVVVV Flush flush >>> " + bottomSpreadCards + " >>> temp >>> " + tempFlushArrayS);
        for (int u = 0; u < bottomSpreadCards.size(); u++) {
            for (int tt = 0; tt < tempFlushArrayS.size(); tt++) {
                if (bottomSpreadCards.get(u).equals(tempFlushArrayS.get(tt))) {
                    tempFlushArrayS.remove(tt);
                }
            }
        }
        DebugLog.logWarning(">>>> VVVVV Flush tempFlushArrayS >>> " + tempFlushArrayS);
        ArrayList<Card> newArray = new ArrayList<>(bottomSpreadCards);
        CardTrace.trace(">>>> VVVVV Flush newArray >>> ", newArray);
        // Each variant swaps a single position, never the last one, for one remaining deck card.
        // With 5 spread cards and 8 remaining cards this adds 4 × 8 = 32 lists.
        for (int y = 0; y < newArray.size() - 1; y++) {
            for (int z = 0; z < tempFlushArrayS.size(); z++) {
                newArray.set(y, tempFlushArrayS.get(z));
                CardTrace.traceBuilder(new StringBuilder().append(">>>> VVVVV Flush newArray 111 >>> "), newArray);
                flushCombinations.add(new ArrayList<>(newArray));
                DebugLog.logWarning(">>>> VVVVV Flush ReturnArray >>> " + flushCombinations);
            }
            // Restores the original spread before the next position, so each variant differs from
            // it in exactly one card.
            newArray.clear();
            newArray.addAll(bottomSpreadCards);
            DebugLog.logWarning(">>>> VVVVV Flush newArray 11 >>> " + newArray);
        }
        CardTrace.traceBuilder(CardTrace.builderFor(">>>> VVVVV Flush ReturnArray Final >>> "), flushCombinations);
    }

    public final void setControlsEnabled(boolean t) {
        backButton.setEnabled(t);
        avatarImage.setEnabled(t);
        effectImageC.setEnabled(t);
        effectImageA.setEnabled(t);
        bottomUserImage.setEnabled(t);
    }

    public final void enableCard(int index) {
        cardViews[index].setColorFilter(highlightColor);
        cardViews[index].setEnabled(true);
        cardViews[index].setClickable(true);
    }

    // Removes from the first list every group whose five cards all appear in a group of the second list
    public final void removeDuplicateGroups(ArrayList<ArrayList<Card>> groupOne, ArrayList<ArrayList<Card>> groupTwo) {
        if (groupOne.size() > 0 && groupTwo.size() > 0) {
            for (int one = 0; one < groupOne.size(); one++) {
                for (int two = 0; two < groupTwo.size(); two++) {
                    int common = 0;
                    for (int a = 0; a < groupOne.get(one).size(); a++) {
                        for (int b = 0; b < groupTwo.get(two).size(); b++) {
                            // Cards are matched by code, not by equals.
                            if (groupOne.get(one).get(a).getCode().equals(groupTwo.get(two).get(b).getCode())) {
                                common++;
                            }
                        }
                    }
                    // Five shared codes count as the same hand.
                    if (common == 5) {
                        groupOne.remove(one);
                        // Steps the index back after removal so the element shifted into this slot
                        // is checked. The break stops comparing the removed group.
                        one--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sorts cards by getTwoHighRank, highest first.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            Card p1 = (Card) arg0, p2 = (Card) arg1;
            int t1 = p1.getTwoHighRank(), t2 = p2.getTwoHighRank();
            return new Integer(t2).compareTo(new Integer(t1));
        }
    }

    /**
     * Sorts cards by the rank field, highest first.
     */
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            Card p1 = (Card) arg0, p2 = (Card) arg1;
            int t1 = p1.rank, t2 = p2.rank;
            return new Integer(t2).compareTo(new Integer(t1));
        }
    }


}
