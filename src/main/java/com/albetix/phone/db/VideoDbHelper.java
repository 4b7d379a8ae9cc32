/*
 * Defines the schema and the SQL text for one SQLite table, "video", that stores a
 * playback-progress row per id, and opens that database through the application context. Every
 * column is VARCHAR text, the timestamp and progress values included. The INSERT and UPDATE
 * strings depend on the column order that onCreate creates, so the table and these statements must
 * change together.
 */
package com.albetix.phone.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.utils.L;

public class VideoDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "yunbao.videoV2";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "video";
    public static final String VIDEO_NAME = "video_name";
    public static final String ID = "id";
    public static final String PLAY_PROGRESS = "play_progress";
    public static final String ALL_PROCESS = "all_progress";

    public static final String UPDATE_TIME = "update_time";

    public static final String TYPE = "type";
    public static final String TYPE_VIDEO_SKIT = "0";
    public static final String TYPE_VIDEO_SET = "1";

    public static final String TYPE_VIDEO_ID_PREFIX = "SKIT";

    public static final String SKIT_ID = "skit_id";

    /**
     * The seven unnamed placeholders follow the table's column order: id, video_name,
     * play_progress, skit_id, all_progress, update_time, type.
     */
    public static final String INSERT = "INSERT INTO " + TABLE_NAME
            + " VALUES(?, ?, ?, ?, ?, ?, ?)";
    /**
     * The text stops at "id=", so a caller must append a value or a "?" placeholder before running
     * it.
     */
    public static final String DELETE = "DELETE FROM "+TABLE_NAME+" WHERE id=";

    /**
     * Binding order is name, progress, skit id, total progress, time, then the id and type that
     * select the row to change.
     */
    public static final String UPDATE = "UPDATE " + TABLE_NAME + " SET "+VIDEO_NAME+"=?," +
            ""+PLAY_PROGRESS+"=?,"+SKIT_ID+"=?,"+ALL_PROCESS+"=?,"+UPDATE_TIME+"=? WHERE id=? AND type=?";

    public VideoDbHelper() {
        super(MyApplicationAssistant.getInstance().getApplication(), DATABASE_NAME,
                null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key is id alone, so each id can occupy only one row whatever its type, even
        // though lookups also filter on type.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + ID
                + " VARCHAR PRIMARY KEY ," + VIDEO_NAME + " VARCHAR, "
                + PLAY_PROGRESS + " VARCHAR, "+SKIT_ID+" VARCHAR, "+ALL_PROCESS+" VARCHAR, "+UPDATE_TIME+" VARCHAR, "+TYPE+" VARCHAR" +")";
        L.e("MusicDbHelper----sql--->"+sql);
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
