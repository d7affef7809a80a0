package app.di2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The log persistence tree the Application plants keeps only warnings, errors and nonstandard
// levels for the reporting SDK's log. A plain Application: the tree is the subject.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseLogTreeTest {

    @Test
    public void keepsOnlyWarningsErrorsAndNonstandardLevels() {
        DatabaseLogTree tree = new DatabaseLogTree();
        assertFalse(tree.isLoggable(Log.VERBOSE));
        assertFalse(tree.isLoggable(Log.DEBUG));
        assertFalse(tree.isLoggable(Log.INFO));
        assertFalse(tree.isLoggable(Log.ASSERT));
        assertTrue(tree.isLoggable(Log.WARN));
        assertTrue(tree.isLoggable(Log.ERROR));
        assertTrue(tree.isLoggable(42));
    }
}
