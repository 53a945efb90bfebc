/*
 * Gives grid positions of view type 2 the full four-column row in PhotosFragment, and every other
 * item a single cell.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

class PhotosSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @NonNull
    private final PhotosFragment fragment;

    PhotosSpanSizeLookup(@NonNull PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 2 takes the whole row
        if (fragment.adapter.getItemViewType(position) == 2) {
            // Equal to the grid's span count set in PhotosFragment.
            return 4;
        } else {
            return 1;
        }
    }

}
