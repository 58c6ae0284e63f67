package app.widget;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by value. Values must be mutually Comparable, or a ClassCastException is
 * thrown.
 */
public class EntryValueComparator implements Comparator
{
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    return ((Comparable)((Map.Entry)paramObject1).getValue()).compareTo(((Map.Entry)paramObject2).getValue());
  }
}
