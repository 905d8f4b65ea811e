/*
 * Handles the confirm dialog's accept button. It tells the manager's installer first, then the
 * pending callback if one is set, and then records the download's start time on the manager. The
 * dialog and which arguments are not used.
 */
package com.daltedex.ads.naga.internal;

import android.content.DialogInterface;

/**
 * The confirm dialog's positive button: tells the observers and starts the download.
 */
public class DialogClickListener2 implements DialogInterface.OnClickListener {
	public final BaseDownloadManager dialogHost;
	public final DownloadInfo item;

	public DialogClickListener2(BaseDownloadManager dialogHost, DownloadInfo item) {
		this.dialogHost = dialogHost;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialogHost.installer.onDialogAccepted(item);
		if (dialogHost.pendingCallback != null) {
			dialogHost.pendingCallback.onDialogAccepted(item);
		}
		dialogHost.markStartTime(item);
	}
}
