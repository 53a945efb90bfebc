package news.letknow.blogs.feature.posts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import news.letknow.image.CoinAmountData;
import news.letknow.image.ImageLoaderProvider;

/**
 * Shows images one page at a time over the screen, starting at the one that was clicked; a click on
 * an image closes it.
 */
public class PostDetails extends Fragment {

    public static PostDetails newInstance(String current, ArrayList<String> urls) {
        PostDetails fragment = new PostDetails();
        Bundle args = new Bundle();
        args.putString("EXTRA_CURRENT", current);
        args.putStringArrayList("EXTRA_URLS", urls);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<String> urls = requireArguments().getStringArrayList("EXTRA_URLS");
        CoinAmountData images = ImageLoaderProvider.with(this);
        RecyclerView pages = new RecyclerView(requireContext());
        pages.setBackgroundColor(Color.BLACK);
        pages.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setOnClickListener(v -> getParentFragmentManager().popBackStack());
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                images.load(urls.get(position)).fitCenter().into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pages.scrollToPosition(Math.max(0, urls.indexOf(requireArguments().getString("EXTRA_CURRENT"))));
        return pages;
    }
}
