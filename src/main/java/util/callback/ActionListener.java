/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package util.callback;

public interface ActionListener {

    void onAction();

}
