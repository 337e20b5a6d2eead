/*
 * Keeps local user profiles in one SQLite table, with every value stored as text. findUser scans
 * every row and copies the row whose user_id matches into a map, using fixed keys for name, image
 * and chips and GameState's key names for the three stat columns. saveUser runs that lookup first
 * to choose between insert and update.
 */
package app.game;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Comparator;
import java.util.HashMap;

public class DatabaseHelper extends SQLiteOpenHelper
{
  public GameState gameState;
  
  public DatabaseHelper(Context context)
  {
    // Opens or creates the database file at schema version 1; onCreate runs only when the file
    // does not exist yet.
    super(context, "capsa.db", null, 1);

    this.gameState = GameState.getInstance();

    // orders users by chip count, highest first
    new Comparator() {
      @Override
      public int compare(Object obj1, Object obj2) {
        HashMap user1 = (HashMap)obj1;
        HashMap user2 = (HashMap)obj2;
        return Integer.compare(
          Integer.valueOf((String)user2.get("chips")).intValue(), 
          Integer.valueOf((String)user1.get("chips")).intValue());
      }
    };
  }
  
  @Override
  public void onCreate(SQLiteDatabase db)
  {
    db.execSQL(

      "create table User(id integer primary key autoincrement, user_id text, user_name text, user_image text, user_chip text, user_played text, user_win text, user_big_won text)");
  }

  public HashMap<String, String> findUser(String id)
  {
    SQLiteDatabase db = getReadableDatabase();
    HashMap<String,String> userMap = new HashMap();
    Cursor cursor = db.rawQuery("SELECT * FROM User", null);
    if (cursor.moveToFirst()) {
      do {
        // Column 0 is the autoincrement id, so index 1 is user_id and 2 to 7 follow the create
        // statement; if several rows share an id, the last one overwrites the map.
        if (cursor.getString(1).equals(id)) {

          userMap.put("_id", cursor.getString(1));

          userMap.put("name", cursor.getString(2));

          userMap.put("image", cursor.getString(3));

          userMap.put("chips", cursor.getString(4));
          userMap.put(this.gameState.playedKey, cursor.getString(5));
          userMap.put(this.gameState.winKey, cursor.getString(6));
          userMap.put(this.gameState.bigWonKey, cursor.getString(7));
        }
      } while (cursor.moveToNext());
    }
    cursor.close();

    return userMap;
  }
  
  /** Inserts the user's row, or updates it when findUser already knows the id. */
  public void saveUser(String id, String name, String image, String chips, String played, String won, String bigWon)
  {
    // Values follow placeholder order, with id last so it fills user_id in the insert and the
    // where clause in the update.
    Object[] values = { name, image, chips, played, won, bigWon, id };
    getWritableDatabase().execSQL(findUser(id).isEmpty()
      ? "insert into User(user_name, user_image, user_chip, user_played, user_win, user_big_won, user_id) values(?, ?, ?, ?, ?, ?, ?)"
      : "update User set user_name = ?, user_image = ?, user_chip = ?, user_played = ?, user_win = ?, user_big_won = ? where user_id = ?", values);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
