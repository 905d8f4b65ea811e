package app.monitor;

import android.app.Service;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

/** Host of the download service that runs in its own process (activation.getPrimaryStore()). */
public class IndependentProcessClient extends DownloadServiceStarter {
    @Override
    protected Class<? extends Service> serviceClass() {
        return IndependentProcessDownloadService.class;
    }
}
