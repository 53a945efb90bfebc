/*
 * Holds the tab strip, toolbar and pager of a tabbed screen as public final fields, which a
 * subclass constructor supplies once.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsToolbarPagerBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tabs and viewPager are separate references; this class does not connect them to each other.
   */
  protected TabsToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
