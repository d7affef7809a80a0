package app.completion.sync;

import java.util.function.Function;

/**
 * Variant 0 expects the selector to return an Integer, and every other variant a kotlinx.datetime.Instant. Any
 * other result type throws ClassCastException.
 */
public final class MappedFunction implements Function {
   public final int variant;
   public final kotlin.jvm.functions.Function1 selector;

   public MappedFunction(int variant, ItemSelector selector) {
      this.variant = variant;
      this.selector = selector;
   }

   @Override
   public final Object apply(Object value) {
      int variant = this.variant;
      kotlin.jvm.functions.Function1 selector = this.selector;
      switch (variant) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selector, "$tmp0");
            return (Integer)selector.invoke(value);
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selector, "$tmp0");
            return (kotlinx.datetime.Instant)selector.invoke(value);
      }
   }
}
