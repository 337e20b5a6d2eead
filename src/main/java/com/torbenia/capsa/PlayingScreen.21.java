package com.torbenia.capsa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.game.Card;
import app.game.DebugLog;
import app.callbacks.BaseActivity;
import com.utils.SquareProgressView;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    public Button actionButton;
    public ImageView cardImageView;
    public ImageView hintImage;
    public TextView infoText;
    public Button flushButton;
    public ProgressBar progressBar;
    public Button straightButton;
    public Button fullHouseButton;
    public Button straightFlushButton;
    public TextView statusText;
    public SquareProgressView squareProgressView;
    public TextView bottomPointText;
    public boolean auto = false;
    public ArrayList<ArrayList<Card>> allGroups = new ArrayList<>();
    public ArrayList<Card> matchedCards = new ArrayList<>();
    public ArrayList<Card> handCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> discardPiles;
    public int fFlushIndex;
    public int selectedGroupIndex;
    public ArrayList<ArrayList<Card>> flushGroups;
    public long lastActionTime;
    public View.OnTouchListener touchListener;

    public final void enableActionButton() {
        actionButton.setEnabled(true);
        actionButton.setClickable(true);
        actionButton.setBackgroundResource(R.drawable.btn);
    }

    // Enables play as soon as a group has three of its cards in the hand.
    public final void checkMatchingCards() {
        for (int a = 0; a < allGroups.size(); a++) {
            // The list is cleared per group, so after the loop it holds the matches of the
            // enabling group, or of the last group checked when none enabled play.
            matchedCards.clear();
            int mycard = 0;
            for (int l = 0; l < allGroups.get(a).size(); l++) {
                for (int k = 0; k < handCards.size(); k++) {
                    if (allGroups.get(a).get(l).getCode().equals(handCards.get(k).getCode())) {
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse T >>> " + mycard);
                        mycard = mycard + 1;
                        matchedCards.add(handCards.get(k));
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse 11 T >>> " + mycard + " >>> OPAircards " + matchedCards);
                        break;
                    }
                }
            }
            // Only an exact count of three enables play; a group with four matches in the hand
            // fails this test. Each group card counts at most once because the inner loop breaks
            // on its first code match.
            if (mycard==3){
                DebugLog.logVerbose(">>>>>>>  mycard Count 2222 T >>> " );
                enablePlayButton();
                break;
            } else {
                // A failing group disables play, but a later group reaching three re-enables it
                // and stops the scan. With no groups at all the button state is left untouched.
                disablePlayButton();
            }
        }
    }

    /**
     * Raw Comparator; passing anything but Card throws ClassCastException.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card pc1 = (Card) o1;
            Card pc2 = (Card) o2;
            int weight1 = pc1.getTwoHighRank();
            int weight2 = pc2.getTwoHighRank();
            // Arguments are swapped, so sorting puts the highest getTwoHighRank first; equal
            // weights keep their relative order under a stable sort.
            return new Integer(weight2).compareTo(new Integer(weight1));

        }
    }

    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card pc1 = (Card) o1;
            Card pc2 = (Card) o2;
            int rank1 = pc1.rank;
            int rank2 = pc2.rank;
            // Descending by the raw rank field, highest first.
            return new Integer(rank2).compareTo(new Integer(rank1));
        }
    }
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card pc1 = (Card) o1;
            Card pc2 = (Card) o2;
            int rank1 = pc1.getAceLowRank();
            int rank2 = pc2.getAceLowRank();
            // Ascending by getAceLowRank, so the lowest value comes first.
            return new Integer(rank1).compareTo(new Integer(rank2));
        }
    }
}
