/*
 * Holds process-wide game settings and player state in a lazily created singleton, along with
 * helpers that scale sizes and margins from a 720 by 1280 design grid. initScreenSize records
 * static base dimensions from the display, which scaleWidth and scaleHeight use. The instance
 * helpers scale by designWidth and designHeight, which the constructor sets to the grid itself.
 * The constructor also reads today's date once, and the stake tables and key names are fixed for
 * other game code to read.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.torbenia.capsa.R;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;

public class GameState
{
  /**
   * Created on the first getInstance call and then shared for the life of the process.
   */
  public static GameState instance;
  
  public String name;
  public String userId;
  public long chipCount;
  public String userImage;
  public boolean hasChanged;
  public boolean initialized;
  public long multiplier;
  public String chips;
  public String imagePath;
  public String userName;
  public boolean isMuted;
  public boolean enabled;
  public Typeface typeface;
  public int mode;
  public int designHeight;
  public int designWidth;
  /**
   * Static screen size from initScreenSize; both stay 0 until it runs, so scaleWidth and
   * scaleHeight return 0 before that.
   */
  public static int baseWidth;
  public static int baseHeight;
  public int level;
  public long timestamp;
  public String version;
  public long totalWinnings;
  public boolean isSoundOn;
  public int count;
  public long accumulatedTime;
  public boolean isDirty;
  public static boolean debugMode;
  public Calendar calendar;
  public int day;
  public int month;
  public int year;
  public int dayOfYear;
  
  public String dateSuffix;
  public String monthSuffix;
  public String yearSuffix;
  public String daySuffix;
  /**
   * Each row holds one value. betAmounts is stakeLevels times 130 row by row, such as 2 to 260 and
   * 50 to 6500; highStakes and lowStakes are those tables without their first row.
   */
  public final long[][] betAmounts = { { 260L }, { 650L }, { 1300L }, { 1950L }, { 2600L }, { 3250L }, { 3900L }, { 4550L }, { 5200L }, { 5850L }, { 6500L } };
  public final long[][] stakeLevels = { { 2L }, { 5L }, { 10L }, { 15L }, { 20L }, { 25L }, { 30L }, { 35L }, { 40L }, { 45L }, { 50L } };
  public final long[][] highStakes = { { 650L }, { 1300L }, { 1950L }, { 2600L }, { 3250L }, { 3900L }, { 4550L }, { 5200L }, { 5850L }, { 6500L } };
  public final long[][] lowStakes = { { 5L }, { 10L }, { 15L }, { 20L }, { 25L }, { 30L }, { 35L }, { 40L }, { 45L }, { 50L } };
  public final String[] stakeLabels = { "5", "10", "15", "20", "25", "30", "35", "40", "45", "50" };
  public static String[] playerNames = { "Olivia", "Gloria", "Marie", "Teresa", "Sara", "Janice", "Shirley", "Laura", "Rebecca", "Sharon", "Cynthia", "Kathleen", "Angela", "Brenda", "Pamela", "Nicole", "Debra", "Janet", "rachel", "Carolyn", "Emma", "Maria", "Heather", "Daine", "Julie", "Joyce", "Evelen", "Frances", "Kelly",
    
    "Timothy", "James", "Sara", "John", "Robert", "William", "David", "Richard", "Joseph", "Thomas", "Edward", "Ronald", "Daniel", "Mathew", "Anthony", "Donald", "Mark", "Paul", "Steven", "Andrew", "Arthur", "Gerald", "Kevin", "Harold", "Kyle", "Carl", "Nathan", "Walter", "Jason", "Jeffrey", "Ryan" };
  /**
   * Holds 60 drawables, the same count as playerNames, so one index is valid in both arrays.
   */
  public static int[] playerImages = { R.drawable.u1, R.drawable.u2, R.drawable.u3, R.drawable.u4, R.drawable.u5, R.drawable.u6, R.drawable.u7, R.drawable.u8, R.drawable.u9, R.drawable.u10, R.drawable.u11, R.drawable.u12, R.drawable.u13, R.drawable.u14, R.drawable.u15, R.drawable.u16, R.drawable.u17, R.drawable.u18, R.drawable.u19, R.drawable.u20, R.drawable.u21, R.drawable.u22, R.drawable.u23, R.drawable.u24, R.drawable.u25, R.drawable.u26, R.drawable.u27, R.drawable.u28, R.drawable.u29, R.drawable.u30, R.drawable.u31, R.drawable.u32, R.drawable.u33, R.drawable.u34, R.drawable.u35, R.drawable.u36, R.drawable.u37, R.drawable.u38, R.drawable.u39, R.drawable.u40, R.drawable.u41, R.drawable.u42, R.drawable.u43, R.drawable.u44, R.drawable.u45, R.drawable.u46, R.drawable.u47, R.drawable.u48, R.drawable.u49, R.drawable.u50, R.drawable.u51, R.drawable.u52, R.drawable.u53, R.drawable.u54, R.drawable.u55, R.drawable.u56, R.drawable.u57, R.drawable.u58, R.drawable.u59, R.drawable.u60 };
  public static boolean showSignInPopup;
  public String tableName;
  public boolean purchaseFailed;
  public boolean exitedGame;
  /**
   * Map keys that DatabaseHelper uses for the three stat columns when it fills a user map.
   */
  public String playedKey = "played";
  public String winKey = "win";
  public String bigWonKey = "big_won";

  public static void init() {
    getInstance();
  }

  @SuppressLint("ObsoleteSdkInt")
  public static GameState getInstance()
  {
    if ((instance == null) && 
      (instance == null)) {
      // Built only when no instance exists; every later call returns the same object.
      instance = new GameState();
    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
      StrictMode.setThreadPolicy(policy);
    }
    return instance;
  }
  
  public void shrinkBitmap(Bitmap bitmap)
  {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
    byte[] bytes = stream.toByteArray();

    System.out.println("byte array:" + Arrays.toString(bytes));

    String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
    byte[] decoded = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
    
    BitmapFactory.Options options = new BitmapFactory.Options();
    Bitmap image = null;
    
    options.inPurgeable = true;
    image = BitmapFactory.decodeByteArray(decoded, 0, decoded.length, options);
    
    if ((image.getHeight() > 100) || (image.getWidth() > 100))
    {
      image = Bitmap.createScaledBitmap(image, 100, 100, false);
      ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
      image.compress(Bitmap.CompressFormat.PNG, 50, scaledStream);
      byte[] scaledBytes = scaledStream.toByteArray();
      System.gc();
      String scaledEncoded = Base64.encodeToString(scaledBytes, Base64.NO_WRAP);
    }
  }
  
  public void applyLayout(View view, int height, int width, float leftCoordinate, float topCoordinate, float rightCoordinate, float bottomCoordinate)
  {
    // Wrap or match-parent widths are kept, and only a fixed height is scaled through
    // widthFromDesign: with designWidth 1080, a height of 100 becomes 150.
    if ((width == ViewGroup.LayoutParams.WRAP_CONTENT) || (width == ViewGroup.LayoutParams.MATCH_PARENT)) {
      if ((height != ViewGroup.LayoutParams.WRAP_CONTENT) && (height != ViewGroup.LayoutParams.MATCH_PARENT)) {
        height = (int)widthFromDesign(height);
      }
    }
    else {
      // A fixed width scales by designHeight over 1280, and the height follows at the same ratio
      // in integer math: designHeight 1920 with width 200 and height 100 gives 300 by 150; at the
      // default 1280, sizes stay unchanged.
      int scaledWidth = getInstance().designHeight * width / 1280;
      if ((height != ViewGroup.LayoutParams.WRAP_CONTENT) && (height != ViewGroup.LayoutParams.MATCH_PARENT)) {
        // keep the aspect ratio of the requested size
        height = height * scaledWidth / width;
      }
      width = scaledWidth;
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = height;
    params.width = width;
    
    int[] actualSize = new int[2];
    actualSize[0] = height;
    actualSize[1] = width;
    
    // Zero margins stay zero; left and right scale by designHeight over 1280, top and bottom by
    // designWidth over 720, and each is truncated when cast to int below.
    leftCoordinate = leftCoordinate == 0.0F ? 0.0F : getInstance().designHeight * leftCoordinate / 1280.0F;
    topCoordinate = topCoordinate == 0.0F ? 0.0F : getInstance().designWidth * topCoordinate / 720.0F;
    rightCoordinate = rightCoordinate == 0.0F ? 0.0F : getInstance().designHeight * rightCoordinate / 1280.0F;
    bottomCoordinate = bottomCoordinate == 0.0F ? 0.0F : getInstance().designWidth * bottomCoordinate / 720.0F;
    
    // The view's layout params must be MarginLayoutParams, or this cast throws ClassCastException.
    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    margin.leftMargin = ((int)leftCoordinate);
    margin.topMargin = ((int)topCoordinate);
    margin.rightMargin = ((int)rightCoordinate);
    margin.bottomMargin = ((int)bottomCoordinate);
  }
  
  public GameState()
  {
    String[] visibleApps = { "Messaging", "Gmail", "WhatsApp", "Hangouts", "Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook" };

    this.dateSuffix = "_date";
    this.monthSuffix = "_month";
    this.yearSuffix = "_year";
    this.daySuffix = "_day";

    this.initialized = false;

    this.isMuted = false;

    this.multiplier = 2L;

    this.mode = 0;

    // The design grid is portrait, 720 wide by 1280 high; every scaling helper divides by these
    // two numbers.
    this.designWidth = 720;
    this.designHeight = 1280;

    this.version = "1.0";
    
    this.totalWinnings = 0L;

    this.isSoundOn = true;

    DecimalFormat myFormatter = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");

    this.isDirty = false;

    this.calendar = Calendar.getInstance();

    // Date fields are read once, when the singleton is built; Calendar.MONTH counts from 0, hence
    // the +1.
    this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
    this.month = (this.calendar.get(Calendar.MONTH) + 1);
    this.year = this.calendar.get(Calendar.YEAR);

    this.dayOfYear = this.calendar.get(Calendar.DAY_OF_YEAR);
  }
  
  public void prepare()
  {
    Bundle extras = new Bundle();
  }
  
  public void initScreenSize(Context context)
  {
    baseWidth = context.getResources().getDisplayMetrics().heightPixels;
    baseHeight = context.getResources().getDisplayMetrics().widthPixels;
    // Makes baseHeight the longer side in either orientation, then derives baseWidth from it: a
    // 1080 by 2340 display, in portrait or landscape, ends as baseHeight 2340 and baseWidth 1316,
    // from 2340 × 0.5625 truncated.
    if (baseWidth > baseHeight) {
      baseHeight = context.getResources().getDisplayMetrics().heightPixels;
      baseWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    // force a 16:9 ratio based on the longer side
    baseWidth = ((int)(baseHeight * 0.5625D));
  }
  
  /**
   * Integer math that multiplies before dividing: with designWidth 1080, an input of 7 gives 7560
   * / 720 = 10, the half dropped.
   */
  public int scaleDesignWidth(int designWidth) {
    return this.designWidth * designWidth / 720;
  }
  
  public int scaleDesignHeight(int designHeight) {
    return this.designHeight * designHeight / 1280;
  }

  /**
   * The int overload goes through integer scaling; the float one below goes through
   * widthFromDesign and keeps fractions.
   */
  public int scalePx(int designWidth) {
    return scaleDesignWidth(designWidth);
  }

  public float scalePx(float designWidth) {
    return widthFromDesign(designWidth);
  }

  /**
   * Uses the system display density, not the design grid, and adds 0.5 to round: 10 dp at density
   * 2.75 is 27.5, giving 28.
   */
  public int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
  
  /**
   * Scales by the static baseWidth rather than the instance fields: with baseWidth 1316, 100
   * becomes 182.
   */
  public static int scaleWidth(int designWidth) {
    return baseWidth * designWidth / 720;
  }
  
  public static int scaleHeight(int designHeight) {
    return baseHeight * designHeight / 1280;
  }
  
  /**
   * A zero designWidth is reset to 720 first, so the result falls back to the unscaled input
   * instead of 0.
   */
  public float widthFromDesign(float designWidth) {
    if (this.designWidth == 0) {
      this.designWidth = 720;
    }
    return this.designWidth * designWidth / 720.0F;
  }
  
  public float heightFromDesign(float designHeight) {
    if (this.designHeight == 0) {
      this.designHeight = 1280;
    }
    return this.designHeight * designHeight / 1280.0F;
  }
}
