package com.daltedex.ads.naga.internal;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

	public final BaseDownloadManager dialogHost;
	public final DownloadInfo item;

	public DialogClickListener(BaseDownloadManager dialogHost, DownloadInfo item) {
		this.dialogHost = dialogHost;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseDownloadManager dialogHost = this.dialogHost;
		DownloadInfo item = this.item;
		dialogHost.installer.onDialogConfirmed(item);
		DownloadObserver pendingCallback = dialogHost.pendingCallback;
		if (pendingCallback != null) {
			pendingCallback.onDialogConfirmed(item);
		}
		for (DownloadObserver callback : dialogHost.getCallbacks(item.downloadUrl)) {
			callback.onDialogConfirmed(item);
		}
	}
}
