// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a question to answer.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class QuestionDialogG2CV2View extends BaseG2CV2View {
    String question;
    String answer;

    public QuestionDialogG2CV2View(Context context) {
        super(context);
    }

    public void setQuestionAnswer(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
