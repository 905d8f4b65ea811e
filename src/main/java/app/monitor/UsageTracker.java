package app.monitor;

/**
 * 使用情况记录器。
 *
 */
public class UsageTracker {

    /**
     * 类成员：上次记录的天数。
     */
    private static long lastDay;

    /**
     * 类成员：计数。
     */
    private static long count;

    /**
     * 类成员：是否激活。
     */
    private static boolean active;

    /**
     * 类成员：返回当前天的天数。
     */
    public static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    /**
     * 类成员：增加计数。
     */
    public static void incrementCount() {
        count++;
        Logger3.debug(StringDecoder.decode("") + count, null);
    }

    /**
     * 类成员：返回是否激活。
     */
    public static boolean isActive() {
        Logger3.debug(StringDecoder.decode("") + active, null);
        return active;
    }

    /**
     * 类成员：判断计数是否小于3、今天是否尚未记录且处于激活状态。
     * @return 条件都满足时返回true，否则返回false。
     */
    public static boolean shouldPrompt() {
        boolean t = count < 3 && today() != lastDay && active;
        Logger3.debug(StringDecoder.decode("") + t, null);
        return t;
    }

    /**
     * 类成员：记录当前天。
     */
    public static void recordToday() {
        lastDay = today();
        Logger3.debug(StringDecoder.decode("") + lastDay, null);
    }

    public static void setActive(boolean sel) {
        active = sel;
    }
}
