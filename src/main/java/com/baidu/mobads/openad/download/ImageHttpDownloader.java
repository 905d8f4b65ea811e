/*
 * Observable image fetcher. start spawns a thread that opens the connection through the SDK's URI
 * utilities, copies the body into a .tmp file in the target folder, renames it into place, and
 * then notifies observers with the address and the final path. A non-2xx answer, an exception or a
 * failed rename produces no notification.
 */
package com.baidu.mobads.openad.download;

import com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Observable;

/** Fetches an image on a thread of its own into the folder (through a temp file) and tells its observers. */
class ImageHttpDownloader extends Observable implements IXAdStaticImgDownloader {
    private final URL url;
    private final String folder;
    private final String fileName;

    ImageHttpDownloader(URL url, String folder, String fileName) {
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void start() {
        // Each call starts a new thread, and the method returns at once.
        new Thread(() -> {
            HttpURLConnection connection = null;
            File file = new File(folder, fileName);
            File temp = new File(folder, fileName + ".tmp");
            try {
                connection = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(url);
                // Integer division keeps only the status class: 200 to 299 give 2 and continue,
                // while 304 gives 3 and returns without writing.
                if (connection.getResponseCode() / 100 != 2) {
                    return;
                }
                // Creates the folder and any missing parents before the temp file is written.
                new File(folder).mkdirs();
                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileInputStream(connection.getInputStream(), temp.getPath());
                // Writing under the .tmp name first means the final name appears only after the
                // copy has finished. renameTo returns false on failure, and observers are then not
                // told.
                if (temp.renameTo(file)) {
                    // Required because Observable.notifyObservers does nothing unless the changed
                    // flag is set.
                    setChanged();
                    notifyObservers(Arrays.asList(url.toString(), file.getPath()));
                }
            } catch (Exception e) {
                AdLogger.getInstance().d("image not downloaded:", url, e);
                // Removes a partial temp file after any failure.
                temp.delete();
            } finally {
                // Runs on every path, including the early return, so it receives null if opening
                // the connection threw.
                XAdSDKFoundationFacade.getInstance().getURIUitls().closeHttpURLConnection(connection);
            }
        }).start();
    }
}
