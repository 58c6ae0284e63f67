package app.widget;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders Map.Entry objects by their values' natural ordering; values must be mutually Comparable.
 */
public class EntryValueComparator implements Comparator
{
  @Override
  public int compare(Object o1, Object o2)
  {
    return ((Comparable)((Map.Entry)o1).getValue()).compareTo(((Map.Entry)o2).getValue());
  }
}
