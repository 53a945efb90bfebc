package news.letknow.wallets.feature.transactions;

import androidx.paging.PagedList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.payment.repository.PagedDataSourceFactory;

/**
 * Generic paged-list view model that hands out the LiveData of PagedList from a
 * PagedDataSourceFactory and delegates refresh to it. Subclasses add filters by calling setters on
 * the same factory.
 */
public class DataViewModel<ActionT extends ViewContract, DataT>
    extends BaseViewModel<ActionT> {

  private final PagedDataSourceFactory<DataT> repository;
  private final LiveData<Boolean> hasData;

  public DataViewModel(PagedDataSourceFactory<DataT> repository) {
    this.repository = repository;
    this.hasData = Transformations.map(getData(), data -> data == null || !data.isEmpty());
  }

  /**
   * Returns the factory's LiveData on every call rather than a copy held here.
   */
  public LiveData<PagedList<DataT>> getData() {
    return repository.getData();
  }


  public void refresh() {
    repository.refresh();
  }
}
