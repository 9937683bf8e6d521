package com.brirozo.cppsimplified;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import org.robolectric.Robolectric;

/** Drives the app as a person would: starts MainActivity, picks a tab, taps a sub-topic row. */
class Driver {

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void pickTab(MainActivity main, int itemId) {
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown row of a sub-topic and returns the intent that the tap started. */
    static Intent tapSubTopic(MainActivity main, int group, int child) {
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.topicsList);
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.setSelection(flat);
        shadowOf(list).populateItems();
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        return shadowOf(main).getNextStartedActivity();
    }
}
