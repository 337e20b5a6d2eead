/*
 * Holds one app-wide typeface in a static field for shared use.
 */
package app.game;

import android.graphics.Typeface;

public class FontHolder
{
  public static Typeface typeface;
}
