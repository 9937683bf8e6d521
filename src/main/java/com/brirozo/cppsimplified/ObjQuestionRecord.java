package com.brirozo.cppsimplified;

/**
 * One objective question row, as CppObjectiveQnActivity.readQuestion fills it. The field names
 * differ from the columns: topic holds Question, objExplanation holds Topic, subtopicNumber holds
 * CorrectAnswerNum, answer holds Explanation, and question holds QuestionCode.
 */
public class ObjQuestionRecord {
    String topic;
    String objExplanation;
    String optionA;
    String optionB;
    String optionC;
    String optionD;
    int subtopicNumber;
    String answer;
    String question;
}
