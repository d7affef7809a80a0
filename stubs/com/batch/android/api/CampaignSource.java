// Stand-in for the Batch SDK's com.batch.android.api CampaignSource (Batch is not served): where a
// campaign response came from.
package com.batch.android.api;

public enum CampaignSource {
    LOCAL_CAMPAIGNS
}
