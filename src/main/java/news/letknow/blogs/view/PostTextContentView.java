/*
 * Shows a post's text with every #word made a clickable span that passes the word without its '#'
 * to the tag listener; outside moderator mode the link movement method makes those spans react.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import news.letknow.R;

/**
 * A text of a post (the comment of a repost) whose #hashtags are clickable.
 */
public class PostTextContentView extends AppCompatTextView {

    /**
     * Word characters only: in "#news, ok" the match is "#news" and the tag is "news".
     */
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    public PostTextContentView(Context context) {
        super(context);
    }

    public PostTextContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String text, PostTagsView.PostTagClickListener tagListener, boolean moderatorMode, boolean lightTheme) {
        // The style is set on every bind, so a reused view follows the current theme.
        setTextAppearance(getContext(), lightTheme ? R.style.Blogs_Post_Text : R.style.Blogs_Post_Text_Dark);
        // Null text is shown as empty, with no spans.
        SpannableString spannable = new SpannableString(text != null ? text : "");
        Matcher matcher = HASHTAG.matcher(spannable);
        while (matcher.find()) {
            String tag = matcher.group(1);
            // Each span covers the whole match, '#' included, and keeps its own tag for the click.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    tagListener.onHashtag(tag);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // In moderator mode the whole text is the click target, so its tags stay plain.
        setMovementMethod(moderatorMode ? null : LinkMovementMethod.getInstance());
    }
}
