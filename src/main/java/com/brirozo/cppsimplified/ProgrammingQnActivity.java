/*
 * Looks up the program rows of the sub-topic named in the launching intent. When there is at least
 * one, it builds the screen as pairs of text views: a bold question followed by its code in a
 * monospace face. Try-with-resources closes the cursor and the finally block closes the helper, on
 * both the early-finish path and the normal one.
 */
package com.brirozo.cppsimplified;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows each program question of the sub-topic given in the extra "topic" with its code. A
 * sub-topic with none finishes with result code 301, which ProgramsFragment toasts.
 */
public class ProgrammingQnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String topic = getIntent().getStringExtra("topic");
        CppDatabaseHelper dbHelper = new CppDatabaseHelper(this);
        try (Cursor cursor = dbHelper.queryPrograms(topic)) {
            // Checked before setContentView, so an empty sub-topic finishes without inflating the
            // layout, and the caller sees result code 301.
            if (!cursor.moveToFirst()) {
                setResult(301);
                finish();
                return;
            }
            setContentView(R.layout.activity_programs);
            ((TextView) findViewById(R.id.programstitle)).setText(topic);
            LinearLayout list = (LinearLayout) findViewById(R.id.programslist);
            // This is a do-while because moveToFirst already sits on the first row. Each row adds
            // two views to the list.
            do {
                TextView question = new TextView(this);
                question.setText(cursor.getString(0));
                question.setTypeface(null, Typeface.BOLD);
                question.setPadding(0, 32, 0, 8);
                list.addView(question);
                TextView program = new TextView(this);
                program.setText(cursor.getString(1));
                program.setTypeface(Typeface.MONOSPACE);
                list.addView(program);
            } while (cursor.moveToNext());
        } finally {
            // Runs after the return above too, so the helper is closed whether or not anything was
            // shown.
            dbHelper.close();
        }
    }
}
