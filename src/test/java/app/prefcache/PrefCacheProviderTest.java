package app.prefcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preference provider as the manifest declares it: an inserted value is kept and a query returns it.
 * (The write to the preferences runs on the provider's thread, where the hidden bundle keys collide.)
 */
@RunWith(RobolectricTestRunner.class)
public class PrefCacheProviderTest {

    @Test
    public void insertedValueIsReturnedByQuery() {
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://com.ju.cai.calendar.cn.prefcache/prefs/city/string");
        ContentValues values = new ContentValues();
        values.put("city", "Hangzhou");

        resolver.insert(uri, values);
        Cursor cursor = resolver.query(uri, null, null, null, null);

        assertTrue(cursor.moveToFirst());
        assertEquals("Hangzhou", cursor.getString(0));
    }
}
