package app.util.text.outline;

import app.game.DebugLog;

import java.util.List;

/** The outlined string builder of the deal's log lines. */
public final class StringOutlines {

    private StringOutlines() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }

    public static void finish(StringBuilder sb, List<?> cards) {
        DebugLog.logWarning(sb.append(cards).toString());
    }

    public static StringBuilder finishAndStart(StringBuilder sb, List<?> cards, String text) {
        finish(sb, cards);
        return create(text);
    }
}
