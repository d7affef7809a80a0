/*
 * Coroutine body that rewrites displayedText from a measured text layout. When finalOverflow is
 * true, it shows show as plain text. Otherwise, if the layout overflows, it keeps the part of show
 * that fits in maxLines lines, shortens it by the length of full plus a space plus more, drops
 * trailing spaces and dots, and appends full, a space and more, with more drawn in linkColor. With
 * no layout, or with no overflow and finalOverflow false, displayedText stays unchanged.
 */
package app.stats;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class EllipsizeTextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final androidx.compose.ui.text.TextLayoutResult $textLayout;
   public final MutableState displayedText;
   public final MutableState finalOverflow;
   public final String full;
   public final long linkColor;
   public final int maxLines;
   public final String more;
   public final String show;

   public EllipsizeTextCoroutine(androidx.compose.ui.text.TextLayoutResult textLayout, int maxLines, String full, String more, String show, long linkColor, MutableState finalOverflow, MutableState displayedText, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.$textLayout = textLayout;
      this.maxLines = maxLines;
      this.full = full;
      this.more = more;
      this.show = show;
      this.linkColor = linkColor;
      this.finalOverflow = finalOverflow;
      this.displayedText = displayedText;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // Each invoke builds a fresh copy that carries the same captured values, so one instance can
      // be started many times.
      return new EllipsizeTextCoroutine(this.$textLayout, this.maxLines, this.full, this.more, this.show, this.linkColor, this.finalOverflow, this.displayedText, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EllipsizeTextCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any work is done.
      kotlin.ResultKt.throwOnFailure(result);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      androidx.compose.ui.text.TextLayoutResult textLayout = this.$textLayout;
      if (textLayout == null) {
         return unit;
      }

      State overflowState = this.finalOverflow;
      // The cast unboxes the value, so finalOverflow must hold a non-null Boolean.
      boolean overflowValue = (Boolean)overflowState.getValue();
      String show = this.show;
      MutableState displayedText = this.displayedText;
      if (overflowValue) {
         androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
         builder.append(show);
         displayedText.setValue(builder.toAnnotatedString());
      } else if (!(Boolean)overflowState.getValue() && textLayout.getHasVisualOverflow()) {
         // Cut the text at the end of the last allowed line, leaving room for the suffix.
         int lineEnd = textLayout.getLineEnd(this.maxLines - 1, false);
         String full = this.full;
         String more = this.more;
         String suffix = full + " " + more;
         // lineEnd must not exceed the length of show, otherwise substring throws.
         String visible = show.substring(0, lineEnd);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visible, "substring(...)");
         int suffixLength = suffix.length();
         if (suffixLength < 0) {
            String message = j8.f_2.j("Requested character count ", suffixLength, " is less than zero.");
            throw new IllegalArgumentException(message.toString());
         }

         // When the suffix is no longer than visible, shortening by its length keeps head plus
         // suffix within lineEnd characters. Example: show is 'Hello world. Foo bar', lineEnd is
         // 14, full is '...' and more is 'more'. Then visible is 'Hello world. F' and the suffix
         // '... more' has 8 characters, so 'Hello ' remains. The loop drops the space, and the
         // result reads 'Hello... more'.
         int keptLength = visible.length() - suffixLength;
         String trimmed = kotlin.text.StringsKt.take(visible, keptLength < 0 ? 0 : keptLength);
         int index = kotlin.text.StringsKt.getLastIndex(trimmed);
         String head;
         // Drop trailing spaces and dots before the suffix.
         while (true) {
            // If nothing was kept, or every kept character is a space or a dot, head becomes empty
            // and only the suffix is shown.
            if (-1 >= index) {
               head = "";
               break;
            }

            char charAt = trimmed.charAt(index);
            if (charAt != ' ' && charAt != '.') {
               // Steps past the last kept character so that substring includes it.
               index++;
               head = trimmed.substring(0, index);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
               break;
            }

            index--;
         }

         long linkColor = this.linkColor;
         androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
         builder.append(head + full + " ");
         androidx.compose.ui.text.SpanStyle style = new androidx.compose.ui.text.SpanStyle(linkColor, 0L, i2.c0_2.i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530, null);
         int styleIndex = builder.pushStyle(style);

         // The finally block pops the style even if append throws, so the link colour covers only
         // more.
         try {
            builder.append(more);
         } finally {
            builder.pop(styleIndex);
         }

         displayedText.setValue(builder.toAnnotatedString());
         return unit;
      }

      return unit;
   }
}
