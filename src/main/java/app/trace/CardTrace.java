package app.trace;

import app.game.Card;
import app.game.DebugLog;
import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The outlined helper that the game's card loops call: builders and loggers for card lists, and
 * the few steps that do real work (copy one element, return the next loop index, take an element
 * from the end, sort, or empty the given list and hand back a new one).
 */
public final class CardTrace {

    private CardTrace() {
    }

    /**
     * Every line is logged as a warning: the prefix's text followed by the value.
     */
    private static void out(Object prefix, Object value) {
        DebugLog.logWarning(String.valueOf(prefix) + value);
    }

    /** A StringBuilder that starts with the label. */
    public static StringBuilder builder(String label) {
        return new StringBuilder().append(label);
    }

    /** Ends a matched raised set: enables the screen's Play button, then starts a builder with the label. */
    public static StringBuilder enablePlayAndBuild(Object screen, String label) {
        ((PlayingScreen) screen).enablePlayButton();
        return builder(label);
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    /** Appends the list, then the next label. */
    public static StringBuilder append(StringBuilder sb, Object list, String label) {
        return sb.append(list).append(label);
    }

    /** Logs the builder with the list, then starts a new builder with the label. */
    public static StringBuilder logAndStart(StringBuilder sb, Object list, String label) {
        out(sb, list);
        return builder(label);
    }

    /** Logs the label or builder, then the list. */
    public static void log(Object prefix, Object list) {
        out(prefix, list);
    }

    /** Logs the builder, then the list given first. */
    public static void logListWith(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void logSize(List<?> list, StringBuilder sb) {
        // Logs the size, not the elements.
        out(sb, list.size());
    }

    // Steps that change lists or drive loops.

    /** Appends src[i] to dst. */
    public static <T> void addAndLog(List<T> src, int i, List<T> dst, String label, Object logged) {
        // The element itself goes into dst, not a copy. An index out of range throws.
        dst.add(src.get(i));
        out(label, logged);
    }

    /** Appends src[i] to dst and returns the loop's next index, base + step. */
    public static <T> int addAndNext(List<T> src, int i, List<T> dst, int base, int step) {
        dst.add(src.get(i));
        // The result does not depend on i: base 3 with step 1 gives 4.
        return base + step;
    }

    /** Appends a copy of the group src[i] to dst and returns base + step. */
    public static int addCopyAndNext(List<ArrayList<Card>> src, int i, List<ArrayList<Card>> dst, int base, int step) {
        // The group is copied, so later changes to src's group do not reach dst.
        dst.add(new ArrayList<>(src.get(i)));
        return base + step;
    }

    /** Logs the list and returns the loop's next index, base + step. */
    public static int logAndNext(String label, List<?> list, int base, int step) {
        out(label, list);
        return base + step;
    }

    /** The element at size + offset: offset -1 is the last one. */
    public static Object getFromEnd(List<?> list, int offset) {
        // Offset -1 gives the last element. An offset of 0 or more, or any offset on an empty
        // list, throws IndexOutOfBoundsException.
        return list.get(list.size() + offset);
    }

    /** Empties the given list and returns a new empty one. */
    public static <T> ArrayList<T> clearAndNew(List<?> list) {
        // The caller's list is emptied in place; the list returned is a different one.
        list.clear();
        return new ArrayList<>();
    }

    /** Sorts the cards by rank, highest first, as the screen's RankDescComparator does. */
    public static void sortByRank(Object screen, List<Card> cards) {
        // The screen is not used. Ranks 5, 14, 2 sort to 14, 5, 2, and equal ranks keep their
        // order.
        cards.sort((a, b) -> Integer.compare(b.rank, a.rank));
    }
}
