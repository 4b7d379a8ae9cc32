/*
 * Stores music entries by id in a music table through one lazily created shared instance. Each
 * public method opens a writable database from the helper, runs one read or write, and closes the
 * database before returning, so no connection is held between calls. save looks up the id first
 * and then updates or inserts inside a transaction, while queryList turns every row back into a
 * bean.
 */
package com.albetix.phone.music.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.albetix.phone.music.LiveMusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicDbManager {

    private MusicDbHelper mDbHelper;

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully built instance.
     */
    private static volatile MusicDbManager sInstace;

    private MusicDbManager() {
        mDbHelper = new MusicDbHelper();
    }

    /**
     * Checks for null twice, so only the first callers take the lock and only one instance is ever
     * created.
     */
    public static MusicDbManager getInstace() {
        if (sInstace == null) {
            synchronized (MusicDbManager.class) {
                if (sInstace == null) {
                    sInstace = new MusicDbManager();
                }
            }
        }
        return sInstace;
    }

    public void delete(String id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // When the database is not open, the delete does nothing.
        if (db.isOpen()) {
            try {
                String sql = "DELETE FROM music WHERE id=?";
                db.execSQL(sql, new Object[]{id});
            } finally {
                db.close();
            }
        }
    }

    public List<LiveMusicBean> queryList() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            List<LiveMusicBean> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                String sql = "SELECT * FROM music";
                cursor = db.rawQuery(sql, null);
                LiveMusicBean bean;
                while (cursor.moveToNext()) {
                    bean = new LiveMusicBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setArtist(cursor.getString(cursor.getColumnIndex("artist")));
                    // Every row read back is marked with progress 100, whatever was saved.
                    bean.setProgress(100);
                    list.add(bean);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return list;
        }
        // Null means the database was not open; an empty table gives an empty list instead.
        return null;
    }

    public void save(LiveMusicBean bean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String sql = "SELECT * FROM music WHERE id=?";
            Cursor cursor = db.rawQuery(sql, new String[]{bean.getId()});
            // The row counts as existing if at least one match is found, and the cursor is closed
            // before any write starts.
            boolean exists = cursor.moveToNext();
            cursor.close();
            String writeSql;
            SQLiteStatement statement;
            if (exists) {
                writeSql = "UPDATE music SET name=?,artist=? WHERE id=?";
                statement = db.compileStatement(writeSql);
                db.beginTransaction();
                try {
                    // bindString rejects null, so a bean with a null name, artist or id throws
                    // here before anything is written.
                    statement.bindString(1, bean.getName());
                    statement.bindString(2, bean.getArtist());
                    statement.bindString(3, bean.getId());
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            } else {
                // Values are bound by position, so the table must have exactly three columns in
                // the order id, name, artist.
                writeSql = "INSERT INTO music VALUES(?, ?, ?)";
                statement = db.compileStatement(writeSql);
                db.beginTransaction();
                try {
                    statement.bindString(1, bean.getId());
                    statement.bindString(2, bean.getName());
                    statement.bindString(3, bean.getArtist());
                    statement.executeInsert();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }
}
