package news.letknow.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import news.letknow.activity.RecipientPreferenceActivity;
import news.letknow.database.records.MessageRecord;

/**
 * A link in a text that opens the settings of the contact whose identity key changed, where the
 * safety number can be compared.
 */
public class IdentityClickableSpan extends ClickableSpan {

    private final Context context;
    private final MessageRecord mismatch;

    public IdentityClickableSpan(Context context, MessageRecord mismatch) {
        this.context = context;
        this.mismatch = mismatch;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, RecipientPreferenceActivity.class);
        intent.putExtra("recipient_address", mismatch.getAddress());
        context.startActivity(intent);
    }
}
