package com.brirozo.cppsimplified;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's one database: notes and programs by sub-topic title, and objective questions by topic
 * and sub-topic number. It is built on first use from res/raw/cppdata.sql.
 */
public class CppDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cpp.db";
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public CppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs each statement of the SQL file. A semicolon ends a statement only outside a quoted
     * string, since the programs' code holds semicolons too.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql;
        try (InputStream in = context.getResources().openRawResource(R.raw.cppdata);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            sql = scanner.next();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == ';' && !quoted) {
                String statement = sql.substring(start, i).trim();
                if (!statement.isEmpty()) db.execSQL(statement);
                start = i + 1;
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The notes of a sub-topic, or null when it has none. */
    public String queryNotes(String subTopic) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT Notes FROM notes WHERE SubTopic = ?", new String[]{subTopic})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The programs of a sub-topic, with the columns Question and Program. */
    public Cursor queryPrograms(String subTopic) {
        return getReadableDatabase().rawQuery(
                "SELECT Question, Program FROM programs WHERE SubTopic = ? ORDER BY _id",
                new String[]{subTopic});
    }

    /** The objective questions of a topic and its 1-based sub-topic number. */
    public Cursor queryObjQuestions(String topic, int subTopic) {
        return getReadableDatabase().rawQuery(
                "SELECT * FROM objquestions WHERE Topic = ? AND SubTopicNum = ? ORDER BY _id",
                new String[]{topic, String.valueOf(subTopic)});
    }
}
