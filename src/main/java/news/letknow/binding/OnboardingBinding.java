/*
 * Holds the onboarding layout's views in public final fields so callers reach the pager, the five
 * page-indicator circles and the skip and finish buttons directly. A subclass locates each view
 * and passes it to the constructor. This class has no variables and no rebind logic of its own.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final Button buttonFinish;
    public final Button buttonSkip;
    public final FrameLayout buttonSkipLayout;
    public final ImageView circle1;
    public final ImageView circle2;
    public final ImageView circle3;
    public final ImageView circle4;
    public final ImageView circle5;
    public final LinearLayout pageIndicatorLayout;
    public final ViewPager viewPager;

    /**
     * Argument order differs from field order: the finish and skip buttons come first and the
     * pager comes last, so subclasses must pass views in exactly this sequence.
     */
    protected OnboardingBinding(Object component, View root, int intValue, Button buttonFinish, Button buttonSkip, FrameLayout buttonSkipLayout, ImageView circle1, ImageView circle2, ImageView circle3, ImageView circle4, ImageView circle5, LinearLayout pageIndicatorLayout, ViewPager viewPager) {
        super(component, root, intValue);
        this.buttonFinish = buttonFinish;
        this.buttonSkip = buttonSkip;
        this.buttonSkipLayout = buttonSkipLayout;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.circle4 = circle4;
        this.circle5 = circle5;
        this.pageIndicatorLayout = pageIndicatorLayout;
        this.viewPager = viewPager;
    }
}
