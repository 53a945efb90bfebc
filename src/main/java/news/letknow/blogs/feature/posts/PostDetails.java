/*
 * Works in one of two modes chosen by its arguments. With a url list it builds a full-screen
 * horizontal RecyclerView whose snap helper stops on one image per swipe, scrolled to the clicked
 * url; tapping any image pops the parent fragment manager's back stack. With a post id it fetches
 * that post, binds it to a PostView inside a white ScrollView, and hides the footer unless asked
 * to keep it. Both views are built in code, without an inflated layout.
 */
package news.letknow.blogs.feature.posts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.view.PostView;
import news.letknow.common.posts.PostTypeHelper;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * Shows images one page at a time over the screen, starting at the one that was clicked; a click on
 * an image closes it. Made with a post's id, it shows that post instead.
 */
public class PostDetails extends Fragment {

    /**
     * current should be one of urls; otherwise the pager opens on the first image.
     */
    public static PostDetails newInstance(String current, ArrayList<String> urls) {
        PostDetails fragment = new PostDetails();
        Bundle args = new Bundle();
        args.putString("EXTRA_CURRENT", current);
        args.putStringArrayList("EXTRA_URLS", urls);
        fragment.setArguments(args);
        return fragment;
    }

    /** The post of that id, loaded from the server, with its footer (votes, comments, share) when showFooter. */
    public static PostDetails newInstance(String postId, boolean showFooter) {
        PostDetails fragment = new PostDetails();
        Bundle args = new Bundle();
        args.putString("EXTRA_POST_ID", postId);
        args.putBoolean("EXTRA_SHOW_FOOTER", showFooter);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The post-id key wins whenever it is present, whatever else the arguments hold.
        if (requireArguments().containsKey("EXTRA_POST_ID")) {
            return postView();
        }
        List<String> urls = requireArguments().getStringArrayList("EXTRA_URLS");
        RequestManager images = ImageLoaderProvider.with(this);
        RecyclerView pages = new RecyclerView(requireContext());
        pages.setBackgroundColor(Color.BLACK);
        pages.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Snaps each fling to the nearest item; since each item fills the list, a swipe moves one
        // image.
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Closes the viewer by popping the back stack of the manager that added this
                // fragment.
                image.setOnClickListener(v -> getParentFragmentManager().popBackStack());
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // fitCenter keeps the whole image visible in the page, scaled to fit.
                images.load(urls.get(position)).fitCenter().into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // indexOf gives -1 for a url not in the list, which is clamped to 0. With urls a, b, c and
        // current b the pager opens at 1; with current d it opens at 0.
        pages.scrollToPosition(Math.max(0, urls.indexOf(requireArguments().getString("EXTRA_CURRENT"))));
        return pages;
    }

    private View postView() {
        PostView post = new PostView(requireContext());
        post.setPostType(PostTypeHelper.PostStatus.BLOG);
        post.setParenLifeCycle(getLifecycle());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(post);
        // The id is stored as a string and parsed here; a non-numeric one makes Long.valueOf throw
        // NumberFormatException.
        ApiCallHelper.getApiClient().createService(PostApi.class).getPost(Long.valueOf(requireArguments().getString("EXTRA_POST_ID")),
                "MOBILE", ApiCallHelper.getToken(requireContext())).enqueue(new ApiCallback<PostResponse>() {
            @Override
            protected void onSuccess(PostResponse result) {
                // The reply may come after the fragment has left its activity, when requireContext
                // would throw; such late replies are dropped.
                if (isAdded()) {
                    post.bind(ImageLoaderProvider.with(PostDetails.this), ExtendedPostDto.fromPostDto(result.getPost()), false);
                    if (!requireArguments().getBoolean("EXTRA_SHOW_FOOTER")) {
                        post.findViewById(R.id.footer).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onError(ApiError error) {
                if (isAdded()) {
                    // Errors are only toasted; the ScrollView stays on screen with the unbound
                    // PostView.
                    Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        return scroll;
    }
}
