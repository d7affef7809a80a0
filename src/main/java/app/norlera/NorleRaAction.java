/*
 * Three actions that ReviewEventCoroutine maps to its three callbacks.
 */
package app.norlera;

public enum NorleRaAction {
   PUBLISH,
   PUBLISH_WITHOUT_COMMENT,
   CLOSE;
}
