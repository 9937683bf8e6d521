/*
 * Takes the sub-topic title from the launching intent, shows it as the heading and fills the text
 * view with that sub-topic's notes from CppDatabaseHelper.
 */
package com.brirozo.cppsimplified;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the notes of the sub-topic given in the extra "topic". */
public class NotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        String topic = getIntent().getStringExtra("topic");
        ((TextView) findViewById(R.id.notestitle)).setText(topic);
        CppDatabaseHelper dbHelper = new CppDatabaseHelper(this);
        ((TextView) findViewById(R.id.notestext)).setText(dbHelper.queryNotes(topic));
        // queryNotes has already copied the notes into a String, so closing the helper here leaves
        // nothing the views still read.
        dbHelper.close();
    }
}
