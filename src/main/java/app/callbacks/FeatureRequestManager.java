/*
 * Pushes locally recorded feature-request votes to the server. submitVotes walks every stored
 * feature request and maps its vote state through VoteTypeMapping. It then calls sendVote with
 * POST or DELETE against that feature's like endpoint, and skips requests in any other state.
 * sendVote hands the built request to the shared request executor, and a MultiRoleHandler bound to
 * the feature request receives the outcome. A single instance is created lazily by getInstance.
 */
package app.callbacks;

import androidx.emoji2.text.o_2;

import instabug.core.BaseManager;

import instabug.core.SdkCore;

import app.dispatch4.MultiRoleHandler;

import app.features.FeatureRequest;

import app.helpers.AppHelpers;

import app.label.RequestCallbackAdapter;

import app.label.RequestExecutor;

import app.logging.ViewUtils;

import app.network.NetworkRequest2;

import app.network.NetworkRequestBuilder;

import app.ui.util.CoreUtilsKt;

import app.ui6.EnumIndex;

import java.util.Iterator;

public final class FeatureRequestManager extends BaseManager {
    public static FeatureRequestManager instance;

    public static void submitVotes() {
        ViewUtils.logDebug("", "submitVotes started");
        Iterator<FeatureRequest> it = AppHelpers.getFeatureRequests().iterator();
        while (it.hasNext()) {
            FeatureRequest next = it.next();
            // Only ordinals 2 and 3 are set in the map, to 1 and 2, so every other state reads 0
            // and sends nothing.
            int i = VoteTypeMapping.voteTypeMap[EnumIndex.ordinal(next.voteState)];
            if (i != 1) {
                if (i == 2) {
                    sendVote(next, "DELETE");
                }
            } else {
                sendVote(next, "POST");
            }
        }
    }

    public static void sendVote(FeatureRequest featureRequest, String method) {
        // With no SDK context, no request is built and the vote is silently skipped.
        if (SdkCore.getContext() == null) {
            return;
        }
        RequestExecutor requestExecutor = RequestExecutor.getInstance();
        long id = featureRequest.id;
        MultiRoleHandler requestCallback = new MultiRoleHandler(24, featureRequest);
        ViewUtils.logDebug("", "Voting request for feature with id : " + id);
        NetworkRequestBuilder networkRequestBuilder = new NetworkRequestBuilder();
        // For id 42 the endpoint becomes /feature_reqs/42/like.
        networkRequestBuilder.endpoint = "/feature_reqs/:feature_req_id/like".replaceAll(":feature_req_id", String.valueOf(id));
        networkRequestBuilder.method = method;
        NetworkRequest2 request = networkRequestBuilder.build();
        try {
            requestExecutor.networkManager.doRequest("FEATURES_REQUEST", 1, request, new RequestCallbackAdapter(requestCallback, 1));
        } catch (Exception e) {
            CoreUtilsKt.ioScheduler = null;
            CoreUtilsKt.mainScheduler = null;
            // A synchronous failure reaches the same callback that receives network errors.
            requestCallback.onFailure(e);
        }
    }

    public static synchronized FeatureRequestManager getInstance() {
        FeatureRequestManager featureRequestManager;
        synchronized (FeatureRequestManager.class) {
            if (instance == null) {
                instance = new FeatureRequestManager();
            }
            featureRequestManager = instance;
        }
        return featureRequestManager;
    }

    @Override // instabug.core.BaseManager
    public final void performSync() {
        execute(new o_2(8, 0), "");
    }
}
