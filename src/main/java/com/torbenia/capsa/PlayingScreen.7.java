package com.torbenia.capsa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.Card;
import app.game.DebugLog;
import app.game.RobotHandPlanner;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Screen whose chooseRobotPlay picks the robot's cards. The public flags remember which five-card
 * type was last played, and the next call reads them to decide what the table combination is.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    public RelativeLayout containerLayout;
    public ImageView backImage2,hintImage;
    public TextView statusText2,bottomPoint;
    public RobotHandPlanner deck;
    public View.OnTouchListener touchListener;
    public boolean isAnimating;
    public LinearLayout handLayout2;
    public boolean isStraight=false;
    public boolean isStraightFlush=false;
    public boolean flagT=false;
    public boolean isFlush=false;
    public boolean isFullHouse=false;
    public int bidLevel;
    public ArrayList<Card> bottomSelected;
    public ArrayList<Card> cardsC1;
    public ArrayList<ArrayList<Card>> cardGroups, discardPiles;



    // Picks the cards the robot plays. With nothing in bottomSelected it leads its strongest
    // combination; otherwise it looks for cards that beat bottomSelected. The five-card type
    // that is played is kept in the flags and in PreferenceManager.
    public final ArrayList<Card> chooseRobotPlay(ArrayList<Card> cardsC) {
        DebugLog.logVerbose(">>>>>> UttarCradsNew >>>> "+bottomSelected);

        // strategyPlans0, strategyPlans00, strategyPlans and strategyPlans2 all alias the same
        // deck object. Each find call refills a list on that object, so each result is copied into
        // a local list right after its own call.
        RobotHandPlanner strategyPlans0 = deck;
        // 1.Straight
        strategyPlans0.findStraights(cardsC);
        ArrayList<ArrayList<Card>> robotStraightCaards=new ArrayList<>();
        ArrayList<Card> finalStraightThrowArray=new ArrayList<>();
        // Only the first straight found is kept as the lead candidate. An empty result leaves
        // finalStraightThrowArray empty, which later means "no straight".
        if (strategyPlans0.straights.size()>0){
            robotStraightCaards.add(strategyPlans0.straights.get(0));
        }
        for (int i=0;i<robotStraightCaards.size();i++){
            finalStraightThrowArray.addAll(robotStraightCaards.get(i));
        }
        DebugLog.logWarning(">>> ReturnData robotStraightCaards >>> "+robotStraightCaards);
        DebugLog.logWarning(">>> ReturnData finalStraightThrowArray >>> "+finalStraightThrowArray);

        // 2.Flush
        RobotHandPlanner strategyPlans00 = deck;
        strategyPlans00.findFlushes(cardsC);
        ArrayList<ArrayList<Card>> robotFlushCaards=new ArrayList<>();
        ArrayList<Card> finalFlushThrowArray=new ArrayList<>();
        // As with straights, only the first flush found is kept.
        if (strategyPlans00.flushes.size()>0){
            robotFlushCaards.add(strategyPlans00.flushes.get(0));
        }
        for (int i=0;i<robotFlushCaards.size();i++){
            finalFlushThrowArray.addAll(robotFlushCaards.get(i));
        }
        DebugLog.logWarning(">>> ReturnData robotFlushCaards >>> "+robotFlushCaards);
        DebugLog.logWarning(">>> ReturnData finalFlushThrowArray >>> "+finalFlushThrowArray);

        // 3.StraightFlush
        RobotHandPlanner strategyPlans = deck;
        // The straight-flush list and currentRun are shared state on deck. straightFlushes is
        // cleared here so runs from an earlier call are not reused, and currentRun is cleared at
        // the end of each pass.
        strategyPlans.straightFlushes.clear();
        // Each card in turn is tried as the top of a run. Same-suit cards whose rank is one to
        // four below it are gathered into currentRun. For example, a 9 with the 8, 7, 6 and 5 of
        // its suit gives exactly five cards.
        for (int i1 = 0; i1<cardsC.size(); i1++) {
            DebugLog.logVerbose(">>> TestArraySameColor Robot 3333>>>> " + strategyPlans.currentRun);
            strategyPlans.currentRun.add(cardsC.get(i1));
            for (int j=0;j<cardsC.size();j++) {
                int NewRank =cardsC.get(j).rank;
                int NewTwoHighRank1=cardsC.get(i1).rank-1;
                int NewTwoHighRank2=cardsC.get(i1).rank-2;
                int NewTwoHighRank3=cardsC.get(i1).rank-3;
                int NewTwoHighRank4=cardsC.get(i1).rank-4;
                // An ace used as the start of a run looks upward from its low rank instead of
                // downward from 14. This lets it pair with the 2 to 5 of its suit (ace-low run),
                // counting from getAceLowRank.
                if(cardsC.get(i1).rank==14){
                    // an ace starts a low run here
                    NewTwoHighRank1=cardsC.get(i1).getAceLowRank()+1;
                    NewTwoHighRank2=cardsC.get(i1).getAceLowRank()+2;
                    NewTwoHighRank3=cardsC.get(i1).getAceLowRank()+3;
                    NewTwoHighRank4=cardsC.get(i1).getAceLowRank()+4;
                }
                String ACInitialClor = cardsC.get(i1).suit;
                String FirstColor = cardsC.get(j).suit;
                DebugLog.logWarning(">>> TestArraySameColor Robot FirstColor>>>> "+FirstColor);
                DebugLog.logWarning(">>> TestArraySameColor Robot InitialClor>>>> "+ACInitialClor);
                if (NewTwoHighRank1==NewRank || NewTwoHighRank2==NewRank || NewTwoHighRank3==NewRank || NewTwoHighRank4==NewRank) {
                    if (ACInitialClor.contentEquals(FirstColor)){
                        strategyPlans.currentRun.add(cardsC.get(j));
                        DebugLog.logVerbose(">>> TestArraySameColor Robot 111>>>> " + strategyPlans.currentRun);
                    }
                }
            }
            DebugLog.logVerbose(">>> TestArraySameColor Robot size >>>> " + strategyPlans.currentRun.size());

            // A run counts only at exactly five cards. A missing rank leaves fewer, and is not
            // kept.
            if (strategyPlans.currentRun.size() == 5) {
                // The legacy merge sort property is set before each sort of a run by
                // CardRankComparator.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(strategyPlans.currentRun, strategyPlans.new CardRankComparator());
                // A copy is stored because currentRun is cleared and refilled on the next pass.
                strategyPlans.straightFlushes.add(new ArrayList<Card>(strategyPlans.currentRun));
            }
            DebugLog.logVerbose(">>> TestArraySameColor Robot 2222>>>> " + strategyPlans.currentRun);
            DebugLog.logVerbose(">>> FinalArraySameColornew Robot 2222>>>> " + strategyPlans.straightFlushes);

            strategyPlans.currentRun.clear();
        }

        // A second pass treats each ace as high (14), looking for the king down to the 10 of its
        // suit. The first pass only tried aces as low.
        for (int i=0;i<cardsC.size();i++){
            if(cardsC.get(i).rank==14){
                strategyPlans.currentRun.add(cardsC.get(i));
                for (int j=0;j<cardsC.size();j++) {
                    int ACNewRank =cardsC.get(j).rank;
                    int ACNewTwoHighRank1 = cardsC.get(i).rank - 1;
                    int ACNewTwoHighRank2 = cardsC.get(i).rank - 2;
                    int ACNewTwoHighRank3 = cardsC.get(i).rank - 3;
                    int ACNewTwoHighRank4 = cardsC.get(i).rank - 4;

                    String ACInitialClor = cardsC.get(i).suit;
                    String ACFirstColor = cardsC.get(j).suit;
                    if (ACNewTwoHighRank1 == ACNewRank || ACNewTwoHighRank2 == ACNewRank || ACNewTwoHighRank3 == ACNewRank || ACNewTwoHighRank4 == ACNewRank) {
                        if (ACInitialClor.contentEquals(ACFirstColor)){
                            strategyPlans.currentRun.add(cardsC.get(j));
                            DebugLog.logVerbose(">>> TestArraySameColor Robot aaa>>>> " + strategyPlans.currentRun);
                        }
                    }
                }
                DebugLog.logVerbose(">>> TestArraySameColor size aaa>>>> " + strategyPlans.currentRun.size());
                if (strategyPlans.currentRun.size() == 5) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(strategyPlans.currentRun, strategyPlans.new CardRankComparator());
                    strategyPlans.straightFlushes.add(new ArrayList<Card>(strategyPlans.currentRun));
                }
                DebugLog.logVerbose(">>> TestArraySameColor Robot aaa2222>>>> " + strategyPlans.currentRun);
                DebugLog.logVerbose(">>> FinalArraySameColornew Robot aaa2222>>>> " + strategyPlans.straightFlushes);

                strategyPlans.currentRun.clear();
            }
        }

        DebugLog.logWarning(">>> FinalArraySameColornew Robot >>>> " + strategyPlans.straightFlushes);
        ArrayList<Card> finalStraightFlushThrowArray=new ArrayList<>();
        // Of all runs found, only the first is offered as the straight flush to play.
        if (strategyPlans.straightFlushes.size()>0){
            finalStraightFlushThrowArray.addAll(strategyPlans.straightFlushes.get(0));
        }
        DebugLog.logWarning(">>> ReturnData finalStraightFlushThrowArray >>> "+finalStraightFlushThrowArray);

        // 4. FullHouse
        RobotHandPlanner strategyPlans2 = deck;
        strategyPlans2.findFullHouses(cardsC);
        ArrayList<Card> finalFullHouseThrowArray=new ArrayList<>();
        if (strategyPlans2.fullHouses.size()>0){
            finalFullHouseThrowArray.addAll(strategyPlans2.fullHouses.get(0));
        }
        DebugLog.logWarning(">>> ReturnData finalFullHouseThrowArray >>> "+finalFullHouseThrowArray);


        // 5. ForAKind
        ArrayList<Card> finalForAkindThrowArray= deck.findFourOfAKind(cardsC);

        // 6. ThreeAKind
        ArrayList<Card> finalThreeAkindThrowArray= deck.findThreeOfAKind(cardsC);

        // 7. Pair
        ArrayList<Card> finalPairAkindThrowArray= deck.findPairs(cardsC);


        DebugLog.logVerbose(">>>>>> VV fullHouse 111 >>>> "+finalFullHouseThrowArray);
        DebugLog.logVerbose(">>>>>> VV straight 111 >>>> "+finalStraightThrowArray);
        DebugLog.logVerbose(">>>>>> VV straightFlush 111 >>>> "+finalStraightFlushThrowArray);
        DebugLog.logVerbose(">>>>>> VV Flush 111 >>>> "+finalFlushThrowArray);
        DebugLog.logVerbose(">>>>>> VV ForAKind 111 >>>> "+finalForAkindThrowArray);


        ArrayList<Card> robotPairCaards = new ArrayList<>();

        // Leading with nothing on the table. The robot tries, in order: straight flush, four of a
        // kind, full house, flush, straight, three of a kind, pair, then a single card. The first
        // non-empty candidate is returned.
        if (bottomSelected.size()<=0){
            DebugLog.logVerbose(">>>>>> if perform >>>> ");
            if (finalStraightFlushThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=false;
                flagT=false;
                isStraightFlush=true;
                DebugLog.logVerbose(">>>>>> straightFlush perform >>>> ");
                PreferenceManager.setStraightFlush(true);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalStraightFlushThrowArray;
            }else if (finalForAkindThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=false;
                // flagT is the four-of-a-kind flag. It is also what is saved with setFourOfAKind.
                flagT=true;
                isStraightFlush=false;
                DebugLog.logVerbose(">>>>>> ForAKind perform >>>> ");
                PreferenceManager.setFourOfAKind(flagT);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalForAkindThrowArray;
            }else if (finalFullHouseThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=true;
                flagT=false;
                isStraightFlush=false;
                DebugLog.logVerbose(">>>>>> fullHouse perform >>>> ");
                PreferenceManager.setFullHouse(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                return finalFullHouseThrowArray;
            }else if (finalFlushThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> Flush perform >>>> ");
                isStraight=false;
                isFlush=true;
                isFullHouse=false;
                flagT=false;
                isStraightFlush=false;

                PreferenceManager.setFlush(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFullHouse(false);

                return finalFlushThrowArray;
            }else if (finalStraightThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> straight perform >>>> ");
                isStraight=true;
                isFlush=false;
                isFullHouse=false;
                flagT=false;
                isStraightFlush=false;

                PreferenceManager.setStraight(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);


                return finalStraightThrowArray;
            }else if (finalThreeAkindThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> ThreeAKind perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalThreeAkindThrowArray;
            }else if (finalPairAkindThrowArray.size()>0){

                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                DebugLog.logVerbose(">>>>>> Pair perform >>>> ");
                return finalPairAkindThrowArray;
            }else {
                DebugLog.logVerbose(">>>>>> one perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                ArrayList<Card> oneCard=new ArrayList<>();
                // Only reached when no combination exists. It takes the first card in cardsC, so
                // cardsC must not be empty here.
                oneCard.add(cardsC.get(0));
                return oneCard;
            }

        }else if (bottomSelected.size() == 1){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> single Card if perform >>>> ");
            robotPairCaards = deck.beatSingle(cardsC,bottomSelected);
        }else if (bottomSelected.size() == 2){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> pair Card if perform >>>> ");

            RobotHandPlanner strategyPlans011111112 = deck;
            strategyPlans011111112.findBeatingPairs(cardsC,bottomSelected);
            robotPairCaards=new ArrayList<>();
            // beatingPairs holds the cards of the pairs found, one after another. Its first two
            // entries make the pair played, so a non-empty list must have at least two cards.
            if (strategyPlans011111112.beatingPairs.size()>0){
                robotPairCaards.add(strategyPlans011111112.beatingPairs.get(0));
                robotPairCaards.add(strategyPlans011111112.beatingPairs.get(1));
            }

            DebugLog.logWarning(">>> ReturnData robotPairCaards >>> "+robotPairCaards);
        }else if (bottomSelected.size() == 3){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> Triple Card if perform >>>> ");
            robotPairCaards = deck.beatTriple(cardsC,bottomSelected);
        }else if (bottomSelected.size() == 5){
            if (isStraight){
                RobotHandPlanner second = deck;
                second.findStraights(cardsC);
                robotPairCaards=new ArrayList<>();
                ArrayList<ArrayList<Card>> newCards=new ArrayList<>();
                DebugLog.logWarning(">>> Straight Second newCards 000 >>> "+newCards);
                // takes the first straight that beats the one on the table
                searchStraights:
                for (int i=0;i<second.straights.size();i++){
                    DebugLog.logWarning(">>> Straight Second First >>> ");
                    for (int F=0;F<second.straights.get(i).size();F++){
                        DebugLog.logWarning(">>> Straight Second >>> ");
                        if (bottomSelected.get(0).getTwoHighRank()==second.straights.get(i).get(0).getTwoHighRank()){
                            DebugLog.logWarning(">>> Straight Second Third >>> ");
                            if (bottomSelected.get(0).getTwoHighRank()==14){
                                DebugLog.logWarning(">>> Straight Second Forth >>> ");
                                if (bottomSelected.get(1).rank==second.straights.get(i).get(1).rank){
                                    DebugLog.logWarning(">>> Straight Second Fifth >>> ");
                                    if (bottomSelected.get(0).getSuitOrder()<second.straights.get(i).get(0).getSuitOrder()){
                                        newCards.add(second.straights.get(i));
                                        DebugLog.logWarning(">>> Straight Second newCards 111 >>> "+newCards);
                                        for (int x=0;x<newCards.size();x++){
                                            // newCards holds just the winning straight when this
                                            // runs, so robotPairCaards gets exactly its five
                                            // cards, sorted by rank.
                                            robotPairCaards.addAll(newCards.get(x));
                                        }
                                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                        Collections.sort(robotPairCaards, second.new CardRankComparator());
                                        DebugLog.logWarning(">>> Straight Second robotPairCaards 111 >>> "+robotPairCaards);
                                        break searchStraights;
                                    }
                                }else if (bottomSelected.get(1).rank<second.straights.get(i).get(1).rank){
                                    newCards.add(second.straights.get(i));
                                    DebugLog.logWarning(">>> Straight Second newCards 222 >>> "+newCards);
                                    for (int x=0;x<newCards.size();x++){
                                        robotPairCaards.addAll(newCards.get(x));
                                    }
                                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                    Collections.sort(robotPairCaards, second.new CardRankComparator());
                                    DebugLog.logWarning(">>> Straight Second robotPairCaards 222 >>> "+robotPairCaards);
                                    break searchStraights;
                                }
                            }else {
                                DebugLog.logWarning(">>> Straight Second Six >>> ");
                                if (bottomSelected.get(0).getSuitOrder()<second.straights.get(i).get(0).getSuitOrder()){
                                    newCards.add(second.straights.get(i));
                                    DebugLog.logWarning(">>> Straight Second newCards 333 >>> "+newCards);
                                    for (int x=0;x<newCards.size();x++){
                                        robotPairCaards.addAll(newCards.get(x));
                                    }
                                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                    Collections.sort(robotPairCaards, second.new CardRankComparator());
                                    DebugLog.logWarning(">>> Straight Second robotPairCaards 333 >>> "+robotPairCaards);
                                    break searchStraights;
                                }
                            }

                        }
                    }
                }

                // If no straight with the same top wins, the first straight with a strictly higher
                // top rank is taken instead. For example, a 10-high straight on the table is
                // beaten by any J-high or higher straight.
                if (robotPairCaards.size()<=0){
                    for (int i=0;i<second.straights.size();i++){
                        if (bottomSelected.get(0).getTwoHighRank()<second.straights.get(i).get(0).getTwoHighRank()){
                            newCards.add(second.straights.get(i));
                            DebugLog.logWarning(">>> Straight Second newCards 555 >>> "+newCards);
                            for (int x=0;x<newCards.size();x++){
                                robotPairCaards.addAll(newCards.get(x));
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(robotPairCaards, second.new CardRankComparator());
                            DebugLog.logWarning(">>> Straight Second robotPairCaards 555 >>> "+robotPairCaards);
                            break;
                        }
                    }
                    // Still empty means no straight beats the table. Control falls to the higher
                    // five-card types below.
                    if (robotPairCaards.size()<=0){
                        DebugLog.logWarning(">>> Straight Second robotPairCaards 444 >>> "+robotPairCaards);
                    }
                }

                DebugLog.logVerbose(">>>>>> VV Five Cards isStraight if perform >>>> ");
                if (robotPairCaards.size()>0){


                    isStraight=true;
                    isFlush=false;
                    isFullHouse=false;
                    flagT=false;
                    isStraightFlush=false;

                    DebugLog.logVerbose(">>>>>> VV StraightNew 222 >>>> "+robotPairCaards);

                    PreferenceManager.setStraight(true);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPairCaards;
                }else {
                    if (finalFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=true;
                        isFullHouse=false;
                        flagT=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV Flush 222 >>>> "+finalFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);

                        return finalFlushThrowArray;
                    }else if (finalForAkindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 222 >>>> "+finalForAkindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalForAkindThrowArray;
                    }else if (finalFullHouseThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=true;
                        flagT=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV fullHouse 222 >>>> "+finalFullHouseThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);

                        return finalFullHouseThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 222 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isFlush){
                DebugLog.logVerbose(">>>>>> VV Five Cards isFlush  perform >>>> ");
                // 2.Flush
                robotPairCaards = deck.beatFlush(cardsC,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV Flushnew 333111 >>>> "+robotPairCaards);

                if (robotPairCaards.size()>0){
                    DebugLog.logVerbose(">>>>>> VV Flush 333 >>>> "+robotPairCaards);

                    isStraight=false;
                    isFlush=true;
                    isFullHouse=false;
                    flagT=false;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(true);
                    PreferenceManager.setFullHouse(false);

                    return robotPairCaards;
                }else {
                    if (finalForAkindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 333 >>>> "+finalForAkindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalForAkindThrowArray;
                    }else if (finalFullHouseThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=true;
                        flagT=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV fullHouse 333 >>>> "+finalFullHouseThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);

                        return finalFullHouseThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 333 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isFullHouse){
                DebugLog.logVerbose(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                // 3.fullHouse
                robotPairCaards = deck.beatFullHouse(cardsC,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV fullHouse 555 >>>> "+robotPairCaards);

                if (robotPairCaards.size()>0){
                    DebugLog.logVerbose(">>>>>> VV fullHouse 555 >>>> "+robotPairCaards);

                    isStraight=false;
                    isFlush=false;
                    isFullHouse=true;
                    flagT=false;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(true);

                    return robotPairCaards;
                }else {
                    if (finalForAkindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 333 >>>> "+finalForAkindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalForAkindThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 555 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (flagT){
                DebugLog.logVerbose(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                // 4.forAkind
                robotPairCaards = deck.beatFourOfAKind(cardsC,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV ForAKind 444000 >>>> "+robotPairCaards);

                if (robotPairCaards.size()>0){
                    DebugLog.logVerbose(">>>>>> VV ForAKind 444 >>>> "+robotPairCaards);

                    isStraight=false;
                    isFlush=false;
                    isFullHouse=false;
                    flagT=true;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(true);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPairCaards;
                }else {
                    if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        flagT=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 444 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isStraightFlush){
                DebugLog.logVerbose(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                // 5.straightFlush
                robotPairCaards = deck.beatStraightFlush(cardsC,bottomSelected);
                DebugLog.logVerbose(">>>>>> VV straightflushNew 666 >>>> "+robotPairCaards);

                if (robotPairCaards.size()>0){
                    isStraight=false;
                    isFlush=false;
                    isFullHouse=false;
                    flagT=false;
                    isStraightFlush=true;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(true);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPairCaards;
                }
            }
        }

        DebugLog.logVerbose(">>>>>> CardsssssNew...11 >>>> "+robotPairCaards+">>>> sizeeeee >>> "+robotPairCaards.size());
        // Reached for beats of one, two or three cards, and for five-card cases where nothing was
        // returned earlier. The list may be empty.
        return robotPairCaards;
    }

}
