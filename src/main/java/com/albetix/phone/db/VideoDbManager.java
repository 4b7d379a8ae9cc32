/*
 * Keeps one shared manager over VideoDbHelper that upserts, reads and deletes playback-progress
 * rows. Each method opens the writable database, does its work and closes the database in a
 * finally block, so no connection is kept between calls. The two save methods query whether the
 * row exists and then run UPDATE or INSERT inside a transaction. saveVideoSkit_id stores the
 * bean's skit id in the id column, stores the bean's id in the skit_id column and fixes the type
 * to TYPE_VIDEO_SKIT. The select methods map rows back into VideoBean objects and parse
 * update_time as a long when it is not empty.
 */
package com.albetix.phone.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.albetix.phone.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class VideoDbManager {
    /**
     * The field is volatile so that a thread that passes the unlocked check in getInstace never
     * sees a partly built manager.
     */
    private static volatile VideoDbManager sInstace;
    private VideoDbHelper mDbHelper;

    private VideoDbManager() {
        // Building the helper does not open the file; SQLiteOpenHelper opens it, and runs onCreate
        // the first time, on the first getWritableDatabase call.
        mDbHelper = new VideoDbHelper();
    }

    public static VideoDbManager getInstace() {
        if (sInstace == null) {
            synchronized (VideoDbManager.class) {
                // This second check stops two threads that both saw null from each creating a
                // manager.
                if (sInstace == null) {
                    sInstace = new VideoDbManager();
                }
            }
        }
        return sInstace;
    }

    /**
     * Removes the row with this id whatever its type. String.valueOf turns a null id into the text
     * "null", so a null id matches only a row stored under that text.
     */
    public void delete(String id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        if (db.isOpen()) {
            try {
                // Appending "?" to DELETE's trailing "id=" makes the id a bound argument.
                db.execSQL(VideoDbHelper.DELETE + "?", new Object[]{String.valueOf(id)});
            } finally {
                db.close();
            }
        }
    }


    public void save(VideoBean bean,String type) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The existence check matches both id and type, which are the same two values the
            // UPDATE's WHERE clause uses.
            Cursor cursor = db.rawQuery("SELECT * FROM " + VideoDbHelper.TABLE_NAME +" WHERE "+VideoDbHelper.ID
                    +"=? AND "+VideoDbHelper.TYPE+"=?",
                    new String[]{String.valueOf(bean.getId()), String.valueOf(type)});
            boolean exists = cursor.moveToNext();
            cursor.close();
            if (exists) {
                SQLiteStatement statement = db.compileStatement(VideoDbHelper.UPDATE);
                db.beginTransaction();
                try {
                    // bindString rejects null, so every getter used here must return a non-null
                    // string. If one returns null, the finally block still ends the transaction
                    // and closes the database.
                    statement.bindString(1, bean.getName());
                    statement.bindString(2, bean.getProgress());
                    statement.bindString(3, bean.getSkit_id());
                    statement.bindString(4, bean.getP_progress());
                    // The millisecond clock is stored as decimal text, which the select methods
                    // read back with Long.parseLong.
                    statement.bindString(5, String.valueOf(System.currentTimeMillis()));
                    statement.bindString(6, bean.getId());
                    statement.bindString(7, type);
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached and
                    // rolls back otherwise, so it must run before close.
                    db.endTransaction();
                    db.close();
                }
            } else {
                SQLiteStatement statement = db.compileStatement(VideoDbHelper.INSERT);
                db.beginTransaction();
                try {
                    // If a row already holds this id under a different type, the check above
                    // misses it, and this insert meets the id-only primary key.
                    statement.bindString(1, bean.getId());
                    statement.bindString(2, bean.getName());
                    statement.bindString(3, bean.getProgress());
                    statement.bindString(4, bean.getSkit_id());
                    statement.bindString(5, bean.getP_progress());
                    statement.bindString(6, String.valueOf(System.currentTimeMillis()));
                    statement.bindString(7, type);
                    statement.executeInsert();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    public void saveVideoSkit_id(VideoBean bean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The id column is matched against the skit id with no type filter, while the UPDATE
            // below also requires TYPE_VIDEO_SKIT. A row that holds this id under another type
            // therefore leads to an update that changes nothing.
            Cursor cursor = db.rawQuery("SELECT * FROM " + VideoDbHelper.TABLE_NAME +" WHERE "+VideoDbHelper.ID
                    +"=?", new String[]{String.valueOf(bean.getSkit_id())});
            boolean exists = cursor.moveToNext();
            cursor.close();
            if (exists) {
                SQLiteStatement statement = db.compileStatement(VideoDbHelper.UPDATE);
                db.beginTransaction();
                try {
                    statement.bindString(1, bean.getName());
                    statement.bindString(2, bean.getProgress());
                    // The roles are swapped from save(): the bean's id goes into the skit_id
                    // column and its skit id becomes the row's id.
                    statement.bindString(3, bean.getId());
                    statement.bindString(4, bean.getP_progress());
                    statement.bindString(5, String.valueOf(System.currentTimeMillis()));
                    statement.bindString(6, bean.getSkit_id());
                    statement.bindString(7, VideoDbHelper.TYPE_VIDEO_SKIT);
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            } else {
                SQLiteStatement statement = db.compileStatement(VideoDbHelper.INSERT);
                db.beginTransaction();
                try {
                    // Same swap as the update branch: the skit id is the key and the bean id fills
                    // skit_id.
                    statement.bindString(1, bean.getSkit_id());
                    statement.bindString(2, bean.getName());
                    statement.bindString(3, bean.getProgress());
                    statement.bindString(4, bean.getId());
                    statement.bindString(5, bean.getP_progress());
                    statement.bindString(6, String.valueOf(System.currentTimeMillis()));
                    statement.bindString(7, VideoDbHelper.TYPE_VIDEO_SKIT);
                    statement.executeInsert();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * Returns the row matching the bean's id and the given type. Because id is the primary key,
     * there is at most one such row. Returns null when nothing matches or the database is not
     * open.
     */
    public VideoBean selectById(VideoBean bean,String type) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            VideoBean videoBean = null;
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM " + VideoDbHelper.TABLE_NAME + " WHERE " + VideoDbHelper.ID
                        + "=? AND " + VideoDbHelper.TYPE + "=?",
                        new String[]{String.valueOf(bean.getId()), String.valueOf(type)});
                while (cursor.moveToNext()) {
                    videoBean = new VideoBean();
                    // This value lasts only until the skit_id column overwrites it below. The
                    // returned bean's skit id field is never set, unlike in selectByType.
                    videoBean.setId(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.ID)));
                    videoBean.setName(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.VIDEO_NAME)));
                    videoBean.setProgress(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.PLAY_PROGRESS)));
                    // the id is then replaced by the skit id
                    videoBean.setId(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.SKIT_ID)));
                    videoBean.setP_progress(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.ALL_PROCESS)));
                    // Every row written by this class holds a millisecond string here. An empty
                    // string leaves locate_update_time at the bean's default.
                    if(!cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.UPDATE_TIME)).isEmpty())
                        videoBean.setLocate_update_time(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(
                                VideoDbHelper.UPDATE_TIME))));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            // Still null when the cursor had no rows.
            return videoBean;
        }
        return null;
    }

    /**
     * Returns every row of one type, or an empty list when none match. Null is returned only when
     * the database is not open. Rows written by saveVideoSkit_id come back with the skit id in the
     * id field.
     */
    public List<VideoBean> selectByType(String type) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            List<VideoBean> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM " + VideoDbHelper.TABLE_NAME + " WHERE " +
                        VideoDbHelper.TYPE + "=?", new String[]{String.valueOf(type)});
                while (cursor.moveToNext()) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setId(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.ID)));
                    videoBean.setName(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.VIDEO_NAME)));
                    videoBean.setProgress(cursor.getString
                            (cursor.getColumnIndexOrThrow(VideoDbHelper.PLAY_PROGRESS)));
                    videoBean.setSkit_id(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.SKIT_ID)));
                    videoBean.setP_progress(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.ALL_PROCESS)));
                    // The same empty-string guard as selectById, so a row with an empty timestamp
                    // is still added to the list.
                    if(!cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.UPDATE_TIME)).isEmpty())
                    videoBean.setLocate_update_time(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(
                            VideoDbHelper.UPDATE_TIME))));
                    list.add(videoBean);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return list;
        }
        return null;
    }

}
