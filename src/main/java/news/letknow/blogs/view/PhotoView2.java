/*
 * Shows a single photo thumbnail from a PhotoWithDateDto and reports taps to a listener. bindPhoto
 * stores the DTO and loads its URL through ImageLoadUtils with a placeholder. The click handler is
 * set once at inflation and reads the stored DTO, so it reports the photo bound last.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.swagger.model.PhotoWithDateDto;

public class PhotoView2 extends FrameLayout {

    private PhotoWithDateDto photo;
    private PhotoViewHolder holder;
    private PhotoListener listener;

    public PhotoView2(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_photo, this);
        holder = new PhotoViewHolder(this);
        // With no listener set, taps are ignored; before bindPhoto, the listener receives null.
        holder.photoView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPhotoClick(photo);
            }
        });
    }

    public void setPhotoListener(PhotoListener listener) {
        this.listener = listener;
    }

    public void bindPhoto(PhotoWithDateDto photo) {
        this.photo = photo;
        ImageLoadUtils.loadImage(
                holder.photoView,
                photo.getUrl(),
                getContext().getResources().getDrawable(R.drawable.ic_placeholder_img));
    }

    private static class PhotoViewHolder {

        private final ImageView photoView;

        private PhotoViewHolder(View view) {
            photoView = view.findViewById(R.id.photo);
        }
    }

    public interface PhotoListener {
        void onPhotoClick(PhotoWithDateDto photo);
    }
}
