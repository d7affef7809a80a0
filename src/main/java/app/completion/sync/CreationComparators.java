/*
 * Builds two shared comparators once, at class load. ascendingComparator orders items by the
 * Integer from the status index selector. descendingComparator orders them by the id selector's
 * key, largest first.
 */
package app.completion.sync;

import java.util.Comparator;

public abstract class CreationComparators {
   public static final Comparator ascendingComparator;
   public static final Comparator descendingComparator;

   static {
      ItemSelector statusSelector = ItemSelector.Companion.getStatusIndexSelector();
      MappedFunction statusFunction = new MappedFunction(0, statusSelector);
      IntCompareFunction compareFunction = IntCompareFunction.Companion.getCompareInstance();
      // MultiKeyComparator variant 0 turns the Number that IntCompareFunction returns into the int
      // result.
      ascendingComparator = Comparator.comparing(statusFunction, new MultiKeyComparator(0, compareFunction));
      ItemSelector idSelector = ItemSelector.Companion.getIdSelector();
      // MappedFunction variant 1 casts each key to kotlinx.datetime.Instant, and reversed() puts
      // the latest Instant first.
      descendingComparator = Comparator.comparing(new MappedFunction(1, idSelector)).reversed();
   }
}
