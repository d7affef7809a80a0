// Stand-in for the Batch SDK's in-app campaigns (Batch is not served). Once the user has opted in,
// the first started activity makes it fetch the local campaigns from the campaigns webservice that
// the system property "batch.campaigns.url" names (JSON {"campaigns": [{"id", "event", "label",
// "title", "body", "cta", "deeplink"}]}; without it, no campaigns), kept in the SDK's
// LocalCampaignsResponse. A tracked event that triggers a displayable campaign shows it once as an
// in-app message over the resumed activity; its button opens the campaign's deep link in the app.
package com.batch.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.batch.android.campaign.LocalCampaignsResponse;
import com.batch.android.localcampaigns.Campaign;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class BatchMessaging {
    static final String SERVER_PROPERTY = "batch.campaigns.url";
    static final String KEY_SHOWN = "shown_campaigns";

    private static volatile LocalCampaignsResponse campaigns;
    private static boolean fetching;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private BatchMessaging() {
    }

    /** A new application process starts with no campaigns. */
    static synchronized void reset() {
        campaigns = null;
        fetching = false;
    }

    static void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    static synchronized void fetchOnce() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (fetching || url == null || !Batch.isOptedIn()) {
            return;
        }
        fetching = true;
        new Thread(() -> {
            LocalCampaignsResponse response = new LocalCampaignsResponse(Batch.prefs().getString(Batch.KEY_API_KEY, ""));
            try (InputStream in = new URL(url).openStream()) {
                JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("campaigns");
                List<Campaign> read = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    read.add(Campaign.fromJson(list.getJSONObject(i)));
                }
                response.setCampaigns(read);
            } catch (Exception e) {
                LocalCampaignsResponse.ResponseError error = new LocalCampaignsResponse.ResponseError();
                error.setMessage(String.valueOf(e));
                response.setError(error);
            }
            campaigns = response;
        }, "batch-campaigns").start();
    }

    /** Shows the first displayable campaign the event triggers that was not shown before. */
    static void onEvent(String event, String label) {
        LocalCampaignsResponse response = campaigns;
        if (response == null || !Batch.isOptedIn()) {
            return;
        }
        String shown = Batch.prefs().getString(KEY_SHOWN, "");
        for (Campaign campaign : response.getDisplayableCampaigns()) {
            if (campaign.isTriggeredBy(event, label) && !("\n" + shown + "\n").contains("\n" + campaign.id + "\n")) {
                Batch.prefs().edit().putString(KEY_SHOWN, shown.isEmpty() ? campaign.id : shown + "\n" + campaign.id).apply();
                new Handler(Looper.getMainLooper()).post(() -> show(campaign));
                return;
            }
        }
    }

    private static void show(Campaign campaign) {
        Activity activity = resumed.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder message = new AlertDialog.Builder(activity)
                .setTitle(campaign.title)
                .setMessage(campaign.body)
                .setNegativeButton(android.R.string.cancel, null);
        if (campaign.deeplink != null) {
            message.setPositiveButton(campaign.cta != null ? campaign.cta : activity.getString(android.R.string.ok), (dialog, which) ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(campaign.deeplink)).setPackage(activity.getPackageName())));
        }
        message.show();
    }
}
