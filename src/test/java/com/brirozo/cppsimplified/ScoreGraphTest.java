/*
 * Tests that scores from finished quizzes reach DrawGraph. Results are delivered back to the main
 * activity explicitly, QuizFragment stores them and starts the graph, and the arrays hold the
 * topic slot followed by one slot per Basics sub-topic. The tests also check that a score survives
 * recreation of the main screen during a quiz, and that the graph draws one bar per sub-topic with
 * a truncated percentage.
 */
package com.brirozo.cppsimplified;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreGraphTest {

    /** Plays Basics' sub-topic, answering the first question right and skipping the rest, then continues. */
    static Intent playAndContinue(MainActivity main, int child, int questions) {
        Intent intent = Driver.tapSubTopic(main, 0, child);
        CppObjectiveQnActivity quiz = Robolectric.buildActivity(CppObjectiveQnActivity.class, intent).setup().get();
        // answer2 is right on the first question of both sub-topics played below, so each play
        // scores 1.
        quiz.findViewById(R.id.answer2).performClick();
        // questions must equal the sub-topic's question count so that the last press opens the
        // summary dialog.
        for (int i = 0; i < questions; i++) quiz.findViewById(R.id.nextqnbutton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.continuebutton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        // The quiz's own result intent is passed on, carrying the score and total extras
        // QuizFragment reads.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(quiz).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The graph is started from onActivityResult, so it is the next started activity.
        return shadowOf(main).getNextStartedActivity();
    }

    static String percentage(DrawGraph graph, int column) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) graph.findViewById(R.id.parentlayout)).getChildAt(column);
        return ((TextView) bar.getChildAt(0)).getText().toString();
    }

    @Test
    public void finishedQuizzesShowInTheirTopicsGraph() {
        MainActivity main = Driver.startMain();
        Driver.pickTab(main, R.id.navigation_quiz);
        // Introduction (child 0) has 3 questions and Loops (child 4) has 2; both plays use the
        // same main activity, so the preferences carry over.
        playAndContinue(main, 0, 3);
        Intent graphIntent = playAndContinue(main, 4, 2);

        assertEquals(DrawGraph.class.getName(), graphIntent.getComponent().getClassName());
        String[] topics = graphIntent.getStringArrayExtra("topic array");
        assertEquals("Basics", topics[0]);
        assertEquals("Loops", topics[5]);
        // Slot 0 is the topic and stays 0, while slots 1 and 5 are the 1-based numbers stored for
        // Introduction and Loops. The second graph still shows the first score because it reads
        // all kept scores of the topic.
        assertArrayEquals(new int[]{0, 1, 0, 0, 0, 1, 0, 0, 0, 0}, graphIntent.getIntArrayExtra("score array"));
        assertArrayEquals(new int[]{0, 3, 0, 0, 0, 2, 0, 0, 0, 0}, graphIntent.getIntArrayExtra("totals in topic array"));
    }

    @Test
    public void scoreArrivesWhenTheMainScreenWasRecreatedDuringTheQuiz() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.pickTab(main.get(), R.id.navigation_quiz);
        Intent quiz = Driver.tapSubTopic(main.get(), 0, 0);
        // Recreation drops the fragment's fields, so the score lands in slot 1 only because the
        // quiz topic and number were saved and restored.
        main.recreate();
        // The result carries score 2 of total 3 directly, so no quiz activity is run.
        shadowOf(main.get()).receiveResult(quiz, Activity.RESULT_OK, new Intent().putExtra("score", 2).putExtra("total", 3));
        Intent graphIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(2, graphIntent.getIntArrayExtra("score array")[1]);
        assertEquals(3, graphIntent.getIntArrayExtra("totals in topic array")[1]);
    }

    @Test
    public void graphShowsTruncatedPercentagesAndZeroWithoutTotal() {
        Intent intent = new Intent().putExtra("topic array", new String[]{"Basics", "Introduction", "Loops"})
                .putExtra("score array", new int[]{0, 2, 0})
                .putExtra("totals in topic array", new int[]{0, 3, 0});
        DrawGraph graph = Robolectric.buildActivity(DrawGraph.class, intent).setup().get();
        // Three array slots give two bars, because slot 0, the topic, gets no bar.
        assertEquals(2, ((ViewGroup) graph.findViewById(R.id.parentlayout)).getChildCount());
        // 2 of 3 is 66.6%, shown as 66%, so the value is truncated rather than rounded; a total of
        // 0 shows 0%.
        assertEquals("66%", percentage(graph, 0));
        assertEquals("0%", percentage(graph, 1));
    }
}
