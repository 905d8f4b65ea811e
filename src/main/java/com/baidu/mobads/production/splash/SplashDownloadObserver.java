package com.baidu.mobads.production.splash;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import app.monitor.StringDecoder;

import java.util.Observable;
import java.util.Observer;

class SplashDownloadObserver implements Observer {
	final SplashAd owner;

	SplashDownloadObserver(SplashAd owner) {
		this.owner = owner;
	}

	@Override
	public void update(Observable o, Object obj) {
		IOAdDownloader downlaoder = (IOAdDownloader) o;
		if (downlaoder.getState() == IOAdDownloader.DownloadStatus.COMPLETED) {
			owner.logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
			// callback to ui thread
			if (Looper.myLooper() == Looper.getMainLooper()) {
				owner.onLocalFileReady(owner.localDir + owner.localFileName);
			} else {
				new Handler(owner.context.getMainLooper())
						.post(new LocalFileReadyTask(this));
			}
		} else if (downlaoder.getState() == IOAdDownloader.DownloadStatus.ERROR) {
			owner.logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
			owner.handleError(
					StringDecoder.decode(""));
		}
	}
}
