/*
 * Turns a message and a numeric level into a LogEntry when run and hands it to
 * SdkUtils.registerListener, unless SdkUtils reports the logs as disabled. The constructor only
 * stores its two arguments. All work, including the disabled check and the timestamp, happens in
 * run, so the entry's time is when the task executes, not when it was created.
 */
package app.logging;

public final class LevelLogTask implements Runnable
{
    public final int level;

    public final String message;

    public LevelLogTask(final String message, final int level)
    {
        this.level=level;
        this.message=message;
    }

    @Override
    public final void run()
    {
        // Levels 0 to 3 become entry levels 1 to 4. Every other value, including negatives and
        // anything above 3, falls to the default and becomes 5. For example, level 2 yields an
        // entry with level 3.
        switch (level)
        {
            case 0:
                if(SdkUtils.isInstabugLogsDisabled())
                {
                    return;
                }
                // setMessage runs before the level is assigned, so the length limit it looks up
                // comes from an entry whose level is still the int default of 0. The same order
                // holds in every branch.
                final LogEntry verboseLog = new LogEntry();
                verboseLog.setMessage(message);
                verboseLog.level = 1;
                verboseLog.timestamp = System.currentTimeMillis();
                SdkUtils.registerListener(verboseLog);
                return;
            case 1:
                if(SdkUtils.isInstabugLogsDisabled())
                {
                    return;
                }
                final LogEntry debugLog = new LogEntry();
                debugLog.setMessage(message);
                debugLog.level = 2;
                debugLog.timestamp = System.currentTimeMillis();
                SdkUtils.registerListener(debugLog);
                return;
            case 2:
                if(SdkUtils.isInstabugLogsDisabled())
                {
                    return;
                }
                final LogEntry infoLog = new LogEntry();
                infoLog.setMessage(message);
                infoLog.level = 3;
                infoLog.timestamp = System.currentTimeMillis();
                SdkUtils.registerListener(infoLog);
                return;
            case 3:
                if(SdkUtils.isInstabugLogsDisabled())
                {
                    return;
                }
                final LogEntry warnLog = new LogEntry();
                warnLog.setMessage(message);
                warnLog.level = 4;
                warnLog.timestamp = System.currentTimeMillis();
                SdkUtils.registerListener(warnLog);
                return;
            default:
                if(SdkUtils.isInstabugLogsDisabled())
                {
                    return;
                }
                final LogEntry errorLog = new LogEntry();
                errorLog.setMessage(message);
                errorLog.level = 5;
                errorLog.timestamp = System.currentTimeMillis();
                SdkUtils.registerListener(errorLog);
        }
    }
}
