/*
 * Callback that receives a single flag when availability changes.
 */
package play.services.availability;

public interface AvailabilityListener {
    void onAvailabilityChanged(boolean isAvailable);
}
