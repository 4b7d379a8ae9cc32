package com.albetix.phone.music.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.albetix.phone.MyApplicationAssistant;

/**
 * Local SQLite store of the anchor's downloaded background music. The music table's columns are
 * id, name, artist in that order (MusicDbManager inserts by position).
 */
public class MusicDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "live.music";
    private static final int DATABASE_VERSION = 1;

    public MusicDbHelper() {
        super(MyApplicationAssistant.getInstance().getApplication(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS music(id VARCHAR PRIMARY KEY, name VARCHAR, artist VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
