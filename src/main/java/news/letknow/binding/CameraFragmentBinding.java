/*
 * Holds the four views of a camera screen (title and caption text, the CameraView and a Toolbar)
 * as public final fields, which a subclass supplies once through the protected constructor. No
 * variables are declared, so nothing is bound into these views here.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.camera.CameraView;

public abstract class CameraFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final CameraView cameraView;
    public final TextView captionText;
    public final Toolbar toolbar;
    

    protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, CameraView cameraView, TextView captionText
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cameraView = cameraView;
        this.captionText = captionText;
        this.toolbar = toolbar;
    
    }


}
