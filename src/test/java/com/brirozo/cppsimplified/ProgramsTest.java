/*
 * Tests the programs tab. A sub-topic with programs lists each question and its monospace code
 * under the title. One without programs finishes with result 301, after which the main screen
 * shows a toast and stays on the programs fragment.
 */
package com.brirozo.cppsimplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    @Test
    public void subTopicShowsAllItsPrograms() {
        MainActivity main = Driver.startMain();
        Driver.pickTab(main, R.id.navigation_programs);
        Intent intent = Driver.tapSubTopic(main, 0, 4);
        assertEquals("Loops", intent.getStringExtra("topic"));

        ProgrammingQnActivity programs = Robolectric.buildActivity(ProgrammingQnActivity.class, intent).setup().get();
        LinearLayout list = (LinearLayout) programs.findViewById(R.id.programslist);
        assertEquals("Loops", ((TextView) list.getChildAt(0)).getText().toString());
        // The count is one title view plus a question view and a code view per program, so 5
        // children mean two Loops programs, and children 3 and 4 are the second pair.
        assertEquals(5, list.getChildCount());
        assertEquals("Sum the digits of a number with a while loop.", ((TextView) list.getChildAt(3)).getText().toString());
        TextView code = (TextView) list.getChildAt(4);
        // The code keeps the line breaks and indentation it was stored with.
        assertTrue(code.getText().toString().contains("sum += n % 10;\n        n /= 10;"));
        assertEquals(Typeface.MONOSPACE, code.getTypeface());
    }

    @Test
    public void subTopicWithoutProgramsGives301AndTheToast() {
        MainActivity main = Driver.startMain();
        Driver.pickTab(main, R.id.navigation_programs);
        Intent intent = Driver.tapSubTopic(main, 0, 0);

        // Only create is run, since the activity calls finish in onCreate and builds no screen.
        ProgrammingQnActivity programs = Robolectric.buildActivity(ProgrammingQnActivity.class, intent).create().get();
        assertTrue(programs.isFinishing());
        assertEquals(301, shadowOf(programs).getResultCode());

        // The 301 result is delivered to the main activity explicitly, and the looper is idled so
        // the toast gets posted.
        shadowOf(main).receiveResult(intent, 301, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No questions on this topic", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProgramsFragment);
    }
}
