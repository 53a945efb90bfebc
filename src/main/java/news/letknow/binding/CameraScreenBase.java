/*
 * Abstract binding base for a camera screen layout. It exposes four views as public final fields
 * filled once by the subclass constructor: a CameraView, header and footer text views, and a
 * toolbar.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraScreenBase extends ViewDataBinding {

    public final news.letknow.view.camera.CameraView cameraView;

    public final android.widget.TextView footerText;

    public final android.widget.TextView headerText;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameter order differs from field order: headerText comes first, then cameraView,
     * footerText and toolbar.
     */
    protected CameraScreenBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , news.letknow.view.camera.CameraView cameraView
        , android.widget.TextView footerText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.footerText = footerText;
        this.headerText = headerText;
        this.toolbar = toolbar;
    }

}
