// Stand-in for the Batch SDK's local (in-app) Campaign model (Batch is not served): a campaign
// response keeps only the campaigns whose displayable flag is set. A campaign is shown as an
// in-app message when the app tracks the event (and label, when one is set) it is triggered by.
package com.batch.android.localcampaigns;

import org.json.JSONObject;

public class Campaign {
    public boolean displayable;
    public String id;
    public String triggerEvent;
    public String triggerLabel;
    public String title;
    public String body;
    public String cta;
    public String deeplink;

    /** Reads one campaign of the campaigns webservice's answer. */
    public static Campaign fromJson(JSONObject json) {
        Campaign campaign = new Campaign();
        campaign.id = json.optString("id");
        campaign.displayable = json.optBoolean("displayable", true);
        campaign.triggerEvent = json.optString("event");
        campaign.triggerLabel = json.optString("label", null);
        campaign.title = json.optString("title");
        campaign.body = json.optString("body");
        campaign.cta = json.optString("cta", null);
        campaign.deeplink = json.optString("deeplink", null);
        return campaign;
    }

    public boolean isTriggeredBy(String event, String label) {
        return triggerEvent.equals(event) && (triggerLabel == null || triggerLabel.equals(label));
    }
}
