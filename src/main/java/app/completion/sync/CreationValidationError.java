/*
 * Four constants, with ordinals 0 to 3 in declaration order.
 */
package app.completion.sync;

public enum CreationValidationError {
   MISSING_SPORT_TYPE,
   TITLE_TOO_SHORT,
   DESCRIPTION_TOO_SHORT,
   MISSING_PHOTOS;

   private CreationValidationError() {
   }
}
