package app.monitor;

import android.content.Context;
import android.content.res.Resources;

/**
 * Thin wrappers over Resources.getIdentifier; each fixes one resource type and returns 0 when the
 * name is not found or the lookup throws.
 */
public class ResourceUtils {

    /**
     * Searches the context's own package.
     */
    public static int findResourceId(Context context, String resourceName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("W1EYWURG"), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int findResourceByName(Context context, String resourceName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("REQTX19V"), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Searches the given package instead of the context's package.
     */
    public static int findResourceInPackage(Context context, String resourceName, String packageName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("U0IAQVBQXQM="), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int findResourceIdFor(Context context, String resourceName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("REQYWlQ="), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int findResourceIdOf(Context context, String resourceName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("XlQ="), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int findResourceIdIn(Context context, String resourceName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("VF8NWUM="), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like findResourceInPackage, but for a different resource type.
     */
    public static int findResourceByNameInPackage(Context context, String resourceName, String packageName) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            result = resources.getIdentifier(resourceName,
                StringDecoder.decode("VkQVRA=="), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
