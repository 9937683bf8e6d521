/*
 * Hosts three tabs, notes, programs and quiz, behind a bottom navigation bar and shows the chosen
 * one as a fragment in the fragment container. Each tap builds a new fragment for the selected
 * item and replaces whatever the container held. On first creation the same is done for the item
 * the bar reports as selected.
 */
package com.brirozo.cppsimplified;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    private TextView messageView;
    private int selectedTab;
    private NotesFragment notesFragment;
    private ProgramsFragment programsFragment;
    private QuizFragment quizFragment;

    /**
     * Returns true for every item, so the bar marks it selected even when no fragment matches and
     * nothing is replaced.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment fragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_notes:
                    fragment = new NotesFragment();
                    break;
                case R.id.navigation_programs:
                    fragment = new ProgramsFragment();
                    break;
                case R.id.navigation_quiz:
                    fragment = new QuizFragment();
                    break;
                default:
                    break;
            }
            showFragment(fragment);
            return true;
        }
    };

    private void selectFragment(BottomNavigationView navigationView) {
        Fragment fragment = null;
        switch (navigationView.getSelectedItemId()) {
            case R.id.navigation_notes:
                fragment = new NotesFragment();
                break;
            case R.id.navigation_programs:
                fragment = new ProgramsFragment();
                break;
            case R.id.navigation_quiz:
                fragment = new QuizFragment();
                break;
            default:
                break;
        }
        showFragment(fragment);
    }

    /**
     * A null fragment is ignored and reported as false; otherwise the container's current fragment
     * is swapped out by a committed replace transaction.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Creates only the field for tab 1, 2 or 3, and only once; any other selectedTab value creates
     * nothing.
     */
    private void createFragment() {
        if (selectedTab == 1) {
            if (notesFragment == null) notesFragment = new NotesFragment();
        } else if (selectedTab == 2) {
            if (programsFragment == null) programsFragment = new ProgramsFragment();
        } else if (selectedTab == 3) {
            if (quizFragment == null) quizFragment = new QuizFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        messageView = (TextView) findViewById(R.id.message);
        BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(navListener);
        createFragment();
        // After recreation the framework brings back the shown fragment and the selected item.
        if (savedInstanceState == null) selectFragment(navigationView);
    }
}
