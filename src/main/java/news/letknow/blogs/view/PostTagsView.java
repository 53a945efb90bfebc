/*
 * Shows a post's tags as "#tag" words separated by spaces, each a clickable span that reports its
 * tag. setTags builds the text through linkTags and forwards clicks to whatever listener is set at
 * the time of the click.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A post's hashtags in one line of text, each tag clickable.
 */
public class PostTagsView extends AppCompatTextView {

    private PostTagClickListener listener;

    public PostTagsView(Context context) {
        super(context);
        // Spans only receive clicks when the link movement method is set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public PostTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnPostTagClickListener(PostTagClickListener listener) {
        this.listener = listener;
    }

    /** Shows the tags as "#tag" words; hidden when there are none. */
    public void setTags(List<String> tags) {
        // Null and empty lists hide the view; the text is still rebuilt, as an empty string.
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        setText(linkTags(tags, tag -> {
            if (listener != null) {
                listener.onHashtag(tag);
            }
        }));
    }

    static CharSequence linkTags(List<String> tags, PostTagClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Null tags give an empty text with no spans.
        if (tags == null) {
            return text;
        }
        for (String tag : tags) {
            if (text.length() > 0) {
                text.append(' ');
            }
            // For tags "a" and "bc" the text becomes "#a #bc", with spans over 0–2 and 3–6, each
            // covering the '#' and its tag but not the space.
            int start = text.length();
            text.append('#').append(tag);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onHashtag(tag);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public interface PostTagClickListener {
        void onHashtag(String tag);
    }
}
