/*
 * Wraps one SQLite table whose rows each hold an autoincrement id, a name and a value, all read
 * back as text. insertData adds rows and getAlldata returns every row at once. updateData rewrites
 * a row by its id. Callers find a row by scanning for its name in column 1, because nothing here
 * looks rows up by name.
 */
package com.lordador.tiktak;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The score table. Each row is an id, a name (column 1) and its value (column 2): the scores,
 * the first movers and the opponent mode, as MainActivity names them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * With select *, the columns come back as ID, PLAYER, ILAN at indices 0, 1, 2, which callers
     * read by position.
     */
    public static final String DATABASE_NAME = "TikTak.db";
    public static final String TABLE_NAME = "tiktak_table";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "PLAYER";
    public static final String COL_3 = "ILAN";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. Names are not declared unique, so
        // the same name can appear in several rows.
        db.execSQL("create table " + TABLE_NAME + " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_2 + " TEXT, " + COL_3 + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure, so false means no row was written. A name that
     * is already stored is not rejected.
     */
    public boolean insertData(String player, String ilan) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, player);
        contentValues.put(COL_3, ilan);
        return getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    /**
     * Returns every row in one query. The caller owns the cursor and must close it.
     */
    public Cursor getAlldata() {
        return getWritableDatabase().rawQuery("select * from " + TABLE_NAME, null);
    }

    /**
     * The id is bound to the placeholder as text. Both name and value are overwritten. An id that
     * matches no row changes nothing, and no result is reported.
     */
    public void updateData(String id, String player, String ilan) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, player);
        contentValues.put(COL_3, ilan);
        getWritableDatabase().update(TABLE_NAME, contentValues, COL_1 + " = ?", new String[] {id});
    }
}
