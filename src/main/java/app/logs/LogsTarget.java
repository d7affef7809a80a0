/*
 * A BaseTarget that carries a name, with its log type fixed to TargetType.LOGS by the only
 * constructor.
 */
package app.logs;

import app.target.BaseTarget;
import app.target.type.TargetType;

public final class LogsTarget extends BaseTarget {
    public final String name;

    public final TargetType logType;

    public LogsTarget(String name) {
        this.name = name;
        this.logType = TargetType.LOGS;
    }
}
