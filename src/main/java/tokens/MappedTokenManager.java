/*
 * Keeps a mapped token in TokenMappingConfigsImpl and fetches it over the network. fetch sends a
 * GET to /mapped_token on the core channel and hands the response to a SurveyCallbackHandler built
 * around this manager. setMappedToken stores a changed, non-empty token only while mapping is
 * enabled. It then announces the change through DefaultConfig.DEFAULT_CONFIG, marks the settings
 * as updated and refreshes a TaggedDispatcher. When mapping is disabled, every call clears the
 * stored token instead.
 */
package tokens;


import android.content.Context;

import app.apm2.SessionDataHelper;

import com.instabug.library.networkv2.NetworkManager;

import instabug.core.BaseManager;
import instabug.core.SdkCore;

import app.diagnostics4.TaggedDispatcher;

import network.NetworkClient;

import requests.NetworkRequestBuilder;

import settings.SettingsManager;

import survey.SurveyCallbackHandler;

public final class MappedTokenManager extends BaseManager {
    /**
     * Always a TokenMappingConfigsImpl, since the constructor accepts only that type, so the casts
     * in setMappedToken cannot fail.
     */
    public final TokenMappingConfigs configs;
    /**
     * Built with this manager and passed to every request fetch sends, so it receives the
     * /mapped_token responses.
     */
    public final SurveyCallbackHandler handler;

    public MappedTokenManager(TokenMappingConfigsImpl tokenMappingConfigs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenMappingConfigs, "tokenMappingConfigs");
        this.configs = tokenMappingConfigs;
        this.handler = new SurveyCallbackHandler(this);
    }

    @Override
    public final void fetch() {
        // A new client and builder are made on each call, so repeated fetches share no request
        // state.
        NetworkClient networkManager = new NetworkManager();
        NetworkRequestBuilder builder = new NetworkRequestBuilder();
        builder.endpoint = "/mapped_token";
        builder.method = "GET";
        builder.config = new SessionDataHelper(26);
        // The request is queued with the channel name "CORE" and the handler; fetch itself returns
        // without waiting for a reply.
        networkManager.doRequest("CORE", 1, builder.build(), this.handler);
    }

    public final void setMappedToken(String str) {
        TokenMappingConfigsImpl configsImpl = (TokenMappingConfigsImpl) this.configs;
        configsImpl.getClass();
        // The call is a no-op when the token is null, empty or already stored, or when mapping is
        // disabled. For example, with "a" stored and mapping enabled, passing "b" stores it, and
        // passing "b" again does nothing.
        if (str == null || str.length() == 0 || kotlin.jvm.internal.Intrinsics.areEqual((String) TokenMappingConfigsImpl.mappedToken.getValue(configsImpl, TokenMappingConfigsImpl.properties[1]), str) || !configsImpl.isEnabled()) {
            TokenMappingConfigsImpl currentConfigs = (TokenMappingConfigsImpl) this.configs;
            // Disabling takes priority: even a null or empty argument reaches this branch, and the
            // stored token is wiped to an empty string.
            if (!currentConfigs.isEnabled()) {
                currentConfigs.getClass();
                TokenMappingConfigsImpl.mappedToken.setValue(currentConfigs, TokenMappingConfigsImpl.properties[1], "");
                return;
            }
            return;
        }
        configsImpl.getClass();
        // The new token is written before the notifications below, so listeners that read the
        // config see the updated value.
        TokenMappingConfigsImpl.mappedToken.setValue(configsImpl, TokenMappingConfigsImpl.properties[1], str);
        DefaultConfig.DEFAULT_CONFIG.post(Boolean.TRUE);
        SettingsManager.getInstance().setTokenMappingUpdated(true);
        Context context = SdkCore.getContext();
        // Without an SDK context the dispatcher refresh is skipped, but the token, the
        // announcement and the settings flag are already updated.
        if (context != null) {
            TaggedDispatcher.create(context).refresh();
        }
    }
}
