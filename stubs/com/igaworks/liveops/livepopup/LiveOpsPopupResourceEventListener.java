// Stand-in for the IGAWorks LiveOps SDK: told whether popup campaigns were found.
package com.igaworks.liveops.livepopup;

public interface LiveOpsPopupResourceEventListener {
	void onReceiveResource(boolean isReceived);
}
