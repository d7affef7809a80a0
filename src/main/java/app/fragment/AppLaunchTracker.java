/*
 * Records one app launch: session id, start and end times, a launch state that starts as "cold",
 * and named long extras added through putExtra.
 */
package app.fragment;

import java.util.HashMap;
import java.util.Map;

public final class AppLaunchTracker
{
    public final String[] modeKeys = {
        "ac_on_c_mus", "ac_on_st_mus", "ac_on_r_mus", "ac_on_c_mus_st", "ac_on_st_mus_st", "ac_on_r_mus_st"
    };
    public long sessionId;
    public long startTime;
    public long endTime;
    public String launchState;
    public Map extras; // HashMap

    public AppLaunchTracker()
    {
        launchState = "cold";
        extras = new HashMap();
        // Both times start at -1 until set.
        startTime = -1L;
        endTime = -1L;
    }

    /**
     * Skips the put if extras was set to null; a repeated key replaces its earlier value.
     */
    public final void putExtra(String key, Long value)
    {
        Map localmap = extras;
        if(localmap != null)
            localmap.put(key, value);
    }
}
