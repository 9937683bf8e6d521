/*
 * Runs a multiple-choice quiz over rows from a database cursor, one question at a time. onCreate
 * queries the questions for the topic and sub-topic from the intent, positions the cursor and
 * calls bindViews, which wires the clicks and shows the first question. showQuestion reads the
 * current row, fills in the question, the options and any code, and records which of the four
 * options is correct. A click on an option scores it once and disables all options until the
 * next-question button advances the cursor. Past the last row an end dialog shows the counts and
 * lets the user restart or finish, returning the score to the caller.
 */
package com.brirozo.cppsimplified;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class CppObjectiveQnActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Options in screen order, where index 0 to 3 stands for answer numbers 1 to 4, the same
     * numbering as CorrectAnswerNum.
     */
    final private RadioButton[] answerButtons = new RadioButton[4];
    private CppDatabaseHelper dbHelper;
    private Cursor cursor;
    /**
     * Zero-based cursor row of the question on screen; it drives the shown number and is saved for
     * recreation.
     */
    private int questionIndex;
    private int correctCount;
    private int wrongCount;
    private ObjQuestionRecord currentQuestion;
    private TextView questionView;
    private TextView codeView;
    private RadioGroup answerGroup;
    /**
     * At most one of the four flags is true per question, because showQuestion clears them all
     * before markCorrectAnswer sets one from the row.
     */
    private boolean answer1Correct;
    private boolean answer2Correct;
    private boolean answer3Correct;
    private boolean answer4Correct;
    private TextView numberView;
    private int totalQuestions;
    /**
     * Held so that restartQuiz and finishWithResult can dismiss the end dialog before they move
     * on.
     */
    private Dialog resultDialog;
    private String topic;

    /**
     * Shows a message in a dialog without a title, closed by its OK button; it is used for the
     * explanation after a wrong answer.
     */
    private void showMessage(String message) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        dialog.setContentView(R.layout.titlelessdialog);
        TextView display = (TextView) dialog.findViewById(R.id.dialogmessage);
        Button okButton = (Button) dialog.findViewById(R.id.okbutton);
        display.setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Any number outside 1 to 4 leaves every flag false, so each choice on that question then
     * counts as wrong.
     */
    private void markCorrectAnswer(int correctAnswer) {
        switch (correctAnswer) {
            case 1:
                answer1Correct = true;
                break;
            case 2:
                answer2Correct = true;
                break;
            case 3:
                answer3Correct = true;
                break;
            case 4:
                answer4Correct = true;
                break;
            default:
                break;
        }
    }

    /**
     * Disabling all options after any choice is what lets each question be scored only once.
     */
    private void showResult(boolean correctAnswer) {
        if (correctAnswer) {
            Toast.makeText(CppObjectiveQnActivity.this, "Correct Answer!!", Toast.LENGTH_SHORT).show();
        } else {
            showExplanation();
        }
        disableAnswerButtons();
    }

    private void bindViews() {
        questionView = (TextView) findViewById(R.id.question);
        answerButtons[0] = (RadioButton) findViewById(R.id.answer1);
        answerButtons[1] = (RadioButton) findViewById(R.id.answer2);
        answerButtons[2] = (RadioButton) findViewById(R.id.answer3);
        answerButtons[3] = (RadioButton) findViewById(R.id.answer4);
        answerGroup = (RadioGroup) findViewById(R.id.answerlayout);
        codeView = (TextView) findViewById(R.id.qncode);

        for (int i = 0; i < 4; i++) {
            answerButtons[i].setOnClickListener(this);
        }

        // The topic label doubles as the cancel control, because onClick routes its id to
        // cancelQuiz.
        TextView cancelButton = (TextView) findViewById(R.id.topicbtn);
        cancelButton.setOnClickListener(this);
        cancelButton.setText(topic);
        Button nextQnButton = (Button) findViewById(R.id.nextqnbutton);
        nextQnButton.setOnClickListener(this);

        // Shows the row the cursor already points at, which onCreate has set to the first row or
        // the restored one.
        showQuestion();
    }

    private void showQuestion() {

        // readQuestion also updates questionIndex, so the counter set next follows the cursor; for
        // example, position 0 of 10 rows shows 1/10.
        currentQuestion = readQuestion();
        numberView = (TextView) findViewById(R.id.qn_number);
        numberView.setText((questionIndex + 1) + "/" + totalQuestions);
        if (currentQuestion == null) return;

        questionView.setText(currentQuestion.question);

        // Clears any selection left from the previous question.
        answerGroup.clearCheck();
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setChecked(false);
        }

        // A null option A or B leaves the button's previous text in place. C and D are hidden when
        // null or blank, which allows two- or three-option questions.
        if (currentQuestion.optionA != null) {
            answerButtons[0].setText(currentQuestion.optionA);
        }
        if (currentQuestion.optionB != null) {
            answerButtons[1].setText(currentQuestion.optionB);
        }
        if (currentQuestion.optionC != null && !currentQuestion.optionC.trim().isEmpty()) {
            answerButtons[2].setVisibility(View.VISIBLE);
            answerButtons[2].setText(currentQuestion.optionC);
        } else {
            answerButtons[2].setVisibility(View.GONE);
        }
        if (currentQuestion.optionD != null && !currentQuestion.optionD.trim().equals("")) {
            answerButtons[3].setVisibility(View.VISIBLE);
            answerButtons[3].setText(currentQuestion.optionD);
        } else {
            answerButtons[3].setVisibility(View.GONE);
        }

        String questionCode = currentQuestion.questionCode;
        if (questionCode != null) {
            questionCode = questionCode.trim();
        }
        // Blankness is judged on the trimmed code, but the untrimmed code is displayed, keeping
        // its layout.
        if (questionCode == null || questionCode.isEmpty()) {
            codeView.setVisibility(View.GONE);
        } else {
            codeView.setVisibility(View.VISIBLE);
            codeView.setText(currentQuestion.questionCode);
            codeView.setTypeface(Typeface.MONOSPACE);
        }

        // Resets the green or red colour that onClick gave the chosen option.
        answerButtons[0].setTextColor(Color.WHITE);
        answerButtons[1].setTextColor(Color.WHITE);
        answerButtons[2].setTextColor(Color.WHITE);
        answerButtons[3].setTextColor(Color.WHITE);

        answer4Correct = answer3Correct = answer2Correct = answer1Correct = false;
        markCorrectAnswer(currentQuestion.correctAnswerNum);
        questionView.requestFocus();
        // Re-enables the options disabled by the last answer; onCreate disables them again
        // afterwards when it restores an answered question.
        enableAnswerButtons();
    }

    private void enableAnswerButtons() {
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setEnabled(true);
        }
    }

    /**
     * Reads the row at the cursor's current position.
     */
    private ObjQuestionRecord readQuestion() {
        ObjQuestionRecord cq = new ObjQuestionRecord();
        // Column values are read by name, and the position is copied into questionIndex so the
        // counter and the saved state follow the cursor.
        questionIndex = cursor.getPosition();
        cq.question = cursor.getString(cursor.getColumnIndex("Question"));
        cq.topic = cursor.getString(cursor.getColumnIndex("Topic"));
        cq.optionA = cursor.getString(cursor.getColumnIndex("Answer1"));
        cq.optionB = cursor.getString(cursor.getColumnIndex("Answer2"));
        cq.optionC = cursor.getString(cursor.getColumnIndex("Answer3"));
        cq.optionD = cursor.getString(cursor.getColumnIndex("Answer4"));
        cq.correctAnswerNum = cursor.getInt(cursor.getColumnIndex("CorrectAnswerNum"));
        cq.explanation = cursor.getString(cursor.getColumnIndex("Explanation"));
        cq.questionCode = cursor.getString(cursor.getColumnIndex("QuestionCode"));
        return cq;
    }

    private boolean openDatabase() {
        dbHelper = new CppDatabaseHelper(this);
        return true;
    }

    private void cancelQuiz() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns to the first row with fresh counts; showQuestion re-enables the options.
     */
    private void restartQuiz() {
        if (resultDialog != null && resultDialog.isShowing()) resultDialog.dismiss();
        cursor.moveToFirst();
        correctCount = 0;
        wrongCount = 0;
        showQuestion();
    }

    private void nextQuestion() {
        advanceCursor();
    }

    private void advanceCursor() {
        // moveToNext returns false past the last row, which ends the quiz with the summary dialog
        // instead of a question.
        if (cursor.moveToNext()) {
            questionIndex = cursor.getPosition();
            showQuestion();
        } else {
            showEndDialog();
        }
    }

    private void showEndDialog() {
        resultDialog = new Dialog(this, R.style.AppTheme);
        resultDialog.setContentView(R.layout.objqnenddialog);

        TextView correctView = (TextView) resultDialog.findViewById(R.id.corans);
        correctView.setText("Correct Answers : " + correctCount);
        Button continueButton = (Button) resultDialog.findViewById(R.id.continuebutton);
        TextView wrongView = (TextView) resultDialog.findViewById(R.id.wrongans);
        wrongView.setText("Wrong Answers : " + wrongCount);
        TextView unattemptedView = (TextView) resultDialog.findViewById(R.id.unattempted);

        // Questions skipped with the next button are neither correct nor wrong. For example, 10
        // questions with 6 correct and 2 wrong show Unattempted: 2, and the line is hidden when
        // every question was answered.
        if (correctCount + wrongCount == totalQuestions) {
            unattemptedView.setVisibility(View.GONE);
        } else {
            unattemptedView.setText("Unattempted: " + (totalQuestions - correctCount - wrongCount));
        }
        Button tryAgainButton = (Button) resultDialog.findViewById(R.id.quizagainbutton);
        // Both buttons route through onClick, to restartQuiz and finishWithResult.
        tryAgainButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        resultDialog.show();
    }

    private void finishWithResult() {
        if (resultDialog != null && resultDialog.isShowing()) resultDialog.dismiss();
        // The caller receives the correct count as score and the row count as total.
        setResult(RESULT_OK, new Intent().putExtra("score", correctCount).putExtra("total", totalQuestions));
        finish();
    }

    private void showExplanation() {
        // Names the correct answer by its number, 1 to 4, followed by the trimmed explanation when
        // the row has one.
        String info = "Correct Answer:" + currentQuestion.correctAnswerNum;
        String explanation = currentQuestion.explanation;
        if (explanation != null) {
            explanation = explanation.trim();
            info += "\n\n" + explanation;
        }
        showMessage(info);
    }

    private void disableAnswerButtons() {
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option branch raises exactly one counter and colours the chosen option, dark green
        // when correct and red when wrong, before showResult disables the options.
        switch (v.getId()) {
            case R.id.answer1:
                if (answer1Correct) {
                    answerButtons[0].setTextColor(getResources().getColor(R.color.darkgreen));
                    correctCount++;
                    showResult(true);
                } else {
                    wrongCount++;
                    answerButtons[0].setTextColor(Color.RED);
                    showResult(false);
                }
                break;
            case R.id.answer2:
                if (answer2Correct) {
                    correctCount++;
                    answerButtons[1].setTextColor(getResources().getColor(R.color.darkgreen));
                    showResult(true);
                } else {
                    wrongCount++;
                    answerButtons[1].setTextColor(Color.RED);
                    showResult(false);
                }
                break;
            case R.id.answer3:
                if (answer3Correct) {
                    correctCount++;
                    answerButtons[2].setTextColor(getResources().getColor(R.color.darkgreen));
                    showResult(true);
                } else {
                    wrongCount++;
                    answerButtons[2].setTextColor(Color.RED);
                    showResult(false);
                }
                break;
            case R.id.answer4:
                if (answer4Correct) {
                    correctCount++;
                    answerButtons[3].setTextColor(getResources().getColor(R.color.darkgreen));
                    showResult(true);
                } else {
                    wrongCount++;
                    answerButtons[3].setTextColor(Color.RED);
                    showResult(false);
                }
                break;
            case R.id.topicbtn:
                cancelQuiz();
                break;
            case R.id.quizagainbutton:
                restartQuiz();
                break;
            case R.id.continuebutton:
                finishWithResult();
                break;
            case R.id.nextqnbutton:
                nextQuestion();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.objquestionview3);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        topic = getIntent().getStringExtra("topic");
        // The incoming index is zero-based and is passed on plus one; for example, index 0 queries
        // sub-topic 1.
        int subTopic = getIntent().getIntExtra("sub topic index", 0);
        subTopic++;
        if (!openDatabase()) {
            finish();
        }
        cursor = dbHelper.queryObjQuestions(topic, subTopic);
        // moveToFirst places the cursor on the first question for a fresh start.
        if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
            finish();
        }
        totalQuestions = cursor.getCount();
        if (totalQuestions == 0) {
            finish();
            return;
        }
        // After recreation, the saved position replaces the first row that moveToFirst selected
        // above, and the saved counts carry on.
        if (savedInstanceState != null) {
            questionIndex = savedInstanceState.getInt("Objective_Question_Number", 0);
            correctCount = savedInstanceState.getInt("Correct_Count", 0);
            wrongCount = savedInstanceState.getInt("Wrong_Count", 0);
            if (cursor != null) {
                cursor.moveToPosition(questionIndex);
            }
        }
        bindViews();
        // This must follow bindViews, because showQuestion inside it re-enables the options.
        if (savedInstanceState != null && savedInstanceState.getBoolean("Answered", false)) {
            disableAnswerButtons();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Objective_Question_Number", questionIndex);
        outState.putInt("Correct_Count", correctCount);
        outState.putInt("Wrong_Count", wrongCount);
        // A question answered before recreation stays closed, so it is not scored twice.
        outState.putBoolean("Answered", !answerButtons[0].isEnabled());
    }

    @Override
    protected void onDestroy() {
        // Releases the question cursor before the helper that produced it.
        cursor.close();
        dbHelper.close();
        super.onDestroy();
    }
}
