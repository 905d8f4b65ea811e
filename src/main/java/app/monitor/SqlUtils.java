package app.monitor;

/** Builds the SQL of StatementCache's three statements: insert, delete by key, update by key. */
public class SqlUtils {

    /** {@code <verb> INTO table (c1, c2…) VALUES (?, ?…)}, the verb as the caller gives it. */
    public static String buildSql(String verb, String table, String[] columns) {
        StringBuilder sql = new StringBuilder(verb).append(" INTO ").append(table).append(" (");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? ", " : "").append(columns[i]);
            values.append(i > 0 ? ", ?" : "?");
        }
        return sql.append(") VALUES (").append(values).append(')').toString();
    }

    /** {@code DELETE FROM table WHERE k1 = ? AND k2 = ?…} */
    public static String buildSql(String table, String[] selection) {
        return "DELETE FROM " + table + where(selection);
    }

    /** {@code UPDATE table SET c1 = ?, c2 = ?… WHERE k1 = ?…} */
    public static String buildSql(String table, String[] columns, String[] selection) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? ", " : "").append(columns[i]).append(" = ?");
        }
        return sql.append(where(selection)).toString();
    }

    private static String where(String[] selection) {
        StringBuilder sql = new StringBuilder(" WHERE ");
        for (int i = 0; i < selection.length; i++) {
            sql.append(i > 0 ? " AND " : "").append(selection[i]).append(" = ?");
        }
        return sql.toString();
    }
}
