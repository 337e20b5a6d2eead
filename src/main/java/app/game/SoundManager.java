/*
 * Plays the game's four short effects through one SoundPool, which the singleton loads from the
 * application context when it is first built. Each play method plays only when
 * PreferenceManager.isSound() is true, this app's package owns the top running task and the
 * keyguard is not restricting input. It then re-reads the music stream volume, so the effect
 * follows the current system level, and plays once at normal rate. Any exception in those steps is
 * printed and swallowed, so callers never see a failure.
 */
package app.game;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.torbenia.capsa.R;
import com.utils.PreferenceManager;

public class SoundManager
{
  @SuppressLint({"StaticFieldLeak"})
  public static SoundManager instance;
  /**
   * Static, though assigned through this in the constructor; each new instance replaces the pool
   * and the four sample ids for every caller.
   */
  public static SoundPool soundPool;
  public static int soundButtonId;
  public static int dealCardId;
  public static int throwCardId;
  public static int magicCollectId;
  /**
   * The application context is kept instead of the caller's, so this static field does not hold an
   * activity.
   */
  public static Context appContext;
  public AudioManager audioManager;
  public float volume;
  
  public static SoundManager getInstance(Context context)
  {
    if ((instance == null) && 
      (instance == null)) {
      // Built only when no instance exists; later calls ignore the context argument.
      instance = new SoundManager(context);
    }
    return instance;
  }
  
  @SuppressWarnings("deprecation")
  public SoundManager(Context context)
  {
    // Up to 10 streams can play at once, all on the music stream whose volume the play methods
    // read.
    this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
    this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
    {
      @Override
      public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {}
    });
    appContext = context.getApplicationContext();
    // load returns the sample id at once while decoding goes on in the background, so a play
    // issued right after construction may be silent.
    soundButtonId = this.soundPool.load(appContext, R.raw.button_click, 1);
    dealCardId = this.soundPool.load(appContext, R.raw.dealt_card, 1);
    throwCardId = this.soundPool.load(appContext, R.raw.throw_card, 1);
    magicCollectId = this.soundPool.load(appContext, R.raw.magic_collect, 1);
    
    this.audioManager = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE));
    float actualVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Volume is a 0 to 1 ratio of the current to the maximum stream level: 9 of 15 gives 0.6.
    this.volume = (actualVolume / maxVolume);
  }
  
  public final boolean isAppInForeground() {
    ActivityManager am = (ActivityManager)appContext.getSystemService(Context.ACTIVITY_SERVICE);
    // Only the first task from getRunningTasks is checked; an empty list makes get(0) throw, which
    // the play methods catch, so nothing plays.
    ComponentName cn = am.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity;
    
    return cn.getPackageName().equalsIgnoreCase(appContext.getPackageName());
  }
  
  public void playButtonClick() {
    try {
      // The checks short-circuit in order, so the system services are queried only when sound is
      // enabled.
      if ((PreferenceManager.isSound()) && (isAppInForeground()) && (!isKeyguardLocked()))
      {
        float actualVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volume = (actualVolume / maxVolume);

        // Same volume on both channels, priority 1, loop 0 so it plays once, and rate 1.0.
        this.soundPool.play(soundButtonId, this.volume, this.volume, 1, 0, 1.0F);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void playDealCard() {
    try {
      if ((PreferenceManager.isSound()) && (isAppInForeground()) && (!isKeyguardLocked()))
      {
        float actualVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volume = (actualVolume / maxVolume);

        this.soundPool.play(dealCardId, this.volume, this.volume, 1, 0, 1.0F);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public final boolean isKeyguardLocked() {
    KeyguardManager myKM = (KeyguardManager)appContext.getSystemService(Context.KEYGUARD_SERVICE);
    if (myKM.inKeyguardRestrictedInputMode()) {
      return true;
    }
    return false;
  }
  
  public void playMagicCollect() {
    try {
      if ((PreferenceManager.isSound()) && (isAppInForeground()) && (!isKeyguardLocked()))
      {
        float actualVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volume = (actualVolume / maxVolume);

        this.soundPool.play(magicCollectId, this.volume, this.volume, 1, 0, 1.0F);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * After release, the pool cannot play again, so the singleton is dropped and the next
   * getInstance builds a new one.
   */
  public void release() {
    this.soundPool.release();
    instance = null;
  }
  
  public void playThrowCard() {
    try {
      if ((PreferenceManager.isSound()) && (isAppInForeground()) && (!isKeyguardLocked()))
      {
        float actualVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volume = (actualVolume / maxVolume);

        this.soundPool.play(throwCardId, this.volume, this.volume, 1, 0, 1.0F);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
