// Stand-in for the IGAWorks LiveOps SDK: told when a shown popup is closed or clicked.
package com.igaworks.liveops.livepopup;

public interface LiveOpsPopupEventListener {
	void onCancelPopupBtnClick();

	void onPopupClick();
}
