/*
 * Wraps the IgawLiveOps SDK in a lazily created singleton whose SDK calls use the activity held by
 * IGAWorks.GetInstance(). onCreate is meant to run first: it initializes the SDK, commits
 * targeting data when userdata is positive, and requests popup resources. Both ShowNotiPopup
 * overloads switch to the UI thread before showing a popup. Deep-link text from a popup goes to
 * RunDeepLinkData, which reads a JSON "package" field and launches that app, or its Play Store
 * page when the app is missing or disabled.
 */
package com.vallenix.igaworks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.igaworks.gson.JsonElement;
import com.igaworks.gson.JsonParser;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsDeepLinkEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class LiveOps {
    private static LiveOps m_instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static LiveOps GetInstance() {
        if (m_instance == null) {
            m_instance = new LiveOps();
        }
        return m_instance;
    }

    public void onCreate(String usergroup, int userdata)
    {
        IgawLiveOps.initialize(IGAWorks.GetInstance().GetActivity());

        // Zero or negative userdata skips both setting and flushing targeting data, so only the
        // SDK initialization and the resource request run.
        if(userdata > 0) {
            IgawLiveOps.setTargetingData(IGAWorks.GetInstance().GetActivity(), usergroup, userdata);
            //commit target data
            IgawLiveOps.flush(IGAWorks.GetInstance().GetActivity());
        }

        // The callback's flag is not read, so onCreate does not wait for or react to the resource
        // request.
        IgawLiveOps.requestPopupResource(IGAWorks.GetInstance().GetActivity(), new LiveOpsPopupResourceEventListener() {
            @Override
            public void onReceiveResource(boolean b) {
            }
        });
    }

    public void onNewIntent(Intent intent)
    {
        IgawLiveOps.onNewIntent(IGAWorks.GetInstance().GetActivity(), intent);
    }

    public void onResume()
    {
        IgawLiveOps.resume(IGAWorks.GetInstance().GetActivity());
    }

    public void SetPushEnable(boolean enable)
    {
        IgawLiveOps.enableService(IGAWorks.GetInstance().GetActivity(), enable);
    }

    public void SetUserGroup(String usergroup, String userdata)
    {
        IgawLiveOps.setTargetingData(IGAWorks.GetInstance().GetActivity(), usergroup, userdata);
    }

    public void SetNormalTextPushEvent(long delays, String eventname, int pushevent)
    {
        IgawLiveOps.setNormalClientPushEvent(IGAWorks.GetInstance().GetActivity(), delays, eventname, pushevent, false);
    }

    public void SetBigTextPushEvent(long delays, String expandedSummaryTag, String eventname_title, String eventname_text, String expand, int pushevent)
    {
        IgawLiveOps.setBigTextClientPushEvent(IGAWorks.GetInstance().GetActivity()
                , delays
                , expandedSummaryTag
                , eventname_title
                , eventname_text
                , expand
                , pushevent
                , false
        );
    }

    public void ShowNotiPopup(String spacekey)
    {
        IGAWorks.GetInstance().GetActivity().runOnUiThread(new Runnable() {
            public void run()
            {
                // The popup event listener is set SDK-wide, so clearing it stops a
                // NotiPopupListener registered by the other overload from receiving this popup's
                // close and click events.
                IgawLiveOps.setLiveOpsPopupEventListener(null);
                IgawLiveOps.showPopUp(IGAWorks.GetInstance().GetActivity(), spacekey, new LiveOpsDeepLinkEventListener() {
                    @Override
                    public void onReceiveDeeplinkData(String msg) {

                        RunDeepLinkData(msg);
                    }
                });
            }
        });
    }

    public void ShowNotiPopup(String spacekey, final NotiPopupListener listener)
    {
        IGAWorks.GetInstance().GetActivity().runOnUiThread(new Runnable() {
            public void run()
            {
                // Replaces any previously registered popup listener; a null listener is allowed,
                // and then only the deep-link callback below has an effect.
                IgawLiveOps.setLiveOpsPopupEventListener(new LiveOpsPopupEventListener() {
                    @Override
                    public void onCancelPopupBtnClick() {
                        if(listener != null) {
                            listener.onClosed();
                        }
                    }

                    @Override
                    public void onPopupClick() {
                        if(listener != null) {
                            listener.onClick();
                        }
                    }
                });

                IgawLiveOps.showPopUp(IGAWorks.GetInstance().GetActivity(), spacekey, new LiveOpsDeepLinkEventListener() {
                    @Override
                    public void onReceiveDeeplinkData(String msg) {

                        RunDeepLinkData(msg);
                    }
                });
            }
        });
    }

    public void RunDeepLinkData(String deepLinkDataString) {

        // An empty string does nothing; the string is expected to be non-null.
        if(!deepLinkDataString.isEmpty()) {

            final String packageName;
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(deepLinkDataString);

                // For {"package":"com.example.app"} this yields com.example.app. Text that is not
                // JSON, a non-object, or an object without "package" throws a RuntimeException; a
                // missing field gives a null element whose getAsString call throws.
                packageName = element.getAsJsonObject().get("package").getAsString();
            } catch (RuntimeException e) {
                // Not JSON, not an object, or no "package" field: there is nothing to open.
                return;
            }

            // An empty package value, as in {"package":""}, ends here without starting any
            // activity.
            if(!packageName.isEmpty()) {
                IGAWorks.GetInstance().GetActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context context = IGAWorks.GetInstance().GetActivity().getApplicationContext();
                        Intent intent = null;
                        // isPackageInstalled also returns false for an installed but disabled app,
                        // so that case opens the store page too.
                        if(isPackageInstalled(context, packageName) == true) {
                            PackageManager pm = context.getPackageManager();
                            intent = pm.getLaunchIntentForPackage(packageName);
                            // An installed app with no launcher activity cannot be opened.
                            if(intent == null) return;
                            // Brings the app's existing top activity forward instead of stacking a
                            // second copy when it is already on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            // not installed: open its store page instead
                            String marketurl = "https://play.google.com/store/apps/details?id=" + packageName;
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketurl));
                            // The activity is started from the application context rather than an
                            // activity, which needs a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    public boolean isPackageInstalled(Context ctx, String thepackage)
    {
        PackageManager pm = ctx.getPackageManager();
        try {
            // A package that is not found lands in the catch and returns false; otherwise the
            // result is the application's enabled flag, not just its presence.
            PackageInfo info = pm.getPackageInfo(thepackage, PackageManager.GET_ACTIVITIES);
            return info.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
