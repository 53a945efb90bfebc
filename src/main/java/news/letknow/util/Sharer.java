package news.letknow.util;

import android.content.Context;
import android.content.Intent;

import news.letknow.R;
import news.letknow.swagger.model.BlogDto;
import news.letknow.swagger.model.PostDto;

/**
 * Hands a post or a link to the apps that share text.
 */
public final class Sharer {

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

    public static void shareLink(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.post_share)));
    }
}
