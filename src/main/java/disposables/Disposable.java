/*
 * Contract for releasing a resource or subscription by calling dispose.
 */
package disposables;

public interface Disposable {
    void dispose();
}
