/*
 * Lists shared links and keeps their previews current. bindItem reads the cached preview for each
 * link and shows it at once. When there is none or it has expired, bindItem calls requestMetaData,
 * which fetches each link at most once per adapter on a background thread. A fetched title and
 * image are stored in the cache and posted as an event; onLinkMetaDataUpdated, given that URL,
 * redraws the matching rows, and their next bind reads the new entry.
 */
package news.letknow.adapter.selection.media;

import android.text.Html;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import news.letknow.R;
import news.letknow.binding.ConversationSharedLinkItemBinding;
import news.letknow.event.LinkMetaDataUpdatedEvent;
import com.bumptech.glide.RequestManager;
import news.letknow.lists.model.items.MediaList;
import news.letknow.room.dao.LinkMetaDataDao;
import news.letknow.room.entity.ProfileCacheEntry;
import news.letknow.room.entity.SyncRecord;
import news.letknow.util.CacheUtils;

/**
 * The links list: a row per link with the page's title and preview image. Previews come from the
 * links_meta_data cache; a missing or expired one is fetched from the page, stored, and announced
 * with a {@link LinkMetaDataUpdatedEvent}.
 */
public class LinkAdapter extends MediaAdapter<SyncRecord> {
    /**
     * One background thread, so fetches run one at a time in request order.
     */
    private static final Executor FETCHER = Executors.newSingleThreadExecutor();
    /**
     * Attribute order matters: <meta property="og:title" content="Hi"> yields Hi, but a tag with
     * content before property does not match, and the title tag is used instead.
     */
    private static final Pattern OG_TITLE = Pattern.compile("<meta[^>]+property=[\"']og:title[\"'][^>]*content=[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    private static final Pattern OG_IMAGE = Pattern.compile("<meta[^>]+property=[\"']og:image[\"'][^>]*content=[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final RequestManager imageLoader;
    private final LinkMetaDataDao linkMetaDataDao;
    /**
     * Holds the URLs already handed to the fetcher; it is never cleared, so a fetch that returned
     * nothing is not repeated by this adapter.
     */
    private final Set<String> requested = new HashSet<>();

    public LinkAdapter(MediaList<SyncRecord> items, RequestManager imageLoader, LinkMetaDataDao linkMetaDataDao) {
        super(items);
        this.imageLoader = imageLoader;
        this.linkMetaDataDao = linkMetaDataDao;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new BindingHolder<ConversationSharedLinkItemBinding>(parent, R.layout.conversation_shared_link_item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindItem(RecyclerView.ViewHolder holder, SyncRecord item, boolean selected) {
        ConversationSharedLinkItemBinding binding = ((BindingHolder<ConversationSharedLinkItemBinding>) holder).binding;
        String url = item.getUrl();
        ProfileCacheEntry metaData = linkMetaDataDao.getByLink(url);
        // An expired entry is still shown below while its replacement is fetched.
        if (metaData == null || metaData.getExpiresAt() <= System.currentTimeMillis()) {
            requestMetaData(url);
        }
        binding.linkView.setLink(url, metaData != null ? metaData.getLabel() : null,
                metaData != null ? metaData.getPayload() : null, imageLoader);
        // A color of 0 is fully transparent, which clears any highlight left on a recycled row.
        holder.itemView.setBackgroundColor(selected
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.primary_alpha_focus) : 0);
    }

    /** Redraws the rows of this link, whose preview has changed. */
    public void onLinkMetaDataUpdated(String url) {
        for (int position = 0; position < getItemCount(); position++) {
            Object row = getRow(position);
            // Rows that are not SyncRecord are skipped, and one URL can match several rows.
            if (row instanceof SyncRecord && url.equals(((SyncRecord) row).getUrl())) {
                notifyItemChanged(position);
            }
        }
    }

    private void requestMetaData(String url) {
        if (!requested.add(url)) {
            return;
        }
        FETCHER.execute(() -> {
            CacheUtils.CacheUpdate update = fetchMetaData(url);
            if (update != null) {
                ProfileCacheEntry entry = new ProfileCacheEntry(url);
                entry.applyUpdate(update);
                linkMetaDataDao.insert(entry);
                // Posted from the fetcher thread after the entry is stored, so a receiver that
                // rebinds finds the entry in the cache.
                EventBus.getDefault().post(new LinkMetaDataUpdatedEvent(entry));
            }
        });
    }

    /** The page's title and preview image (Open Graph tags, else the title tag); null when unreachable. */
    private static CacheUtils.CacheUpdate fetchMetaData(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // The head of a page holds its tags.
                while (page.size() < 256 * 1024 && (read = in.read(buffer)) != -1) {
                    page.write(buffer, 0, read);
                }
                // The page is decoded as UTF-8 whatever charset it declares.
                String html = new String(page.toByteArray(), StandardCharsets.UTF_8);
                String title = find(OG_TITLE, html);
                return new CacheUtils.CacheUpdate(title != null ? title : find(TITLE, html), find(OG_IMAGE, html));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | IllegalArgumentException | ClassCastException e) {
            return null;
        }
    }

    private static String find(Pattern pattern, String html) {
        Matcher matcher = pattern.matcher(html);
        // Html.fromHtml turns entities into text, so Tom &amp; Jerry becomes Tom & Jerry.
        return matcher.find() ? Html.fromHtml(matcher.group(1).trim()).toString() : null;
    }
}
