/*
 * Concrete binding for the comment composer layout. The public constructor maps the inflated view
 * tree into an array indexed by the slots in sViewsWithIds, and the private constructor casts each
 * slot to its view and hands them to CommentComposerBinding. The layout binds no variables, so
 * setVariable stores nothing and executeBindings only takes and clears the dirty flag without
 * touching any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.view.AudioPlayerView;
import news.letknow.blogs.view.images.PostImagesView;
import news.letknow.blogs.view.video.VideoPlayerView;
import news.letknow.view.ForcedPlainTextEditText;

public class CommentComposerFullBinding extends CommentComposerBinding {
    
    private final RelativeLayout root;

    public CommentComposerFullBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots: slot 0 is the root and slots 1 to 5 are the views whose ids
        // sViewsWithIds maps. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentComposerFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AudioPlayerView) bindings[2]
            , (Button) bindings[5]
            , (ForcedPlainTextEditText) bindings[1]
            , (PostImagesView) bindings[4]
            , (VideoPlayerView) bindings[3]
            );
        this.root = (RelativeLayout) bindings[0];
        // Removes the tag the mapped root carried before setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used, and any nonzero value makes hasPendingBindings report
            // pending work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.commentET, 1);
        sViewsWithIds.put(R.id.comment_audio, 2);
        sViewsWithIds.put(R.id.comment_video, 3);
        sViewsWithIds.put(R.id.comment_images, 4);
        sViewsWithIds.put(R.id.comment_create, 5);
    }
}
