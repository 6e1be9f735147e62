/*
 * Robolectric tests of MyClassBoardDB's lunch-menu storage. Rows added for a user, student, month
 * and year come back only for that exact combination, and deleting one combination leaves the
 * others. A hand-built version 1 database file is brought to version 2, with usable tables, when
 * the helper first opens it.
 */
package com.dalbenia.valleyoak.DB;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyClassBoardDBTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Collects the menu id of every row and closes the cursor. The cursor must have the
     * KEY_MENU_ID column, or getColumnIndexOrThrow throws.
     */
    private static List<String> menuIds(Cursor cursor) {
        List<String> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(cursor.getColumnIndexOrThrow(MyClassBoardDB.KEY_MENU_ID)));
        }
        cursor.close();
        return ids;
    }

    @Test
    public void storesQueriesAndDeletesOneStudentsMonth() {
        MyClassBoardDB db = new MyClassBoardDB(context);
        db.addMenuData("1", "Mon", "Rice", "Week 1", "u1", "s1", "March", "2026");
        // The same row is added twice, yet the query must yield id 1 only once.
        db.addMenuData("1", "Mon", "Rice", "Week 1", "u1", "s1", "March", "2026");
        db.addMenuData("2", "Tue", "Soup", "Week 1", "u1", "s1", "March", "2026");
        db.addMenuData("3", "Mon", "Pasta", "Week 1", "u1", "s1", "April", "2026");
        db.addMenuData("4", "Mon", "Salad", "Week 1", "u1", "s2", "March", "2026");

        List<String> ids = menuIds(db.getMenuDataBasedOnId("u1", "s1", "March", "2026"));
        // Sorted because the assertion fixes the set of ids, not their order.
        ids.sort(null);
        assertEquals(List.of("1", "2"), ids);

        // The delete returns a Cursor, which is closed here without being read.
        db.deleteMenuTable("u1", "s1", "March", "2026").close();
        assertEquals(List.of(), menuIds(db.getMenuDataBasedOnId("u1", "s1", "March", "2026")));
        assertEquals(List.of("3"), menuIds(db.getMenuDataBasedOnId("u1", "s1", "April", "2026")));
        assertEquals(List.of("4"), menuIds(db.getMenuDataBasedOnId("u1", "s2", "March", "2026")));
    }

    @Test
    public void opensAVersion1DatabaseWithEmptyUsableTables() {
        // Writes the old-schema file at the path the helper uses for that database name. It is
        // written before MyClassBoardDB is constructed, and closed so the helper can open it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("MCB_ValleyOakJuniorCollege"), null);
        old.execSQL("CREATE TABLE Messages(Message_id TEXT, Message_Heading TEXT)");
        old.execSQL("CREATE TABLE LunchMenu(Menu_id TEXT, Menu_Heading TEXT, User_id TEXT, Student_enrolment_id TEXT)");
        old.execSQL("INSERT INTO Messages VALUES ('m1', 'Hello')");
        old.execSQL("INSERT INTO LunchMenu VALUES ('9', 'Old', 'u1', 's1')");
        old.setVersion(1);
        old.close();

        // The helper sees stored version 1 and must upgrade on this first open.
        MyClassBoardDB db = new MyClassBoardDB(context);
        SQLiteDatabase upgraded = db.getWritableDatabase();
        assertEquals(2, upgraded.getVersion());
        Cursor messages = upgraded.rawQuery("SELECT * FROM Messages", null);
        // The old Messages row is gone, so the tables are expected to come back empty rather than
        // carry old data.
        assertEquals(0, messages.getCount());
        messages.close();
        // The upgraded LunchMenu must accept rows with month and year, columns the version 1 table
        // lacked.
        db.addMenuData("1", "Mon", "Rice", "Week 1", "u1", "s1", "March", "2026");
        assertEquals(List.of("1"), menuIds(db.getMenuDataBasedOnId("u1", "s1", "March", "2026")));
    }
}
