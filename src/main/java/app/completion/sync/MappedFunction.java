package app.completion.sync;

import java.util.function.Function;

/**
 * Variant 0 expects the selector to return an Integer, and every other variant a v80.h_2. Any
 * other result type throws ClassCastException.
 */
public final class MappedFunction implements Function {
   public final int variant;
   public final v70.c_2 selector;

   public MappedFunction(int variant, ItemSelector selector) {
      this.variant = variant;
      this.selector = selector;
   }

   @Override
   public final Object apply(Object value) {
      int variant = this.variant;
      v70.c_2 selector = this.selector;
      switch (variant) {
         case 0:
            ak.h_2.C(selector, "$tmp0");
            return (Integer)selector.invoke(value);
         default:
            ak.h_2.C(selector, "$tmp0");
            return (v80.h_2)selector.invoke(value);
      }
   }
}
