/*
 * Drives CppObjectiveQnActivity through the three Basics Introduction questions. The tests cover
 * the toast for a right answer, the explanation dialog for a wrong one, the summary counts,
 * starting over, cancelling through the topic label, hiding absent options and code, and keeping
 * state over recreation. Each test starts a fresh main activity, taps quiz group 0, child 0, and
 * builds the quiz from the captured intent.
 */
package com.brirozo.cppsimplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quiz → Basics → Introduction: three questions, the first and last with 4 options, the second with 2. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Returns the intent the tap started; the main activity is not kept after that.
     */
    static Intent tapIntroduction() {
        MainActivity main = Driver.startMain();
        Driver.pickTab(main, R.id.navigation_quiz);
        return Driver.tapSubTopic(main, 0, 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void quizRunsToTheSummary() {
        Intent intent = tapIntroduction();
        assertEquals("Basics", intent.getStringExtra("topic"));
        // The extra is the 0-based child index, not the 1-based number the score keys use.
        assertEquals(0, intent.getIntExtra("sub topic index", -1));
        CppObjectiveQnActivity quiz = Robolectric.buildActivity(CppObjectiveQnActivity.class, intent).setup().get();
        assertEquals("1/3", text(quiz, R.id.qn_number));
        assertEquals("Which function does every C++ program start in?", text(quiz, R.id.question));

        // answer2 is the right option for questions 1 and 3 and a wrong one for question 2, which
        // gives the 2 right and 1 wrong in the summary.
        quiz.findViewById(R.id.answer2).performClick();
        assertEquals("Correct Answer!!", ShadowToast.getTextOfLatestToast());
        quiz.findViewById(R.id.nextqnbutton).performClick();
        quiz.findViewById(R.id.answer2).performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        // A wrong answer opens a dialog that leads with the correct option's number, 1 here,
        // followed by the explanation text.
        assertEquals("Correct Answer:1\n\nA compiler translates C++ into machine code.", text(explanation, R.id.dialogmessage));
        explanation.findViewById(R.id.okbutton).performClick();
        quiz.findViewById(R.id.nextqnbutton).performClick();
        quiz.findViewById(R.id.answer2).performClick();
        // Next on the last question opens the summary instead of a fourth question.
        quiz.findViewById(R.id.nextqnbutton).performClick();

        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answers : 2", text(summary, R.id.corans));
        assertEquals("Wrong Answers : 1", text(summary, R.id.wrongans));
        // With every question answered, the unattempted line is hidden.
        assertEquals(View.GONE, summary.findViewById(R.id.unattempted).getVisibility());
    }

    @Test
    public void skippedQuestionsAreUnattemptedAndTryAgainStartsOver() {
        CppObjectiveQnActivity quiz = Robolectric.buildActivity(CppObjectiveQnActivity.class, tapIntroduction()).setup().get();
        quiz.findViewById(R.id.answer2).performClick();
        // Question 1 is answered, then three presses skip questions 2 and 3 and open the summary,
        // so 2 are unattempted.
        for (int i = 0; i < 3; i++) quiz.findViewById(R.id.nextqnbutton).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answers : 1", text(summary, R.id.corans));
        assertEquals("Unattempted: 2", text(summary, R.id.unattempted));

        // Try again resets the counts and returns to question 1, so three skips then give 0 right
        // and 3 unattempted.
        summary.findViewById(R.id.quizagainbutton).performClick();
        assertEquals("1/3", text(quiz, R.id.qn_number));
        for (int i = 0; i < 3; i++) quiz.findViewById(R.id.nextqnbutton).performClick();
        summary = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answers : 0", text(summary, R.id.corans));
        assertEquals("Unattempted: 3", text(summary, R.id.unattempted));
    }

    @Test
    public void topicLabelCancels() {
        CppObjectiveQnActivity quiz = Robolectric.buildActivity(CppObjectiveQnActivity.class, tapIntroduction()).setup().get();
        assertEquals("Basics", text(quiz, R.id.topicbtn));
        quiz.findViewById(R.id.topicbtn).performClick();
        // The topic label acts as a cancel: the quiz finishes with RESULT_CANCELED, which
        // QuizFragment ignores, so no score is kept.
        assertTrue(quiz.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quiz).getResultCode());
    }

    @Test
    public void optionsAndCodeShowOnlyWhenGiven() {
        CppObjectiveQnActivity quiz = Robolectric.buildActivity(CppObjectiveQnActivity.class, tapIntroduction()).setup().get();
        // Question 1 has no code and four options, question 2 has only two options, and question 3
        // brings a third option and code back.
        assertEquals(View.GONE, quiz.findViewById(R.id.qncode).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer4).getVisibility());
        quiz.findViewById(R.id.nextqnbutton).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.answer3).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.answer4).getVisibility());
        quiz.findViewById(R.id.nextqnbutton).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer3).getVisibility());
        assertEquals("cout << 7 / 2;", text(quiz, R.id.qncode));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.qncode).getVisibility());
    }

    @Test
    public void recreatedScreenKeepsItsQuestionAndCounts() {
        ActivityController<CppObjectiveQnActivity> controller =
                Robolectric.buildActivity(CppObjectiveQnActivity.class, tapIntroduction()).setup();
        controller.get().findViewById(R.id.answer2).performClick();
        controller.get().findViewById(R.id.nextqnbutton).performClick();
        controller.get().findViewById(R.id.answer2).performClick();
        // The screen is recreated after question 2 was answered wrongly but before moving on.
        controller.recreate();
        CppObjectiveQnActivity quiz = controller.get();
        assertEquals("2/3", text(quiz, R.id.qn_number));
        assertEquals("C++ programs are compiled before they run.", text(quiz, R.id.question));
        // Answered options stay disabled after recreation, so the same question cannot be answered
        // twice.
        assertFalse(quiz.findViewById(R.id.answer1).isEnabled());
        quiz.findViewById(R.id.nextqnbutton).performClick();
        // Two presses pass question 2 and skip question 3, which opens the summary with one right,
        // one wrong and one unattempted.
        quiz.findViewById(R.id.nextqnbutton).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answers : 1", text(summary, R.id.corans));
        assertEquals("Wrong Answers : 1", text(summary, R.id.wrongans));
        assertEquals("Unattempted: 1", text(summary, R.id.unattempted));
    }
}
