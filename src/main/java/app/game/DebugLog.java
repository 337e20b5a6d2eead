/*
 * Logs verbose and warning messages under one shared tag, newline appended.
 */
package app.game;

import android.util.Log;

public final class DebugLog
{
  public static void logVerbose(String str)
  {
    Log.v(">>> VVVVV ", str + "\n");
  }
  
  public static void logWarning(String str) {
    Log.w(">>> VVVVV ", str + "\n");
  }
}
