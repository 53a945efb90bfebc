/*
 * Holds a date header row, whose view must be a DateView, because bindTitle casts itemView and
 * sets its date text.
 */
package news.letknow.blogs.feature.sharedmedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.view.DateView;

public class HeaderHolder extends RecyclerView.ViewHolder {

    public HeaderHolder (View itemView) {
        super(itemView);
    }

    public void bindTitle (String headerTitle) {
        ((DateView)itemView).setDateText (headerTitle);
    }
}
