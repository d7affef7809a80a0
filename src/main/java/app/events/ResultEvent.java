/*
 * App event that carries a `ResultCallback` in its `callback` field.
 */
package app.events;

public final class ResultEvent implements AppEvent {
    public final ResultCallback callback;

    public ResultEvent(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
