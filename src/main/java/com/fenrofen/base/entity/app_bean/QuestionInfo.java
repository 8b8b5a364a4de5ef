package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * A question of a feedback list; isCheck is 1 when the user ticked it, else 0.
 */
public class QuestionInfo implements Serializable {
    private String question;
    private int isCheck;

    public QuestionInfo(String question, int isCheck) {
        this.question = question;
        this.isCheck = isCheck;
    }

    public String getQuestion() {
        return question;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
