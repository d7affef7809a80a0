/*
 * Defers a call to CoreUtilsKt.insertUser until run is invoked, passing the stored count first and
 * the name second.
 */
package app.task;

import app.ui.util.CoreUtilsKt;

public final class IntStringTask implements Task2
{
    public final String name;
    public final int count;
    public IntStringTask(final String name, final int count)
    {
        this.name = name;
        this.count = count;
    }

    @Override
    public final void run()
    {
        CoreUtilsKt.insertUser(count, name);
    }
}
