package com.bytedance.sdk.openadsdk.filecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The image cache's disk limit (80 MB): after a file is written, its folder is trimmed, oldest files first, until
 * it holds at most half the limit; a folder within the limit is left as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class SizeLimitCacheTest {

    private static File file(File dir, String name, long megabytes, long modified) throws Exception {
        File f = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(megabytes * 1024 * 1024);
        }
        assertTrue(f.setLastModified(modified));
        return f;
    }

    /** Trims after {@code written} and gives the folder's names once they are {@code expected}, or after 5 s. */
    private static List<String> namesAfterTrim(File dir, File written, List<String> expected) throws Exception {
        new SizeLimitCache().trim(written);
        long deadline = System.currentTimeMillis() + 5000;
        List<String> names;
        do {
            Thread.sleep(100);
            String[] now = dir.list();
            Arrays.sort(now);
            names = Arrays.asList(now);
        } while (!names.equals(expected) && System.currentTimeMillis() < deadline);
        return names;
    }

    @Test
    public void overTheLimitDeletesOldestUntilHalfTheLimit() throws Exception {
        File dir = Files.createTempDirectory("images").toFile();
        long now = System.currentTimeMillis();
        file(dir, "a", 30, now - 30000);
        file(dir, "b", 30, now - 20000);
        File newest = file(dir, "c", 30, now - 10000);
        assertEquals(Arrays.asList("c"), namesAfterTrim(dir, newest, Arrays.asList("c")));
    }

    @Test
    public void withinTheLimitKeepsEveryFile() throws Exception {
        File dir = Files.createTempDirectory("images").toFile();
        long now = System.currentTimeMillis();
        file(dir, "a", 30, now - 30000);
        File newest = file(dir, "b", 30, now - 10000);
        new SizeLimitCache().trim(newest);
        Thread.sleep(1000);
        assertEquals(Arrays.asList("a", "b"), namesAfterTrim(dir, newest, Arrays.asList("a", "b")));
    }
}
