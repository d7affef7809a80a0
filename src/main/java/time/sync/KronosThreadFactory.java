/*
 * Creates the executor's threads: one shared, stateless instance gives every thread it makes the
 * name "kronos-android".
 */
package time.sync;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory
{
	public static final KronosThreadFactory INSTANCE;
	
	static {
		INSTANCE = new KronosThreadFactory();
	}
	@Override
	public final Thread newThread(final Runnable runnable) {
		return new Thread(runnable, "kronos-android");
	}
}
