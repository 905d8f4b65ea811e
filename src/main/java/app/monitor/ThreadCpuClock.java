package app.monitor;

/** CPU time of one thread of this process, read from the kernel's per-task stat file. */
final class ThreadCpuClock {

    private ThreadCpuClock() {
    }

    /** User plus system time of thread {@code tid} in milliseconds, or -1 when it can't be read. */
    static long getThreadCpuTime(int tid) {
        if (tid < 0) {
            return -1;
        }
        String stat = FileUtil2.readFile("/proc/self/task/" + tid + "/stat");
        int nameEnd = stat == null ? -1 : stat.lastIndexOf(')');
        if (nameEnd < 0) {
            return -1;
        }
        // Fields after the command name, which is in parentheses and may hold spaces
        String[] fields = stat.substring(nameEnd + 1).trim().split("\\s+");
        if (fields.length < 13) {
            return -1;
        }
        try {
            // utime and stime are fields 14 and 15 of the stat line, in clock ticks of 10 ms
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
