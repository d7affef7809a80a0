package app.session.sync;

import java.util.ArrayList;
import java.util.List;

public abstract class SessionUtils {
    
    /**
     * Modes 0 to 3 match the cases in SessionStrategy.filter. Mode 3 takes the default path, which
     * chains syncFilter and retentionFilter.
     */
    public final static SessionStrategy retentionFilter = new SessionStrategy(0);
    
    public final static SessionStrategy syncFilter = new SessionStrategy(1);
    
    public final static SessionStrategy passthroughFilter = new SessionStrategy(2);
    
    public final static SessionStrategy fallbackFilter = new SessionStrategy(3);
    
    /**
     * Every element must be a kotlin.Pair whose first value is a String, or the cast throws. Ids keep the
     * input order.
     */
    public static final ArrayList getSessionIds(List sessions) {
        ArrayList sessionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sessions, 10));
        for (kotlin.Pair session : (List<kotlin.Pair>) sessions) {
            sessionIds.add((String) session.getFirst());
        }
        return sessionIds;
    }
}
