/*
 * Gives grid positions of view type 2 the full three-column row in VideosFragment, and every other
 * item a single cell.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

class VideosSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @NonNull
    private final VideosFragment fragment;

    VideosSpanSizeLookup(@NonNull VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 2 takes the whole row
        if (fragment.adapter.getItemViewType(position) == 2) {
            // Equal to the grid's span count set in VideosFragment.
            return 3;
        } else {
            return 1;
        }
    }

}
