package app.monitor;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Compiles three SQL statements lazily and keeps one of each per instance.
 */
public class StatementCache {
    private final SQLiteDatabase database;
    private final String table;
    private final String[] columns;
    private final String[] selectionColumns;

    private SQLiteStatement firstStatement;
    private SQLiteStatement secondStatement;
    private SQLiteStatement thirdStatement;

    public StatementCache(SQLiteDatabase db, String tableName, String[] primaryColumns, String[] orderColumns) {
        this.database = db;
        this.table = tableName;
        this.columns = primaryColumns;
        this.selectionColumns = orderColumns;
    }

    public SQLiteStatement getThirdStatement() {
        // Compiled outside the lock; if two threads race, the loser closes its copy, so callers
        // always get the stored statement.
        if (thirdStatement == null) {
            // Builds SQL over all columns of the table.
            String sql = SqlUtils.buildSql(StringDecoder.decode("fn4yc2NmES8qYX0X"), table, columns);
            SQLiteStatement statement = database.compileStatement(sql);
            synchronized (this) {
                if (thirdStatement == null) {
                    thirdStatement = statement;
                }
            }
            if (thirdStatement != statement) {
                statement.close();
            }
        }

        return thirdStatement;
    }

    public SQLiteStatement getFirstStatement() {
        if (firstStatement == null) {
            // Built from the selection columns only.
            String sql = SqlUtils.buildSql(table, selectionColumns);
            SQLiteStatement statement = database.compileStatement(sql);
            synchronized (this) {
                if (firstStatement == null) {
                    firstStatement = statement;
                }
            }
            if (firstStatement != statement) {
                statement.close();
            }
        }
        return firstStatement;
    }

    public SQLiteStatement getSecondStatement() {
        if (secondStatement == null) {
            // Built from both the column lists and the selection columns.
            String sql = SqlUtils.buildSql(table, columns, selectionColumns);
            SQLiteStatement statement = database.compileStatement(sql);
            synchronized (this) {
                if (secondStatement == null) {
                    secondStatement = statement;
                }
            }
            if (secondStatement != statement) {
                statement.close();
            }
        }

        return secondStatement;
    }
}
