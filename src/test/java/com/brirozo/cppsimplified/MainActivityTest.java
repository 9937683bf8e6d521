/*
 * Checks that the main screen opens on the notes tab with six topic groups. It then checks that
 * picking the programs and quiz items in the bottom navigation swaps the fragment in
 * fragment_container and changes the title.
 */
package com.brirozo.cppsimplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnNotesAndSwitchesTabs() {
        MainActivity main = Driver.startMain();
        assertEquals("C++ Notes", main.getSupportActionBar().getTitle().toString());
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.topicsList);
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());
        // Groups keep the order of the topic array, so index 5 is the last topic.
        assertEquals("Advanced", list.getExpandableListAdapter().getGroup(5));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof NotesFragment);

        Driver.pickTab(main, R.id.navigation_programs);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProgramsFragment);
        assertEquals("C++ Programs", main.getTitle().toString());
        Driver.pickTab(main, R.id.navigation_quiz);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof QuizFragment);
        // Looked up again because the quiz fragment inflated a new list view; the old reference
        // belongs to the replaced fragment.
        list = (ExpandableListView) main.findViewById(R.id.topicsList);
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());
    }
}
