/*
 * Tests the notes path end to end. Tapping a sub-topic starts NotesActivity with its title, and
 * that activity shows the title and the notes from the database. The test also checks that every
 * sub-topic the list offers has a notes row under exactly its title.
 */
package com.brirozo.cppsimplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void subTopicRowOpensItsNotes() {
        MainActivity main = Driver.startMain();
        // Group 1, child 7 is the eighth sub-topic of the second topic, which the next assertion
        // pins as Friend.
        Intent intent = Driver.tapSubTopic(main, 1, 7);
        assertEquals(NotesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Friend", intent.getStringExtra("topic"));

        // Built from the captured intent, so the activity receives the same topic extra the tap
        // sent.
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        assertEquals("Friend", ((TextView) notes.findViewById(R.id.notestitle)).getText().toString());
        assertTrue(((TextView) notes.findViewById(R.id.notestext)).getText().toString().contains("friend function"));

        // every listed sub-topic has its note under the exact title
        ExpandableListAdapter topics = ((ExpandableListView) main.findViewById(R.id.topicsList)).getExpandableListAdapter();
        CppDatabaseHelper db = new CppDatabaseHelper(main);
        for (int g = 0; g < topics.getGroupCount(); g++) {
            for (int c = 0; c < topics.getChildrenCount(g); c++) {
                // The sub-topic title is the failure message, so a failure names the sub-topic
                // whose notes are missing; queryNotes returns null when no row matches.
                assertNotNull((String) topics.getChild(g, c), db.queryNotes((String) topics.getChild(g, c)));
            }
        }
    }
}
