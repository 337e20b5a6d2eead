/*
 * Models a card as a numeric rank plus a suit code, and sorts cards by rank with 2 counted above
 * every other rank, breaking ties by a fixed suit order.
 */
package app.game;

public class Card
  implements Comparable, Cloneable
{
  public int rank;
  public String suit;
  
  @Override
  public Object clone()
  {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new RuntimeException(e); }
  }
  
  @Override
  public int compareTo(Object o) {
    Card card = (Card)o;
    int returnValue = 0;
    try {
      System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
      if (returnValue == 0)
      {
        Integer i = new Integer(getTwoHighRank());
        Integer other = new Integer(card.getTwoHighRank());
        // getTwoHighRank turns 2 into 15, so a 2 compares greater than a 14, while other ranks
        // compare as stored.
        returnValue = i.compareTo(other);
      }
      if (returnValue == 0)
      {
        Integer i = new Integer(getSuitOrder());
        Integer other = new Integer(card.getSuitOrder());
        // Equal ranks fall to suit order: K is 4, L 3, F 2, S 1, and any other code 0.
        return i.compareTo(other);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return returnValue;
  }
  
  public String getCode()
  {
    return this.suit + "-" + this.rank;
  }
  
  @Override
  public boolean equals(Object o)
  {
    Card card = (Card)o;
    try {
      return card.suit.equals(this.suit) && card.rank == this.rank;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
  
  public int getRank() {
    return this.rank;
  }
  
  @Override
  public String toString()
  {
    return this.suit + "-" + this.rank;
  }
  
  public int getSuitOrder() {
    if (suit.contentEquals("K")) {
      return 4;
    }
    if (suit.contentEquals("L")) {
      return 3;
    }
    if (suit.contentEquals("F")) {
      return 2;
    }
    if (suit.contentEquals("S"))
    {
      return 1;
    }
    return 0;
  }
  
  public int getAceLowRank() {
    // Only rank 14 changes, to 1; every other rank is returned as is.
    if (rank == 14) {
      return 1;
    }
    return rank;
  }
  
  public int getTwoHighRank() {
    if (rank == 2) {
      return 15;
    }
    return rank;
  }
}
