/*
 * A dialog that takes a feedback text and a contact. The send button hands the work to
 * FeedbackPresenter, for which this dialog is the view through getContent, getContact and
 * dismiss(int). The mail button instead mails only the text and closes at once. The presenter is
 * attached in onCreate and detached on every dismiss.
 */
package com.ju.cai.calendar.cn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.monitor.FeedbackContract;
import app.monitor.FeedbackEmailSender;
import app.monitor.FeedbackPresenter;

/**
 * The feedback screen of the "Me" page: the text and a contact, sent to the user API through
 * {@link FeedbackPresenter}, or by mail through {@link FeedbackEmailSender}.
 */
public class FeedbackDialog extends Dialog implements FeedbackContract.View {
    private final FeedbackPresenter presenter = new FeedbackPresenter();
    private EditText content;
    private EditText contact;

    public FeedbackDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        content = findViewById(R.id.feedback_content);
        contact = findViewById(R.id.feedback_contact);
        // Attached only after both fields are found, because getContent and getContact read them
        // and would throw on a null field.
        presenter.attachView(this);
        findViewById(R.id.feedback_send).setOnClickListener(v -> presenter.submitFeedback());
        findViewById(R.id.feedback_by_email).setOnClickListener(v -> {
            FeedbackEmailSender sender = new FeedbackEmailSender(getContext(),
                    getContext().getString(R.string.feedback_email));
            // Only the text goes into the mail; the contact field is not sent this way.
            sender.setExtraContent(getContent());
            sender.submit();
            dismiss();
        });
        // Runs on every close: the mail path, the delayed close and the back key all detach the
        // presenter.
        setOnDismissListener(d -> presenter.detachView());
    }

    @Override
    public String getContent() {
        return content.getText().toString();
    }

    @Override
    public String getContact() {
        return contact.getText().toString();
    }

    @Override
    public void dismiss(int delayMillis) {
        // A delay of zero counts as sent; any other delay shows the not-sent message. For example,
        // dismiss(0) shows feedback_sent and closes on the next loop turn, while dismiss(2000)
        // shows feedback_not_sent and closes two seconds later.
        Toast.makeText(getContext(), delayMillis == 0 ? R.string.feedback_sent : R.string.feedback_not_sent,
                Toast.LENGTH_SHORT).show();
        // The reference resolves to the no-argument Dialog.dismiss, not to this method, so the
        // close does not loop back here.
        content.postDelayed(this::dismiss, delayMillis);
    }
}
