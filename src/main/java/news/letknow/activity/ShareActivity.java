/*
 * Forwards shared content into a chosen conversation. onCreate reads the content from the intent
 * and lists every conversation by display name. A tap forwards into that conversation and closes
 * the activity, while a failed file copy shows a toast and keeps the list open for another pick.
 * Text goes out through MessageSender; attachments are copied and stored as a new outgoing
 * message, and a ConversationUpdatedEvent makes open conversation lists reload.
 */
package news.letknow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.model.MediaMessage;
import news.letknow.database.model.Message;
import news.letknow.database.model.MessageRecord;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.messaging.MessageSender;
import news.letknow.misc.sharedcontent.SharedConversationContent;
import news.letknow.recipients.Recipient;
import news.letknow.util.MediaFileUtils;

/**
 * Forwards shared content: the user picks one of the conversations, and the text or attachments
 * are sent into it as a new message.
 */
public class ShareActivity extends AppCompatActivity {
    private static final String EXTRA_CONTENT = "content";

    public static void start(Context context, SharedConversationContent content) {
        context.startActivity(new Intent(context, ShareActivity.class).putExtra(EXTRA_CONTENT, content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.conversationSharedMedia_forward);
        SharedConversationContent content = (SharedConversationContent) getIntent().getSerializableExtra(EXTRA_CONTENT);
        List<MessageRecord> conversations = DatabaseProvider.getConversationDatabase(this).getConversationList();
        List<String> names = new ArrayList<>();
        for (MessageRecord conversation : conversations) {
            names.add(conversation.getRecipient().getDisplayName(this));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes the same list the names were built from, so the two stay
            // in the same order.
            MessageRecord conversation = conversations.get(position);
            try {
                forward(content, conversation.getId(), conversation.getRecipient());
                finish();
            } catch (IOException e) {
                Toast.makeText(this, R.string.conversationSharedMedia_saveFailed, Toast.LENGTH_LONG).show();
            }
        });
        setContentView(list);
    }

    private void forward(SharedConversationContent content, long threadId, Recipient recipient) throws IOException {
        // Content with text is sent as text alone, and its files, if any, are not forwarded.
        if (content.getText() != null) {
            MessageSender.send(this, new news.letknow.messaging.model.Message(recipient, content.getText()), threadId, null);
            return;
        }
        // Each forwarded attachment gets its own copy of the file, so deleting one leaves the other.
        List<MediaMessage.Slide> slides = new ArrayList<>();
        for (MediaMessage.Slide file : content.getFiles()) {
            File source = new File(file.getData());
            // The copy goes next to the source with a nanoTime prefix, so photo.jpg becomes
            // something like 123456789-photo.jpg, and repeated forwards of one file get different
            // names.
            File copy = new File(source.getParentFile(), System.nanoTime() + "-" + source.getName());
            MediaFileUtils.copy(source, copy);
            // The new slide keeps the original's type, name and size but points at the copy.
            slides.add(new MediaMessage.Slide(0, file.getContentType(), file.getName(), file.getSize(), copy.getPath()));
        }
        long now = System.currentTimeMillis();
        DatabaseProvider.getMessageRepository(this).insert(threadId, true, Message.BASE_OUTGOING, recipient.getAddress(),
                1, now, now, null, true, null, slides);
        // ConversationListActivity subscribes to this event and reloads, so the forwarded message
        // shows in its list.
        EventBus.getDefault().post(new ConversationUpdatedEvent(threadId));
    }
}
