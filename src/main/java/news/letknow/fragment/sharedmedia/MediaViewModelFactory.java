/*
 * Builds the TimelineViewModel for a LinkMediaFragment from the host activity's application and
 * the fragment's conversation id. That id is read when the model is created, so creation must come
 * after the fragment's onCreate.
 */
package news.letknow.fragment.sharedmedia;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.viewmodel.TimelineViewModel;

class MediaViewModelFactory extends BaseViewModelFactory<TimelineViewModel> {
    final LinkMediaFragment owner;
    
    MediaViewModelFactory(LinkMediaFragment owner) {
      this.owner = owner;
    }
  
    @Override
    protected TimelineViewModel createViewModel() {
      return new TimelineViewModel(owner.requireActivity().getApplication(), owner.getConversationId());
    }
  }
