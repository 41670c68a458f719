/*
 * Runs TalmetorDatabase against a real server. Setup connects once through the Database subclass,
 * then drops and re-adds one three-column table. The tests check its schema through
 * information_schema, write and read rows, and expect failures to surface as RuntimeException.
 * Connection settings come from environment variables with local defaults. All tests share the
 * static db and table, so rows one test writes are visible to the others.
 */
package org.talmetor.api.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** TalmetorDatabase against a live MariaDB/MySQL server; .ci/run starts one with this database and user. */
class TalmetorDatabaseIT {
    private static final String TABLE = "talmetor_it_players";
    /** Static, since onConnected runs inside the super constructor, before a subclass's field initializers. */
    private static int connects;
    private static Database db;

    /** A caller's subclass, as a plug-in would write one. */
    static class Database extends TalmetorDatabase {
        Database() {
            super(env("TALMETOR_DB_URL", "jdbc:mariadb://localhost:3306/talmetor"), env("TALMETOR_DB_USER", "talmetor"),
                    env("TALMETOR_DB_PASSWORD", "talmetor"));
        }

        @Override
        public void onConnected() {
            connects++;
        }
    }

    /**
     * Unset and empty both give the fallback, so a variable that is exported but blank does not
     * override the default.
     */
    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    @BeforeAll
    static void connectAndAddTable() throws SQLException {
        db = new Database();
        // Exactly one call shows that the constructor both connected and ran the hook.
        assertEquals(1, connects, "connecting runs onConnected once (server up? URL, user and password right?)");
        // Dropped first so each run starts from a fresh table, not one left by a previous run.
        try (PreparedStatement drop = db.createPreparedStatement("DROP TABLE IF EXISTS " + TABLE)) {
            drop.execute();
        }
        // name is a VARCHAR(32) primary key that must be set; points and title are nullable.
        db.addTable(TABLE,
                new ColumnBuilder().addName("name").addType(SqlDataType.VARCHAR).addValue("32").addKey().addNotNull().build(),
                new ColumnBuilder().addName("points").addType(SqlDataType.INTEGER).build(),
                new ColumnBuilder().addName("title").addType(SqlDataType.VARCHAR).addValue("16").build());
    }

    @Test
    void addTableCreatesTheColumnsAndAMissingTableQueriesNull() throws SQLException {
        PreparedStatement columns = db.createPreparedStatement("SELECT COLUMN_NAME, COLUMN_TYPE, COLUMN_KEY, IS_NULLABLE"
                + " FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION");
        columns.setString(1, TABLE);
        TalmetorResultSet rows = new TalmetorResultSet(columns.executeQuery());
        assertTrue(rows.next());
        assertEquals(List.of("name", "varchar(32)", "PRI", "NO"),
                List.of(rows.getString(1), rows.getString(2), rows.getString(3), rows.getString(4)));
        assertTrue(rows.next());
        assertEquals("points", rows.getString("COLUMN_NAME"));
        // Only the prefix is checked, since servers may report int with a display width, e.g.
        // int(11). The actual type is passed as the failure message.
        assertTrue(rows.getString("COLUMN_TYPE").startsWith("int"), rows.getString("COLUMN_TYPE"));
        assertEquals("YES", rows.getString("IS_NULLABLE"));
        assertTrue(rows.next());
        assertEquals("varchar(16)", rows.getString("COLUMN_TYPE"));
        assertFalse(rows.next());

        // A missing table yields null rather than an exception, unlike the failing writes in the
        // last test.
        assertNull(db.query("*", "talmetor_it_missing"));
    }

    @Test
    void insertAndUpdateRowsReadBack() {
        db.insertRow(TABLE, List.of("name", "points", "title"), List.of("Alice", 10, "guest"));
        db.insertRow(TABLE, List.of("name", "points"), List.of("Bob", 5));
        // An existing key overwrites the listed columns and leaves the others.
        db.insertRow(TABLE, List.of("name", "points"), List.of("Alice", 20));
        // A Long is bound like an Integer.
        db.updateRow(TABLE, "name", "Bob", List.of("points", "title"), List.of(7L, "member"));

        // Trace: the first insert gives 10 and guest; the same key with 20 gives 20 and still
        // guest.
        TalmetorResultSet alice = db.queryWithKey(TABLE, "points, title", "name", "Alice");
        assertTrue(alice.next());
        assertEquals(20, alice.getInt("points"));
        assertEquals("guest", alice.getString("title"));
        assertFalse(alice.next());

        Map<String, String> all = new HashMap<>();
        TalmetorResultSet rows = db.query("name, points, title", TABLE);
        while (rows.next())
            all.put(rows.getString(1), rows.getInt(2) + " " + rows.getString(3));
        // Second row: inserted with 5 and no title, then updated to 7 and member.
        assertEquals(Map.of("Alice", "20 guest", "Bob", "7 member"), all);
    }

    @Test
    void failuresReachTheCaller() {
        // A wrong password must make construction throw rather than return an unconnected object.
        assertThrows(RuntimeException.class, () -> new TalmetorDatabase(env("TALMETOR_DB_URL", "jdbc:mariadb://localhost:3306/talmetor"),
                env("TALMETOR_DB_USER", "talmetor"), env("TALMETOR_DB_PASSWORD", "talmetor") + "-wrong") {
            @Override
            public void onConnected() { }
        });
        // A VARCHAR with no length value is rejected, and that error must reach the caller.
        assertThrows(RuntimeException.class, () -> db.addTable("talmetor_it_bad", new ColumnBuilder().addName("name").addType(SqlDataType.VARCHAR).build()));
        // A misspelt column name must fail on insert and on update alike.
        assertThrows(RuntimeException.class, () -> db.insertRow(TABLE, List.of("name", "pionts"), List.of("Carol", 1)));
        assertThrows(RuntimeException.class, () -> db.updateRow(TABLE, "name", "Carol", List.of("pionts"), List.of(1)));

        // DUAL lets a constant be selected without a table; reading a column the result lacks must
        // throw.
        TalmetorResultSet row = db.query("1 AS one", "DUAL");
        assertTrue(row.next());
        assertThrows(RuntimeException.class, () -> row.getInt("two"));
    }
}
