/*
 * Builds a TaggingPlanDispatcher whose only non-empty plan set is the create plans, holding one
 * CreationTracker over an AnalyticsClient. The sent events are read back from a shared preferences
 * file. A completion report is expected to appear there as a Creation_Submitted event carrying its
 * sport. After the client is disabled, a sport selection is expected to send no recording-started
 * event.
 */
package app.tagging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.batch.AnalyticsClient;
import com.batch.android.Batch;
import completion.CompletionReporter;
import completion.CompletionSession;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import solrizo.SportType;
import tracking2.CreationTracker;

/** A create-flow event reaches the create plans only, and only while tagging is consented. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaggingPlanDispatcherTest {

    /**
     * An empty default when nothing has been sent yet lets contains return false instead of
     * failing on null.
     */
    private static String sentEvents(Context context) {
        return context.getSharedPreferences("com.batch.android.standin", Context.MODE_PRIVATE).getString("events", "");
    }

    @Test
    public void createEventsFanOutToTheCreatePlansWhileConsented() {
        Context context = RuntimeEnvironment.getApplication();
        // Both the Batch opt-in and the client's enabled flag are set before the first event.
        Batch.optIn(context);
        AnalyticsClient client = new AnalyticsClient();
        client.setEnabled(true);
        Set<CompletionReporter> createPlans = Collections.singleton(new CreationTracker(client));
        // The create plans sit in the twelfth of thirteen positions. Every other position is
        // empty, so the creation tracker is the only one that can send.
        TaggingPlanDispatcher dispatcher = new TaggingPlanDispatcher(Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), createPlans, Collections.emptySet());

        dispatcher.reportCompletion(SportType.HIKING, 1, 60, 0, false);
        assertTrue(sentEvents(context).contains("Creation_Submitted||{sport=HIKING}"));

        // The client is disabled between the two events, so the missing second event comes from
        // the flag, not from the plans.
        client.setEnabled(false);
        dispatcher.onSportSelected(SportType.CYCLING, true);
        assertFalse(sentEvents(context).contains("Creation_Recording_Started"));
    }
}
