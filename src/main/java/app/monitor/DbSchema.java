package app.monitor;

/**
 * Columns of the download store's two tables (tasks and chunks) for StatementCache. DownloadCache names the
 * tables and reads and writes every column under hidden literals, so the column names are not known here and
 * the lists stay empty.
 */
public class DbSchema {
    public static final String[] TASK_COLUMNS = {};
    public static final String[] TASK_SELECTION = {};
    public static final String[] CHUNK_COLUMNS = {};
    public static final String[] CHUNK_SELECTION = {};
}
