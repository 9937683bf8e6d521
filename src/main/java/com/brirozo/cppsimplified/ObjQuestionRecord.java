package com.brirozo.cppsimplified;

/**
 * One objective question row, as CppObjectiveQnActivity.readQuestion fills it from the columns of
 * the same names.
 */
public class ObjQuestionRecord {
    String question;
    String topic;
    String optionA;
    String optionB;
    String optionC;
    String optionD;
    int correctAnswerNum;
    String explanation;
    String questionCode;
}
