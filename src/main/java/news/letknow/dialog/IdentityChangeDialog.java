/*
 * Shows an alert dialog telling the user that a contact's safety number changed, with a tappable
 * sentence that leads to verification. Accept starts an IdentityResyncTask on the thread pool,
 * which reads the dialog, message, record and address through the AcceptListener, and then
 * notifies positiveListener if one is set; cancel only does the latter.
 */
package news.letknow.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import news.letknow.R;
import news.letknow.database.Address;
import news.letknow.database.model.Message;
import news.letknow.database.records.MessageRecord;
import news.letknow.recipients.Recipient;
import news.letknow.util.IdentityClickableSpan;

public class IdentityChangeDialog extends AlertDialog {

    private DialogInterface.OnClickListener positiveListener;

    public IdentityChangeDialog(Context context, Message message, MessageRecord messageRecord) {
        super(context);

        Recipient recipient = Recipient.from(context, messageRecord.getAddress(), false);

        String number = recipient.getDisplayName(context);
        // The format string receives the display name twice.
        String introduction = String.format(context.getString(R.string.ConfirmIdentityDialog_your_safety_number_with_s_has_changed), number, number);
        SpannableString spannableString = new SpannableString(introduction + " " + context.getString(R.string.ConfirmIdentityDialog_you_may_wish_to_verify_your_safety_number_with_this_contact));
        // The span starts one character past the introduction to skip the joining space, so only
        // the second sentence is clickable.
        spannableString.setSpan(new IdentityClickableSpan(context, messageRecord), introduction.length() + 1, spannableString.length(), 33);
        setTitle(number);
        setMessage(spannableString);

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ConfirmIdentityDialog_accept), new AcceptListener(message, messageRecord, recipient.getAddress()));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new CancelListener());
    }

    @Override
    public void show() {
        super.show();
        TextView textView = findViewById(android.R.id.message);
        // The message TextView is looked up only after super.show(); without the movement method
        // the span would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class AcceptListener implements DialogInterface.OnClickListener {

        // Lets IdentityResyncTask reach the dialog's context
        final IdentityChangeDialog dialog = IdentityChangeDialog.this;
        final Message message;
        final MessageRecord messageRecord;
        final Address recipient;

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The task is not waited for, so positiveListener may run before the identity is saved
            // or any message is resent.
            new IdentityResyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            if (positiveListener != null) {
                positiveListener.onClick(null, 0);
            }
        }

        /**
         * Private, so only the dialog creates it, with the values the resync task needs.
         */
        private AcceptListener(Message message, MessageRecord messageRecord, Address recipient) {
            this.message = message;
            this.messageRecord = messageRecord;
            this.recipient = recipient;
        }
    }

    private class CancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (positiveListener != null)
                positiveListener.onClick(null, 0);
        }
    }
}
