// Stand-in for the Batch SDK's campaign ApiResponse base (Batch is not served): keeps the source
// and the id of the request a response answers.
package com.batch.android.campaign;

import com.batch.android.api.CampaignSource;

public abstract class ApiResponse {
    private final CampaignSource source;
    private final String originId;

    protected ApiResponse(CampaignSource source, String originId) {
        this.source = source;
        this.originId = originId;
    }
}
