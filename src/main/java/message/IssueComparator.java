/*
 * Orders label sources by label or by timestamp, depending on the type fixed at construction. The
 * no-argument constructor selects type 2.
 */
package message;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public final class IssueComparator implements Comparator, Serializable {
    public final int issueType;

    public IssueComparator() {
        this.issueType = 2;
    }

    // Type 1 compares labels when both are set and otherwise falls back to timestamps; type 2 always compares timestamps.
    @Override
    public final int compare(Object first, Object second) {
        int result;
        LabelSource firstSource = (LabelSource) first;
        LabelSource secondSource = (LabelSource) second;
        if (firstSource == null || secondSource == null) {
            // If either argument is null, the pair compares as equal before the type is even
            // checked.
            return 0;
        }
        int type = this.issueType;
        if (type != 1) {
            if (type != 2) {
                // A type other than 1 or 2 makes every comparison of two non-null sources throw.
                throw new IllegalStateException("Message comparator wasn't provided comparison messageIssueType");
            }
        } else {
            String label = firstSource.label;
            // For type 1, a missing label on either side drops through to the timestamp comparison
            // below.
            if (!(label == null || secondSource.label == null)) {
                result = label.compareTo(secondSource.label);
                return result;
            }
        }
        // Wrapping the timestamps in Date gives a negative, zero or positive result. For example,
        // 100 against 200 is negative.
        result = new Date(firstSource.timestamp).compareTo(new Date(secondSource.timestamp));
        return result;
    }

    public IssueComparator(int issueType) {
        this.issueType = issueType;
    }
}
