// Stand-in for the IGAWorks LiveOps SDK (com.igaworks.liveops.IgawLiveOps), a marketing and push service that
// can't be had here. What its server would hold, the popup campaigns, it reads from the app's asset
// liveops/campaigns.json (file src/main/assets/liveops/campaigns.json, read through the context's assets): for
// each popup space key, the text to show and its deep-link data. A popup is a plain Android dialog; a client
// push is a local notification posted after its delay (in ms) while pushes are on.
package com.igaworks.liveops;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igaworks.liveops.livepopup.LiveOpsDeepLinkEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class IgawLiveOps {
	private static final String CAMPAIGNS = "liveops/campaigns.json";
	private static final String CHANNEL_ID = "liveops_push";

	private static boolean initialized, resumed, serviceEnabled = true;
	private static Intent newIntent;
	private static final HashMap<String, Object> targetingData = new HashMap<String, Object>();
	private static final HashMap<String, Object> flushedTargetingData = new HashMap<String, Object>();
	private static JsonObject campaigns;
	private static LiveOpsPopupEventListener popupEventListener;

	public static void initialize(Context context) {
		initialized = true;
	}

	public static void resume(Context context) {
		resumed = true;
	}

	public static void onNewIntent(Context context, Intent intent) {
		newIntent = intent;
	}

	public static void setTargetingData(Context context, String key, int value) {
		targetingData.put(key, value);
	}

	public static void setTargetingData(Context context, String key, String value) {
		targetingData.put(key, value);
	}

	public static void flush(Context context) {
		flushedTargetingData.putAll(targetingData);
	}

	/** Reads the campaigns; the listener hears whether any were found. */
	public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
		try (Reader reader = new InputStreamReader(context.getAssets().open(CAMPAIGNS), StandardCharsets.UTF_8)) {
			campaigns = JsonParser.parseReader(reader).getAsJsonObject();
		} catch (Exception e) {
			campaigns = null;
		}
		listener.onReceiveResource(campaigns != null && campaigns.size() > 0);
	}

	public static void setLiveOpsPopupEventListener(LiveOpsPopupEventListener listener) {
		popupEventListener = listener;
	}

	/** Shows the space's campaign, if it has one; its click hands on the deep-link data. */
	public static void showPopUp(Context context, String spaceKey, final LiveOpsDeepLinkEventListener deepLinkListener) {
		if (campaigns == null || !campaigns.has(spaceKey))
			return;
		JsonObject campaign = campaigns.getAsJsonObject(spaceKey);
		final String deepLink = campaign.getAsJsonObject("deeplink").toString();
		final LiveOpsPopupEventListener listener = popupEventListener;
		new AlertDialog.Builder(context)
				.setTitle(campaign.get("title").getAsString())
				.setMessage(campaign.get("message").getAsString())
				.setPositiveButton("바로가기", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null)
							listener.onPopupClick();
						deepLinkListener.onReceiveDeeplinkData(deepLink);
					}
				})
				.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null)
							listener.onCancelPopupBtnClick();
					}
				})
				.setCancelable(false)
				.show();
	}

	public static void enableService(Context context, boolean enable) {
		serviceEnabled = enable;
	}

	public static void setNormalClientPushEvent(Context context, long delay, String contentText, int eventId, boolean alwaysIsShown) {
		Context app = context.getApplicationContext();
		post(app, delay, eventId, builder(app).setContentText(contentText));
	}

	public static void setBigTextClientPushEvent(Context context, long delay, String summaryText, String contentTitle,
			String contentText, String bigText, int eventId, boolean alwaysIsShown) {
		Context app = context.getApplicationContext();
		post(app, delay, eventId, builder(app).setContentTitle(contentTitle).setContentText(contentText)
				.setStyle(new Notification.BigTextStyle().bigText(bigText).setSummaryText(summaryText)));
	}

	/** The app's icon and name, opening the app when touched. */
	private static Notification.Builder builder(Context context) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true);
	}

	private static void post(final Context context, long delay, final int eventId, final Notification.Builder builder) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				if (!serviceEnabled)
					return;
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "LiveOps", NotificationManager.IMPORTANCE_DEFAULT));
				manager.notify(eventId, builder.build());
			}
		}, delay);
	}
}
