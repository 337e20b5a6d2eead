package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.core.util.trace.CardTrace;
import app.game.Card;
import app.game.DebugLog;
import app.game.DimensionTool;
import app.game.GameState;
import app.callbacks.BaseActivity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView centerTextRight;
    public Button actionButton;
    public ImageView cardMiddleBottom;
    public ImageView cardTopLeft;
    public ImageView cardTopCenter;
    public ImageView cardLeftSlot;
    public int playerIndex;
    public AnimationDrawable cardAnimation;
    public ImageView avatarRight;
    public ImageView avatarBottomRight;
    public ImageView avatarLeft;
    public ImageView avatarBottom;
    public GameState gameState;
    public LinearLayout actionBarLayout;
    public TextView statusText;
    public ImageView playerIndicator;
    public TextView messageText;
    public LinearLayout bottomLayout;
    public LinearLayout bottomActionLayout;
    public LinearLayout topSpreadLayout;
    public LinearLayout leftPlayedLayout;
    public LinearLayout topPlayedLayout;
    public ImageView[] topCardViews;
    public ImageView[] leftCardViews;
    public FrameLayout cardContainer;
    public int handSize = 13;
    public int card_leftx = 13;
    public Random random = new Random();
    public boolean awaitingTouch = false;
    public ArrayList<Card> discardCards = new ArrayList<>();
    public ArrayList<Card> leftSpreadCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fifthMelds;
    public ArrayList<ArrayList<Card>> bottomGroups;
    public ArrayList<ArrayList<Card>> rightGroups;
    public ArrayList<ArrayList<Card>> leftGroups;
    public ArrayList<ArrayList<Card>> discardPiles;
    public ArrayList<ArrayList<Card>> groupedCards;
    public int bidLevel;
    public ArrayList<ArrayList<Card>> flushGroups;
    public ArrayList<Card> handCard;
    public ArrayList<Card> leftHand;
    public ArrayList<Card> topHand;
    public ArrayList<Card> rightHand;
    public DimensionTool dimensions;
    public int dealer;
    public View.OnTouchListener touchListener;

	/**
	 * Redraws the left player's played cards as an overlapping spread. It then either ends the
	 * round or hands the turn on, so call it only after leftSpreadCards and leftHand hold the new
	 * state.
	 */
	@SuppressLint("SetTextI18n")
	public final void refreshLeftSpread(){
	    bottomLayout.removeAllViews();
	    leftPlayedLayout.removeAllViews();

	    StringBuilder builder = new StringBuilder().append("<<<<<< LeftSpread 3333: ");
	    CardTrace.logWithList(leftSpreadCards, builder);

	    for (int i=0; i<leftSpreadCards.size();i++){
	        // leftCardViews must hold at least leftSpreadCards.size() slots, or this store fails.
	        // The views are rebuilt on every refresh, after the layouts are cleared above.
	        leftCardViews[i]=new ImageView(getApplicationContext());

	        // card size is scaled from a 1280-wide reference layout
	        int f=dimensions.screenWidth*70/1280;
	        LinearLayout.LayoutParams layParam=new LinearLayout.LayoutParams(f,f*90/70);
	        int leftMargin=dimensions.screenWidth*40/1280;
	        if (i==0){
	            leftCardViews[i].setLayoutParams(layParam);
	        }else {
	            // Every card after the first gets a negative left margin, so it slides under its
	            // neighbour and the spread overlaps. Only the first card keeps its full width.
	            layParam.leftMargin=leftMargin*-1;
	            leftCardViews[i].setLayoutParams(layParam);
	        }

	        // The card is drawn only when its code matches an entry in cardCodes. A card with no
	        // match gets an ImageView that is never added, so it does not show. cardResIds must
	        // stay index-aligned with cardCodes.
	        for (int l=0; l< cardCodes.length; l++){
	            if (leftSpreadCards.get(i).getCode().equals(cardCodes[l])){
	                leftCardViews[i].setBackgroundResource(cardResIds[l]);
	                bottomLayout.addView(leftCardViews[i]);
	            }
	        }
	    }

	    titleText.setText(CardTrace.builder("").append(leftHand.size()).toString());
	    // card_leftx mirrors the left hand's count shown in titleText, so both must be updated
	    // together.
	    this.card_leftx = leftHand.size();
	    cardLeftSlot.setVisibility(View.GONE);
	    bottomLayout.setVisibility(View.VISIBLE);

	    cardTopLeft.setVisibility(View.VISIBLE);
	    // An empty left hand ends the round. Otherwise play passes on with playTurn(1) and the
	    // action bar is shown again.
	    if (leftHand.size() <= 0) {
	        finishRound();
	    } else {
	        playTurn(1);
	        actionBarLayout.setVisibility(View.VISIBLE);
	        cardContainer.invalidate();
	    }
	}

	/**
	 * Top-player counterpart of refreshLeftSpread. It uses the same sizing and overlap rules,
	 * reads discardCards and topHand, and passes the turn with playTurn(4) instead.
	 */
	public final void refreshTopSpread(){
	    topSpreadLayout.removeAllViews();
	    topPlayedLayout.removeAllViews();

	    StringBuilder builder = new StringBuilder().append("<<<<<< TopSpread 3333: ");
	    CardTrace.logWithList(discardCards, builder);

	    for (int i=0; i<discardCards.size();i++){
	        // topCardViews must hold at least discardCards.size() slots.
	        topCardViews[i]=new ImageView(getApplicationContext());

	        int f=dimensions.screenWidth*70/1280;
	        LinearLayout.LayoutParams layParam=new LinearLayout.LayoutParams(f,f*90/70);
	        int leftMargin=dimensions.screenWidth*40/1280;
	        if (i==0){
	            topCardViews[i].setLayoutParams(layParam);
	        }else {
	            layParam.leftMargin=leftMargin*-1;
	            topCardViews[i].setLayoutParams(layParam);
	        }

	        for (int l=0; l< cardCodes.length; l++){
	            if (discardCards.get(i).getCode().equals(cardCodes[l])){
	                topCardViews[i].setBackgroundResource(cardResIds[l]);
	                topSpreadLayout.addView(topCardViews[i]);
	            }
	        }
	    }

	    centerTextRight.setText(CardTrace.builder("").append(topHand.size()).toString());
	    // handSize follows the top hand's count, kept in step with centerTextRight.
	    handSize = topHand.size();
	    cardTopCenter.setVisibility(View.GONE);
	    topSpreadLayout.setVisibility(View.VISIBLE);
	    cardMiddleBottom.setVisibility(View.VISIBLE);
	    // An empty top hand ends the round; otherwise the next turn starts.
	    if (topHand.size() <= 0) {
	        finishRound();
	    } else {
	        playTurn(4);
	        cardContainer.invalidate();
	    }
	}
	
	/**
	 * Maps the dealer to the stage passed to showStage. Dealers 1 to 4 give 5 - dealer (1->4,
	 * 2->3, 3->2, 4->1), and dealer 5 also gives 4. Any other value, including 0 or a negative,
	 * falls back to stage 0.
	 */
	public final void startBidSelection() {
	    int i;
	    DebugLog.logVerbose(CardTrace.builder(">>>>> @startBidSelection dealer = ").append(dealer).toString());
	    switch (dealer) {
	        case 1:
	        case 5:
	            i = 4;
	            break;
	        case 2:
	            i = 3;
	            break;
	        case 3:
	            i = 2;
	            break;
	        case 4:
	            i = 1;
	            break;
	        default:
	            i = 0;
	            break;
	    }
	    showStage(i);
	}

	/**
	 * Stops the card animation before hiding the avatars. INVISIBLE keeps their layout space, so
	 * the surrounding views do not shift.
	 */
	public final void hideBidIcons() {
	    cardAnimation.stop();
	    avatarRight.setVisibility(View.INVISIBLE);
	    avatarBottomRight.setVisibility(View.INVISIBLE);
	    avatarBottom.setVisibility(View.INVISIBLE);
	    avatarLeft.setVisibility(View.INVISIBLE);
	}

	// Each hand of five or more cards is split into groups: the last group found by each
	// finder is taken out in turn, and the cards left over form the final group.
	public void arrangeAllHands() {
			// The loop index a is shared by every grouping pass below and reset by each loop
			// header.
			int a;
	        ArrayList<Card> myCrads = new ArrayList<>();
	        ArrayList<Card> RightCrads = new ArrayList<>();
	        ArrayList<Card> TopCrads = new ArrayList<>();
	        ArrayList<Card> LeftCrads = new ArrayList<>();
	        // The result lists are cleared first. A hand with fewer than five cards therefore ends
	        // with an empty group list rather than keeping the previous deal's groups.
	        discardPiles.clear();
	        leftGroups.clear();
	        rightGroups.clear();
	        bottomGroups.clear();
	        bottomActionLayout.setVisibility(View.GONE);
	        
	        // Hands under five cards are skipped entirely and get no groups.
	        if(handCard.size() >= 5){
	            // The finders work on a copy, so removing grouped cards never changes handCard
	            // itself.
	            myCrads.addAll(handCard);
	            DebugLog.logWarning(">>> CCCC MyCrads >>> "+myCrads);
	            
	            // The finders are called with false and report through shared fields
	            // (groupedCards, fourCardGroups, fullHouseGroups, flushGroups, fifthMelds) rather
	            // than a return value. Each result must be read before the next finder call
	            // overwrites it. Because every finder sees only the cards the earlier ones left,
	            // reordering these calls changes the grouping.
	            findSameColorRuns(myCrads,false);
	            if (groupedCards.size() > 0) {
	            	// A new list is stored, so later finder runs that reuse the shared field do
	            	// not change the group kept here.
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(groupedCards, -1)));
	            	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).size(); a++){
	            		for(int b=0;b<myCrads.size(); b=CardTrace.logAndStep(">>> CCCC MyCrads 111 >>> ", myCrads, b, 1)){
		            		// Cards are matched by code, not by object identity, so equal-code
		            		// cards from separate lists still count as the same card.
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).get(a).getCode().equals(myCrads.get(b).getCode())){
		            			myCrads.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 222 >>> "+myCrads);
	            
	            // Four-of-a-kind is searched only among the cards left after the same-colour runs.
	            collectQuads(myCrads,false);
	            if (fourCardGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	            		for(int b=0;b<myCrads.size(); b=CardTrace.logAndStep(">>> CCCC MyCrads 333 >>> ", myCrads, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(myCrads.get(b).getCode())){
		            			myCrads.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 444 >>> "+myCrads);
	            
	            // Full houses come from what remains after runs and quads.
	            findFullHouses(myCrads,false);
	            if (fullHouseGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	            		for(int b=0;b<myCrads.size(); b=CardTrace.logAndStep(">>> CCCC MyCrads 555 >>> ", myCrads, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(myCrads.get(b).getCode())){
		            			myCrads.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 666 >>> "+myCrads);
	            
	            // Flushes are taken only after the stronger groupings have claimed their cards.
	            sortFlushes(myCrads,false);
	            if (flushGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	            	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	            		for(int b=0;b<myCrads.size(); b=CardTrace.logAndStep(">>> CCCC MyCrads 777 >>> ", myCrads, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(myCrads.get(b).getCode())){
		            			myCrads.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 888 >>> "+myCrads);
	            
	            // Straights are tried last among the five-card finders.
	            findStraights(myCrads,false);
	            if (fifthMelds.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fifthMelds, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).size(); a++){
	            		for(int b=0;b<myCrads.size(); b=CardTrace.logAndStep(">>> CCCC MyCrads 999 >>> ", myCrads, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).get(a).getCode().equals(myCrads.get(b).getCode())){
		            			myCrads.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 0000 >>> "+myCrads);
	            
	            // Leftover cards become a final group only when some remain. Since the list is
	            // local and made fresh per call, it is stored without copying.
	            if(myCrads.size() > 0){
	            	bottomGroups.add(myCrads);
	            }
	            
	            CardTrace.logGroups(CardTrace.builder(">>>> arrryForBottom >>> "), bottomGroups);
	        }
	        
	        // The right hand goes through the same finder order, and its groups land in
	        // rightGroups.
	        if(rightHand.size() >= 5){
	            RightCrads.addAll(rightHand);
	            DebugLog.logWarning(">>> RRRR RightCrads >>> "+RightCrads);
	            
	            findSameColorRuns(RightCrads,false);
	            if (groupedCards.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(groupedCards, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).size(); a++){
	        		for(int b=0;b<RightCrads.size(); b=CardTrace.logAndStep(">>> RRRR RightCrads 111 >>> ", RightCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).get(a).getCode().equals(RightCrads.get(b).getCode())){
	            			RightCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 222 >>> "+RightCrads);
	            
	            collectQuads(RightCrads,false);
	            if (fourCardGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<RightCrads.size(); b=CardTrace.logAndStep(">>> RRRR RightCrads 333 >>> ", RightCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(RightCrads.get(b).getCode())){
	            			RightCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 444 >>> "+RightCrads);
	            
	            findFullHouses(RightCrads,false);
	            if (fullHouseGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<RightCrads.size(); b=CardTrace.logAndStep(">>> RRRR RightCrads 555 >>> ", RightCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(RightCrads.get(b).getCode())){
	            			RightCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 666 >>> "+RightCrads);
	            
	            sortFlushes(RightCrads,false);
	            if (flushGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<RightCrads.size(); b=CardTrace.logAndStep(">>> RRRR RightCrads 777 >>> ", RightCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(RightCrads.get(b).getCode())){
	            			RightCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 888 >>> "+RightCrads);
	            
	            findStraights(RightCrads,false);
	            if (fifthMelds.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fifthMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).size(); a++){
	        		for(int b=0;b<RightCrads.size(); b=CardTrace.logAndStep(">>> RRRR RightCrads 999 >>> ", RightCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).get(a).getCode().equals(RightCrads.get(b).getCode())){
	            			RightCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 0000 >>> "+RightCrads);
	            
	            if(RightCrads.size() > 0){
	            	rightGroups.add(RightCrads);
	            }
	            
	            CardTrace.logGroups(CardTrace.builder(">>>> arrryForRight >>> "), rightGroups);
	        }
	        
	        // The left hand follows the same steps into leftGroups.
	        if(leftHand.size() >= 5){
	            LeftCrads.addAll(leftHand);
	            DebugLog.logWarning(">>> LLLL LeftCrads >>> "+LeftCrads);
	            
	            findSameColorRuns(LeftCrads,false);
	            if (groupedCards.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(groupedCards, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).size(); a++){
	        		for(int b=0;b<LeftCrads.size(); b=CardTrace.logAndStep(">>> LLLL LeftCrads 111 >>> ", LeftCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).get(a).getCode().equals(LeftCrads.get(b).getCode())){
	            			LeftCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 222 >>> "+LeftCrads);
	            
	            collectQuads(LeftCrads,false);
	            if (fourCardGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<LeftCrads.size(); b=CardTrace.logAndStep(">>> LLLL LeftCrads 333 >>> ", LeftCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(LeftCrads.get(b).getCode())){
	            			LeftCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 444 >>> "+LeftCrads);
	            
	            findFullHouses(LeftCrads,false);
	            if (fullHouseGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<LeftCrads.size(); b=CardTrace.logAndStep(">>> LLLL LeftCrads 555 >>> ", LeftCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(LeftCrads.get(b).getCode())){
	            			LeftCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 666 >>> "+LeftCrads);
	            
	            sortFlushes(LeftCrads,false);
	            if (flushGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<LeftCrads.size(); b=CardTrace.logAndStep(">>> LLLL LeftCrads 777 >>> ", LeftCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(LeftCrads.get(b).getCode())){
	            			LeftCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 888 >>> "+LeftCrads);
	            
	            findStraights(LeftCrads,false);
	            if (fifthMelds.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fifthMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).size(); a++){
	        		for(int b=0;b<LeftCrads.size(); b=CardTrace.logAndStep(">>> LLLL LeftCrads 999 >>> ", LeftCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).get(a).getCode().equals(LeftCrads.get(b).getCode())){
	            			LeftCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 0000 >>> "+LeftCrads);
	            
	            if(LeftCrads.size() > 0){
	            	leftGroups.add(LeftCrads);
	            }
	            
	            CardTrace.logGroups(CardTrace.builder(">>>> arrryForLeft >>> "), leftGroups);
	        }
	        
	        // The top hand's groups go into discardPiles, not a list named after the top seat, so
	        // readers of discardPiles receive the top player's arrangement.
	        if(topHand.size() >= 5){
	            TopCrads.addAll(topHand);
	            DebugLog.logWarning(">>> TTTT MyCrads >>> "+TopCrads);
	            
	            findSameColorRuns(TopCrads,false);
	            if (groupedCards.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(groupedCards, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).size(); a++){
	        		for(int b=0;b<TopCrads.size(); b=CardTrace.logAndStep(">>> TTTT TopCrads 111 >>> ", TopCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(groupedCards, -1)).get(a).getCode().equals(TopCrads.get(b).getCode())){
	            			TopCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 222 >>> "+TopCrads);

	            collectQuads(TopCrads,false);
	            if (fourCardGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<TopCrads.size(); b=CardTrace.logAndStep(">>> TTTT TopCrads 333 >>> ", TopCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(TopCrads.get(b).getCode())){
	            			TopCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 444 >>> "+TopCrads);

	            findFullHouses(TopCrads,false);
	            if (fullHouseGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<TopCrads.size(); b=CardTrace.logAndStep(">>> TTTT TopCrads 555 >>> ", TopCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(TopCrads.get(b).getCode())){
	            			TopCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 666 >>> "+TopCrads);
	            
	            sortFlushes(TopCrads,false);
	            if (flushGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<TopCrads.size(); b=CardTrace.logAndStep(">>> TTTT TopCrads 777 >>> ", TopCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(TopCrads.get(b).getCode())){
	            			TopCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 888 >>> "+TopCrads);
	            
	            findStraights(TopCrads,false);
	            if (fifthMelds.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fifthMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).size(); a++){
	        		for(int b=0;b<TopCrads.size(); b=CardTrace.logAndStep(">>> TTTT TopCrads 999 >>> ", TopCrads, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fifthMelds, -1)).get(a).getCode().equals(TopCrads.get(b).getCode())){
	            			TopCrads.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> CCCC TopCrads 0000 >>> "+TopCrads);
	            
	            if(TopCrads.size() > 0){
	            	discardPiles.add(TopCrads);
	            }
	            
	            CardTrace.logGroups(CardTrace.builder(">>>> arrryForTop >>> "), discardPiles);
	        }
	}


}
