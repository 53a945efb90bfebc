package news.letknow.blogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the blogs screen's tabs. Swiping between pages can be turned off.
 */
public class BlogsViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public BlogsViewPager(Context context) {
        super(context);
    }

    public BlogsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With paging off the pager ignores swipes; pages still change from code and the tabs.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
