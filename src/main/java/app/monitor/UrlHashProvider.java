package app.monitor;

import android.text.TextUtils;

/** Default download-id maker: one id for each pair of URL and save directory. */
public class UrlHashProvider implements FileNameResolver {
    @Override
    public int resolveNameConflict(String url, String directory) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        return (url + '\n' + (directory == null ? "" : directory)).hashCode();
    }
}
