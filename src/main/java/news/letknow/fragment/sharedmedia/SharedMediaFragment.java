/*
 * Base for the shared-media tabs: it resolves the conversation from the recipient address
 * argument, then builds the RecyclerView from the subclass's adapter, layout manager and divider
 * choice. A long press starts a contextual action mode with that item selected. While the mode is
 * active, taps toggle selection and the title and enabled state of the menu follow the selected
 * count; otherwise taps open the item. Menu entries are shown according to the bit flags from
 * getDataType and sent to the matching on...Selected hooks, and between onStart and onStop a
 * matching conversation update triggers reloadMedia.
 */
package news.letknow.fragment.sharedmedia;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;

import java.util.Collection;

import news.letknow.R;
import news.letknow.adapter.selection.SelectableAdapter;
import news.letknow.adapter.selection.media.MediaAdapter;
import news.letknow.binding.NoItemsBinding;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.core.base.fragment.BaseFragment;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.interaction.LongPressFeedback;
import news.letknow.lists.model.items.ListItem;
import news.letknow.recipients.Recipient;
import news.letknow.util.MenuUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.widget.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SharedMediaFragment<IT extends ListItem, AT extends MediaAdapter<IT>> extends BaseFragment<NoItemsBinding> implements MediaAdapter.SelectionListener<IT>, SelectableAdapter.ItemListener {
  private AT adapter;
  /**
   * Non-null only while the action mode is showing; onDestroyActionMode clears it, and the null
   * checks below use it as the selection-mode flag.
   */
  private ActionMode actionMode;
  private Recipient info;
  private long conversationId;
  /**
   * Created on first use by getMediaLoader and reused after that.
   */
  private RequestManager mediaLoader;
  
  @Override
  public void onItemLongClick(IT item) {
    // A long press during action mode does nothing; items are toggled only by a normal tap.
    if (actionMode == null) {
      LongPressFeedback.perform();
      startActionMode(item);
    }
  }

  @Override
  public void showEmpty(boolean empty) {
    ViewVisibility.setVisible(getBinding().recyclerView, !empty);
    ViewVisibility.setVisible(getBinding().headerLayout, empty);

    if (empty) {
      EmptyState emptyState = getEmptyState();
      getBinding().iconView.setImageResource(emptyState.getIconRes());
      getBinding().emptyText.setText(emptyState.getTitleRes());
      // Closed so the selection menu does not stay up over an empty list.
      if (actionMode != null) {
        actionMode.finish();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
  }

  protected void setupRecyclerView() {
    getBinding().recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), getBackgroundColor()));
    getBinding().recyclerView.setLayoutManager(createLayoutManager());
    // A new adapter is created each time the view is set up, so the subclass's createAdapter runs
    // once per view.
    adapter = createAdapter();
    adapter.setSelectionListener((MediaAdapter.SelectionListener) this);
    adapter.setItemListener((SelectableAdapter.ItemListener) this);
    getBinding().recyclerView.setAdapter(adapter);
    DecorationMode decorationMode = getDecorationMode();
    if (decorationMode != DecorationMode.NONE) {
      // DividerDecoration gets true only for MIDDLE_AND_BEFORE_FIRST and false for MIDDLE_ONLY.
      boolean beforeFirst = decorationMode == DecorationMode.MIDDLE_AND_BEFORE_FIRST;
      DividerDecoration decoration = new DividerDecoration(requireContext(), beforeFirst);
      getBinding().recyclerView.addItemDecoration(decoration);
    }
  }

  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(requireContext());
  }

  protected AT getAdapter() {
    return adapter;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onConversationUpdatedEvent(ConversationUpdatedEvent event) {
    if (event.getConversationId() == conversationId) {
      reloadMedia();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // Arguments must come from withArguments; a fragment created without them, or without an
    // address, fails at once.
    if (arguments == null) {
      throw new IllegalStateException();
    }
    Address address = arguments.getParcelable("address");
    if (address == null) {
      throw new IllegalStateException();
    }
    // The conversation id is looked up from the recipient, so getInfo and getConversationId hold
    // fixed values once onCreate has run.
    info = Recipient.from(requireContext(), address, true);
    conversationId = DatabaseProvider.getConversationDatabase(requireContext()).getConversationId(info);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means events reach this fragment, including the
    // subscriber methods of subclasses, only while it is started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  protected DecorationMode getDecorationMode() {
    return DecorationMode.NONE;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_conversation_shared_media;
  }

  protected abstract AT createAdapter();

  protected RequestManager getMediaLoader() {
    if (mediaLoader == null) {
      mediaLoader = ImageLoaderProvider.with(this);
    }
    return mediaLoader;
  }

  protected Recipient getInfo() {
    return info;
  }

  protected long getConversationId() {
    return conversationId;
  }

  /**
   * Does nothing by default; only subclasses whose getDataType includes delete need to override
   * it.
   */
  protected void onDeleteSelected(Collection<IT> items) {
  }

  protected int getBackgroundColor() {
    return R.color.screen_foreground;
  }

  protected void invalidateActionMode() {
    if (actionMode != null) {
      actionMode.invalidate();
    }
  }

  public void finishActionMode() {
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  protected abstract EmptyState getEmptyState();

  /**
   * Subclasses override this to reload their items; invalidating afterwards recomputes the title
   * and menu state from the new selection.
   */
  protected void reloadMedia() {
    getAdapter().refresh();
    invalidateActionMode();
  }

  private void startActionMode(IT selected) {
    if (actionMode == null) {
      // The item is selected before the mode starts, so the first onPrepareActionMode shows a
      // count of 1.
      getAdapter().select(selected);
      ActionModeCallback callback = new ActionModeCallback(getDataType());
      actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(callback);
    }
  }

  @Override
  public void onItemClick(IT item) {
    if (actionMode != null) {
      updateSelection(item);
    } else {
      onItemOpened(item);
    }
  }

  protected abstract int getDataType();

  protected abstract void onItemOpened(IT item);

  /**
   * Stores only the recipient address, under the key that onCreate reads back; the Recipient
   * itself is rebuilt from that address.
   */
  protected static <IT extends ListItem, AT extends MediaAdapter<IT>, FT extends SharedMediaFragment<IT, AT>> FT withArguments(FT fragment, Recipient info) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("address", info.getAddress());
    fragment.setArguments(bundle);
    return fragment;
  }

  private void updateSelection(IT item) {
    if (actionMode != null) {
      // Toggling can bring the count to zero; action mode stays open and onPrepareActionMode then
      // disables every menu entry.
      getAdapter().toggleSelection(item);
      invalidateActionMode();
    }
  }

  protected void onSaveSelected(Collection<IT> items) {
  }

  protected void onForwardSelected(Collection<IT> items) {
  }

  protected void onShareSelected(Collection<IT> items) {
  }

  private class ActionModeCallback implements ActionMode.Callback {
    /**
     * Bit mask from getDataType, fixed for the life of this action mode.
     */
    private final int allowedActions;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      mode.getMenuInflater().inflate(R.menu.conversation_shared_media_action_mode, menu);
      MenuUtils.tintIcons(menu);
      setupMenuItems(menu);
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // With 3 items selected the title reads 3; with 0, every entry is disabled, whether visible
      // or not.
      int selectedItemCount = getAdapter().getSelectedItems().size();
      mode.setTitle(String.valueOf(selectedItemCount));
      boolean itemsSelected = selectedItemCount > 0;
      IntStream.range(0, menu.size()).mapToObj(menu::getItem).forEach(item -> item.setEnabled(itemsSelected));
      return true;
    }
  
    private ActionModeCallback(int allowedActions) {
      this.allowedActions = allowedActions;
    }
  
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      // The same selection goes to whichever hook matches; an unknown id returns false so the
      // click is left for other handlers.
      Collection<IT> selected = getAdapter().getSelectedItems();
      switch (item.getItemId()) {
        case R.id.save:
          onSaveSelected(selected);
        break;
        case R.id.forward:
          onForwardSelected(selected);
        break;
        case R.id.share:
          onShareSelected(selected);
        break;
        case R.id.delete:
          onDeleteSelected(selected);
        break;
        default:
          return false;
      }
      return true;
    }
  
    @Override
    public void onDestroyActionMode(ActionMode mode) {
      // Runs whenever the action mode ends, whether from Back, finishActionMode or an empty list,
      // so the selection and the flag are always reset together.
      getAdapter().clearSelection();
      actionMode = null;
    }
    
    // Bit flags of allowedActions: 1 forward, 2 delete, 4 save, 8 share
    private void setupMenuItems(Menu menu) {
      setMenuItemVisible(menu, R.id.forward, 1);
      setMenuItemVisible(menu, R.id.delete, 2);
      setMenuItemVisible(menu, R.id.save, 4);
      setMenuItemVisible(menu, R.id.share, 8);
    }
    
    private void setMenuItemVisible(Menu menu, int itemId, int usageFlag) {
      // For example, allowedActions 9 is binary 1001, so forward (1) and share (8) are shown while
      // delete (2) and save (4) are hidden.
      boolean isPersistable = (allowedActions & usageFlag) != 0;
      // findItem returns null if the inflated menu lacks the id, so each id here must exist in the
      // menu resource.
      menu.findItem(itemId).setVisible(isPersistable);
    }
  }
  
  protected enum DecorationMode {
    NONE,
    MIDDLE_ONLY,
    MIDDLE_AND_BEFORE_FIRST,
  }
  
  /**
   * Icon and text resource ids that showEmpty displays when the list has no items.
   */
  protected static class EmptyState {
    private final int iconRes;
    private final int titleRes;
    
    public EmptyState(int iconRes, int titleRes) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
    }
  
    public int getIconRes() {
      return iconRes;
    }
  
    public int getTitleRes() {
      return titleRes;
    }
  }
}
