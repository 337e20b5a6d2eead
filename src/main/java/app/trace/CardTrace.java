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

    private static void out(Object prefix, Object value) {
        DebugLog.logWarning(String.valueOf(prefix) + value);
    }

    // Builders: a StringBuilder that starts with the label.

    public static StringBuilder builder(String label) {
        return new StringBuilder().append(label);
    }

    public static StringBuilder newBuilder(String label) {
        return builder(label);
    }

    public static StringBuilder newLog(String label) {
        return builder(label);
    }

    public static StringBuilder begin(String label) {
        return builder(label);
    }

    public static StringBuilder start(String label) {
        return builder(label);
    }

    public static StringBuilder startWith(String label) {
        return builder(label);
    }

    public static StringBuilder builderFor(String label) {
        return builder(label);
    }

    public static StringBuilder traceBuilder(String label) {
        return builder(label);
    }

    // The two builders that take the screen end a matched raised set: they enable its Play button.
    public static StringBuilder traceBuilder(Object screen, String label) {
        ((PlayingScreen) screen).enablePlayButton();
        return builder(label);
    }

    public static StringBuilder startFor(Object screen, String label) {
        ((PlayingScreen) screen).enablePlayButton();
        return builder(label);
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    // Appenders: the list, then the next label.

    public static StringBuilder append(StringBuilder sb, Object list, String label) {
        return sb.append(list).append(label);
    }

    public static StringBuilder appendWith(StringBuilder sb, Object list, String label) {
        return append(sb, list, label);
    }

    public static StringBuilder appendList(StringBuilder sb, Object list, String label) {
        return append(sb, list, label);
    }

    public static StringBuilder appendListWithLabel(StringBuilder sb, Object list, String label) {
        return append(sb, list, label);
    }

    /** Logs the builder with the list, then starts a new builder with the label. */
    public static StringBuilder traceAndStart(StringBuilder sb, Object list, String label) {
        out(sb, list);
        return builder(label);
    }

    // Loggers: the label or builder, then the list.

    public static void logList(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void log(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void record(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void logAppend(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void traceList(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void write(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void logGroups(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void appendAndLog(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void print(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void logBuilder(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void logLabeledList(Object prefix, Object list) {
        out(prefix, list);
    }

    public static void traceBuilder(StringBuilder sb, Object list) {
        out(sb, list);
    }

    public static void logWithList(StringBuilder sb, Object list) {
        out(sb, list);
    }

    public static void trace(String label, List<?> list) {
        out(label, list);
    }

    // Loggers that take the list first.

    public static void logWithList(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void trace(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void logListFrom(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void logListWith(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void appendListAndLog(List<?> list, StringBuilder sb) {
        out(sb, list);
    }

    public static void logSize(List<?> list, StringBuilder sb) {
        out(sb, list.size());
    }

    public static void recordSize(List<?> list, StringBuilder sb) {
        out(sb, list.size());
    }

    // Steps that change lists or drive loops.

    /** Appends src[i] to dst. */
    public static <T> void add(List<T> src, int i, List<T> dst, String label, Object logged) {
        dst.add(src.get(i));
        out(label, logged);
    }

    public static <T> void traceSpread(List<T> src, int i, List<T> dst, String label, Object logged) {
        add(src, i, dst, label, logged);
    }

    public static <T> void moveCardAndLog(List<T> src, int i, List<T> dst, String label, Object logged) {
        add(src, i, dst, label, logged);
    }

    public static <T> void addCardAndLog(List<T> src, int i, List<T> dst, String label, Object logged) {
        add(src, i, dst, label, logged);
    }

    public static <T> void addAndLog(List<T> src, int i, List<T> dst, String label, Object logged) {
        add(src, i, dst, label, logged);
    }

    /** Appends src[i] to dst and returns the loop's next index, base + step. */
    public static <T> int collectStep(List<T> src, int i, List<T> dst, int base, int step) {
        dst.add(src.get(i));
        return base + step;
    }

    public static <T> int advanceIndex(List<T> src, int i, List<T> dst, int base, int step) {
        return collectStep(src, i, dst, base, step);
    }

    /** Appends a copy of the group src[i] to dst and returns base + step. */
    public static int addCopyAndNext(List<ArrayList<Card>> src, int i, List<ArrayList<Card>> dst, int base, int step) {
        dst.add(new ArrayList<>(src.get(i)));
        return base + step;
    }

    /** Logs the list and returns the loop's next index, base + step. */
    public static int logAndStep(String label, List<?> list, int base, int step) {
        out(label, list);
        return base + step;
    }

    public static int logAndAdvance(String label, List<?> list, int base, int step) {
        return logAndStep(label, list, base, step);
    }

    /** The element at size + offset: offset -1 is the last one. */
    public static Object getFromEnd(List<?> list, int offset) {
        return list.get(list.size() + offset);
    }

    /** Empties the given list and returns a new empty one. */
    public static <T> ArrayList<T> copyList(List<?> list) {
        list.clear();
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> listFrom(List<?> list) {
        return copyList(list);
    }

    public static <T> ArrayList<T> prepareList(List<?> list) {
        return copyList(list);
    }

    public static <T> ArrayList<T> copyCards(List<?> list) {
        return copyList(list);
    }

    public static <T> ArrayList<T> newIndexList(List<?> list) {
        return copyList(list);
    }

    /** Sorts the cards by rank, highest first, as the screen's RankDescComparator does. */
    public static void sortCards(Object screen, List<Card> cards) {
        cards.sort((a, b) -> Integer.compare(b.rank, a.rank));
    }

    public static void sortCardList(Object screen, List<Card> cards) {
        sortCards(screen, cards);
    }

    public static void traceHand(Object screen, List<Card> cards) {
        sortCards(screen, cards);
    }
}
