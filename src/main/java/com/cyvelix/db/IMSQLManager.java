/*
 * Stores chat messages in one SQLite table named messages in kf5_chat.db, opened lazily through a
 * single static helper. Every public method is static synchronized, so all of them lock on the
 * class and use the helper one caller at a time. A message sent from this device is found by its
 * tag (the IMMessage value); once the server confirms it, updateMessageByTag copies the server id,
 * time and status onto that row. reset closes the helper, and the next call reopens it.
 */
package com.cyvelix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天消息的本地存储 (SQLite): 按 tag 找到自己发出的消息, 按服务器编号识别已同步的消息
 */
public class IMSQLManager {

    /** 每页消息条数 */
    public static final int PAGE_SIZE = 20;

    private static final String TABLE = "messages";
    /**
     * Created on the first db() call and set back to null by reset; shared by every method.
     */
    private static DBHelper helper;

    private IMSQLManager() {
    }

    public static synchronized void insertMessage(Context context, IMMessage message) {
        // values() fills only the server-side columns; tag, type and is_com are written here at
        // insert time alone, so later updates by tag leave them unchanged.
        ContentValues values = values(message);
        values.put("tag", message.getValue());
        values.put("type", message.getType());
        // SQLite has no boolean type, so this is stored as 1 or 0; getPageMessages reads 1 back as
        // true.
        values.put("is_com", message.isCom() ? 1 : 0);
        db(context).insert(TABLE, null, values);
    }

    /** 服务器确认后, 用服务器的消息 (编号、时间、状态) 更新本地那条 */
    public static synchronized void updateMessageByTag(Context context, String tag, IMMessage message) {
        // Only the columns from values() change; when the server message has no upload,
        // upload_type is not in the map and keeps its stored value.
        db(context).update(TABLE, values(message), "tag = ?", new String[]{tag});
    }

    public static synchronized void updateMessageSendStatu(Context context, String tag, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db(context).update(TABLE, values, "tag = ?", new String[]{tag});
    }

    public static synchronized void updateUploadTokenByTag(Context context, String tag, String token) {
        ContentValues values = new ContentValues();
        values.put("upload_token", token);
        db(context).update(TABLE, values, "tag = ?", new String[]{tag});
    }

    public static synchronized void deleteMessageByTag(Context context, String tag) {
        db(context).delete(TABLE, "tag = ?", new String[]{tag});
    }

    public static synchronized void deleteMessageByMarkAndContent(Context context, String message, String tag) {
        // Both the message text and the tag must match; a row with the same tag but different text
        // is kept.
        db(context).delete(TABLE, "message = ? AND tag = ?", new String[]{message, tag});
    }

    /** 是否已存有服务器上这个编号的消息 */
    public static synchronized boolean isContainThisMessage(Context context, int id) {
        // Returns true as soon as any row holds this server id; the id is bound as a string
        // parameter, not concatenated.
        Cursor cursor = db(context).rawQuery("SELECT 1 FROM " + TABLE + " WHERE message_id = ?", new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** 已存消息中最大的服务器编号, 同步历史消息时从它之后取 */
    public static synchronized int getLastMessageId(Context context) {
        Cursor cursor = db(context).rawQuery("SELECT MAX(message_id) FROM " + TABLE, null);
        try {
            // MAX over an empty table still yields one row holding NULL, which Android's SQLite
            // cursor reads as 0, so an empty store gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 一页消息, 按时间先后排列
     *
     * @param offset 跳过最新的这么多条
     */
    public static synchronized List<IMMessage> getPageMessages(Context context, long offset) {
        List<IMMessage> list = new ArrayList<>();
        // Reads newest first by insertion order (_id), skipping offset rows; for example offset 20
        // returns the 21st to 40th rows counted from the newest. offset is concatenated into the
        // SQL text.
        Cursor cursor = db(context).rawQuery("SELECT message_id, type, message, created, is_com, status, tag, upload_type FROM "
                + TABLE + " ORDER BY _id DESC LIMIT " + PAGE_SIZE + " OFFSET " + offset, null);
        try {
            while (cursor.moveToNext()) {
                IMMessage message = new IMMessage();
                message.setId(cursor.getInt(0));
                message.setType(cursor.getString(1));
                message.setMessage(cursor.getString(2));
                message.setCreated(cursor.getLong(3));
                message.setCom(cursor.getInt(4) == 1);
                message.setStatus(cursor.getInt(5));
                message.setValue(cursor.getString(6));
                // Only the upload type is restored; a row with no upload_type gets no Upload
                // object.
                if (cursor.getString(7) != null) {
                    Upload upload = new Upload();
                    upload.setType(cursor.getString(7));
                    message.setUpload(upload);
                }
                list.add(message);
            }
        } finally {
            cursor.close();
        }
        // Turns the newest-first page into insertion order, oldest first.
        Collections.reverse(list);
        return list;
    }

    /** 关闭数据库, 下次使用时重新打开 */
    public static synchronized void reset(Context context) {
        // Does nothing when no helper is open.
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * upload_type is put only when an upload exists, so an update built from this map never clears
     * a stored upload_type.
     */
    private static ContentValues values(IMMessage message) {
        ContentValues values = new ContentValues();
        values.put("message_id", message.getId());
        values.put("message", message.getMessage());
        values.put("created", message.getCreated());
        values.put("status", message.getStatus());
        if (message.getUpload() != null) {
            values.put("upload_type", message.getUpload().getType());
        }
        return values;
    }

    private static SQLiteDatabase db(Context context) {
        if (helper == null) {
            // The application context lets the long-lived static helper avoid holding on to the
            // caller's Activity.
            helper = new DBHelper(context.getApplicationContext());
        }
        // Opens or creates the database file on first use, running onCreate when the table does
        // not exist yet.
        return helper.getWritableDatabase();
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            // Schema version 1; because onUpgrade is empty, raising this number would leave the
            // existing table as it is.
            super(context, "kf5_chat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id AUTOINCREMENT gives the insertion order that paging sorts on; tag, upload_type
            // and upload_token are nullable text.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER, type TEXT,"
                    + " message TEXT, created INTEGER, is_com INTEGER, status INTEGER, tag TEXT, upload_type TEXT, upload_token TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
