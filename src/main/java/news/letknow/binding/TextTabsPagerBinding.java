/*
 * Holds the search field, tab strip, toolbar and pager of a searchable tabbed screen, set once by
 * a subclass constructor. It also carries a protected MyReadersViewModel reference that the
 * constructor leaves unassigned, so it stays null until a subclass sets it.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import news.letknow.blogs.feature.readers.myreaders.presenter.MyReadersViewModel;

public abstract class TextTabsPagerBinding extends ViewDataBinding {

  protected MyReadersViewModel viewModel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in the order search input, tabs, toolbar, pager. The view model is not among the
   * parameters.
   */
  protected TextTabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 EditText searchInput, TabLayout tabs, Toolbar toolbar,
                                 ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
