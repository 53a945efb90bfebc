/*
 * Loads the members of a group recipient on a background thread and then shows them as a
 * selectable list in an alert dialog. loadMembers starts the task on the shared thread pool, and
 * doInBackground reads the member list from the group database. onPostExecute runs on the main
 * thread, orders the list through MemberAdapter and builds the dialog. A tap on a name resolves
 * the same index in the adapter and opens either the contact's preference screen or the system
 * insert-or-edit contact screen.
 */
package news.letknow.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedList;
import java.util.List;

import news.letknow.R;
import news.letknow.activity.RecipientPreferenceActivity;
import news.letknow.database.DatabaseProvider;
import news.letknow.recipients.Recipient;
import news.letknow.util.DurationUtil;

public class GroupMembersDialog extends AsyncTask<Void, Void, List<Recipient>> {

    private final Recipient recipient;
    private final Context context;

    public GroupMembersDialog(Context context, Recipient recipient) {
        this.recipient = recipient;
        this.context = context;
    }

    @Override
    protected List<Recipient> doInBackground(Void... params) {
        // Converts the recipient's address to its group form to query the group database.
        return DatabaseProvider.getGroupDatabase(context).getGroupMembers(recipient.getAddress().toGroupString(), true);
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute(List<Recipient> result) {
        MemberAdapter adapter = new MemberAdapter(result);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.ConversationActivity_group_members);
        builder.setIconAttribute(R.attr.group_members_dialog_icon);
        builder.setCancelable(true);
        // Names and members share one order, so the index the dialog reports to
        // MemberClickListener selects the member whose name was tapped.
        builder.setItems(adapter.getMemberNames(), new MemberClickListener(context, adapter));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public void loadMembers() {
        // An AsyncTask can run only once, so each load needs a new instance.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class MemberAdapter {
        private final String TAG = MemberAdapter.class.getSimpleName();
        private final LinkedList<Recipient> members = new LinkedList<>();

        public MemberAdapter(List<Recipient> recipients) {

            // The local user is listed first
            for (Recipient recipient : recipients) {
                if (isSelf(recipient)) {
                    // push inserts at the head, so [A, Me, B] becomes [Me, A, B]; if several
                    // entries are self, the last one read ends up first.
                    members.push(recipient);
                } else {
                    members.add(recipient);
                }
            }
        }

        public String[] getMemberNames() {
            List<String> listNames = new LinkedList<>();

            for (Recipient recipient : members) {
                if (isSelf(recipient)) {
                    listNames.add(context.getString(R.string.GroupMembersDialog_me));
                } else {
                    listNames.add(recipient.getDisplayName(context));
                }

            }

            // The array is sized from members, and the loop adds one name per member.
            return listNames.toArray(new String[members.size()]);
        }

        public Recipient getMember(int position) {
            return members.get(position);
        }

        private boolean isSelf(Recipient recipient) {
            return DurationUtil.isOwnAddress(context, recipient.getAddress());
        }
    }

    private static class MemberClickListener implements DialogInterface.OnClickListener {
        private final Context context;
        private final MemberAdapter adapter;

        public MemberClickListener(Context context, MemberAdapter adapter) {
            this.context = context;
            this.adapter = adapter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Recipient member = adapter.getMember(which);
            // Members with a contact URI open the preference screen keyed by their address; the
            // rest open a new or existing contact prefilled with their email or phone number.
            if (member.getContactUri() != null) {
                Intent intent = new Intent(context, RecipientPreferenceActivity.class);
                intent.putExtra("recipient_address", member.getAddress());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                if (member.getAddress().isEmail()) {
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, member.getAddress().toEmailString());
                } else {
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, member.getAddress().toPhoneString());
                }
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                context.startActivity(intent);
            }
        }
    }
}
