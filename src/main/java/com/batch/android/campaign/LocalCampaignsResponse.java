/*
 * Holds the parsed result of a local-campaigns API call: an optional error, a TTL, a list of
 * campaigns and an optional schedule of time windows, tagged at construction with the
 * LOCAL_CAMPAIGNS source and an origin id. Every field starts null and is filled only through the
 * setters, so the error, TTL and schedule getters can return null, which hasError and hasSchedule
 * check. The campaign getters instead turn a missing list into an empty one.
 */
package com.batch.android.campaign;

import com.batch.android.api.CampaignSource;
import com.batch.android.localcampaigns.Campaign;

import java.util.ArrayList;
import java.util.List;

public class LocalCampaignsResponse extends ApiResponse {
    private static final String TAG = "LocalCampaignsResponse";

    private ResponseError error;
    private Long ttl;
    private List<Campaign> campaigns;
    private Schedule schedule;

    public LocalCampaignsResponse(String originId) {
        super(CampaignSource.LOCAL_CAMPAIGNS, originId);
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    public List<Campaign> getCampaigns() {
        // When no list was set, a new empty list is returned, so anything added to it is not
        // stored; otherwise the stored list itself is returned.
        return campaigns == null ? new ArrayList<>() : campaigns;
    }

    /**
     * Builds a fresh list holding only campaigns whose displayable flag is set, in their original
     * order; for example [A displayable, B not] gives [A], and a null or empty list gives [].
     */
    public List<Campaign> getDisplayableCampaigns() {
        List<Campaign> displayableCampaigns = new ArrayList<>();

        if (campaigns != null && !campaigns.isEmpty()) {
            for (Campaign c : campaigns) {
                if (c.displayable) {
                    displayableCampaigns.add(c);
                }
            }
        }

        return displayableCampaigns;
    }

    public boolean hasCampaigns() {
        // Counts every campaign regardless of the displayable flag, so this is true even when
        // getDisplayableCampaigns would return an empty list.
        return campaigns != null && campaigns.size() > 0;
    }

    public void setSchedule(Schedule s) {
        this.schedule = s;
    }

    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public ResponseError getError() {
        return error;
    }

    public Long getTtl() {
        return ttl;
    }

    public boolean hasSchedule() {
        return this.schedule != null;
    }

    public boolean hasError() {
        return this.error != null;
    }

    /**
     * Both fields are final, but the window list is kept exactly as passed in, and either value
     * may be null.
     */
    public static class Schedule {

        private final Integer version;
        private final List<TimeWindow> windows;

        public Schedule(Integer version, List<TimeWindow> timeWindowList) {
            this.version = version;
            this.windows = timeWindowList;
        }

        public Integer getVersion() {
            return version;
        }

        public List<TimeWindow> getWindows() {
            return windows;
        }

        public static class TimeWindow {
            private final Integer start;
            private final Integer end;

            public TimeWindow(Integer start, Integer end) {
                this.start = start;
                this.end = end;
            }

            public Integer getEnd() {
                return end;
            }

            public Integer getStart() {
                return start;
            }
        }
    }

    /**
     * Code defaults to 0 and message to null until the setters run.
     */
    public static class ResponseError {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            // For code 500 and message "x" this yields Error{code=500, message='x'}.
            return "Error{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
