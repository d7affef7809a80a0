/*
 * Comparator whose behaviour depends on variant. Variants 0 and 1 delegate to a two-argument
 * function, and any other variant compares by an array of key selectors in order.
 * CreationComparators uses variant 0 with an IntCompareFunction.
 */
package app.completion.sync;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
   public final int variant;
   /**
    * A Function2 for variants 0 and 1 and a Function1 array otherwise. A mismatched type fails
    * with ClassCastException when compare runs.
    */
   public final Object target;

   public MultiKeyComparator(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * Variant 0 calls a two-argument function and uses its Number result as the int. Variant 1
    * does the same without the null check.
    */
   @Override
   public final int compare(Object first, Object second) {
      int variant = this.variant;
      Object target = this.target;
      switch (variant) {
         case 0: {
            kotlin.jvm.functions.Function2 comparison = (kotlin.jvm.functions.Function2)target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparison, "$tmp0");
            return ((Number)comparison.invoke(first, second)).intValue();
         }
         case 1:
            return ((Number)((kotlin.jvm.functions.Function2)target).invoke(first, second)).intValue();
         default: {
            // Compares by each selector in turn until one differs.
            kotlin.jvm.functions.Function1[] selectors = (kotlin.jvm.functions.Function1[])target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectors, "$selectors");
            int result = 0;
            for (kotlin.jvm.functions.Function1 selector : selectors) {
               // compareValues ranks null below any non-null key. With selectors a and b, items
               // that tie on a and give -1 on b return -1. An empty array or ties on every key
               // return 0.
               int comparison = kotlin.comparisons.ComparisonsKt.compareValues((Comparable)selector.invoke(first), (Comparable)selector.invoke(second));
               if (comparison != 0) {
                  result = comparison;
                  break;
               }
            }
            return result;
         }
      }
   }
}
