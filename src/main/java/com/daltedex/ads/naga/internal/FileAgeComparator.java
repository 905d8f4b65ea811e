package com.daltedex.ads.naga.internal;

import java.io.File;
import java.util.Comparator;

/** Orders files from the least recently modified to the most recently modified. */
public class FileAgeComparator implements Comparator<File> {
    public FileAgeComparator(Defaults defaults) {
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
