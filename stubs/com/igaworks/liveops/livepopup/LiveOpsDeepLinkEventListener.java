// Stand-in for the IGAWorks LiveOps SDK: gets a clicked popup's deep-link data (a JSON text).
package com.igaworks.liveops.livepopup;

public interface LiveOpsDeepLinkEventListener {
	void onReceiveDeeplinkData(String deeplink);
}
