// Stand-in for the Batch SDK's local (in-app) Campaign model (Batch is not served): a campaign
// response keeps only the campaigns whose displayable flag is set.
package com.batch.android.localcampaigns;

public class Campaign {
    public boolean displayable;
}
