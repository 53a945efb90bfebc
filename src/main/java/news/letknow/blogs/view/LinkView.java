/*
 * Shows a link preview row with an image, a title and a URL taken from a LinkWithDateDto. bindLink
 * stores the DTO and fills the views. The click handler is attached once in initViews and reads
 * the stored DTO, so a tap on the URL reports whichever link was bound last. The image loads
 * through ImageLoadUtils with a large avatar placeholder.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.swagger.model.LinkWithDateDto;

public class LinkView extends FrameLayout {

    private LinkWithDateDto link;
    private LinkViewHolder holder;
    private LinkListener listener;

    public LinkView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_link, this);
        holder = new LinkViewHolder(this);
        // Only the URL text is clickable. With no listener set, taps are ignored; before bindLink,
        // the listener receives null.
        holder.url.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLinkClick(link);
            }
        });
    }

    public void setLinkListener(LinkListener listener) {
        this.listener = listener;
    }

    public void bindLink(LinkWithDateDto link) {
        this.link = link;
        ImageLoadUtils.loadImage(
                holder.linkImage,
                link.getImage(),
                getContext().getResources().getDrawable(R.drawable.avatar_placeholder_big)
        );
        holder.title.setText(link.getTitle());
        holder.url.setText(link.getUrl());
    }

    private static class LinkViewHolder {

        private final TextView title;
        private final TextView url;
        private final ImageView linkImage;

        private LinkViewHolder(View view) {
            title = view.findViewById(R.id.title);
            url = view.findViewById(R.id.url);
            linkImage = view.findViewById(R.id.link_url);
        }
    }

    public interface LinkListener {
        void onLinkClick(LinkWithDateDto link);
    }
}
