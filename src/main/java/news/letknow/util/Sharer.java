package news.letknow.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;

import news.letknow.R;
import news.letknow.database.MediaDao;
import news.letknow.swagger.model.BlogDto;
import news.letknow.swagger.model.PostDto;

/**
 * Hands a post, a link or an attachment to other apps: those that share text, or that open it.
 */
public final class Sharer {

    private static final String FILE_PROVIDER_AUTHORITY = "news.letknow.fileprovider";

    private Sharer() {
    }

    /** Shares the post's title and text, followed by its blog's link. */
    public static void share(Context context, PostDto post) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{post.getTitle(), post.getText(), post.getBlog() != null ? post.getBlog().getLink() : null}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        shareLink(context, text.toString());
    }

    /** Shares the blog's name followed by its link. */
    public static void share(Context context, BlogDto blog) {
        shareLink(context, blog.getName() + "\n" + blog.getUrl());
    }

    /** Offers the text to the apps that share text, under the given chooser title. */
    public static void shareText(Context context, @StringRes int titleRes, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(titleRes)));
    }

    /** Opens the link in the app that shows web pages. */
    public static void openUrl(Context context, String url) {
        view(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a shared attachment in an app that views its type. */
    public static void openAttachment(Context context, MediaDao.MediaItem item) {
        MediaDao.Attachment attachment = item.getAttachment();
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, attachment.getFile());
        view(context, new Intent(Intent.ACTION_VIEW).setDataAndType(uri, attachment.getContentType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static void view(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.conversationSharedMedia_noApp, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareLink(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.post_share)));
    }
}
