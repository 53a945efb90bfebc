/*
 * Combines the current user's own profile with the profiles the DAO returns for the current chat
 * into one NicknameResult LiveData. The own profile is observed from construction on.
 * setConversation registers this instance as the Recipient's listener and swaps in a new profile
 * query whenever the recipient changes, and switchMap moves observation to whichever query is
 * current. A change in either source republishes the pair, and onCleared removes both forever
 * observers and the listener.
 */
package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import java.util.List;

import news.letknow.misc.NicknameResult;
import news.letknow.recipients.ConversationListener;
import news.letknow.recipients.Recipient;
import news.letknow.room.AppDatabase;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.entity.UserProfile;
import news.letknow.util.AccountUtils;

public class ConversationViewModel
    extends AndroidViewModel
    implements ConversationListener {

  private final String userPhone;
  private final ProfileDao contactDao;
  private final MutableLiveData<LiveData<List<UserProfile>>> messagesSource = new MutableLiveData<>();
  /**
   * messagesSource holds the LiveData for the current chat; it is replaced on each recipient
   * change and set to null in onCleared().
   */
  private final LiveData<List<UserProfile>> messages = Transformations.switchMap(messagesSource, l -> l);
  private final LiveData<UserProfile> contactLiveData;
  private final MutableLiveData<NicknameResult> stateLiveData = new MutableLiveData<>();
  /**
   * Both observers call publishState, so a change in either source rebuilds the result from the
   * latest values of both, either of which may still be null.
   */
  private final Observer<UserProfile> contactObserver = input -> publishState();
  private final Observer<List<UserProfile>> messagesObserver = input -> publishState();
  private Recipient conversation;

  public ConversationViewModel(Application application) {
    super(application);
    this.userPhone = AccountUtils.getPhoneNumber(application);
    contactDao = AppDatabase.getInstance(application).userProfileDao();
    // observeForever is used because a view model has no lifecycle owner; onCleared undoes it.
    this.contactLiveData = contactDao.observeProfile(userPhone);
    this.contactLiveData.observeForever(contactObserver);
    this.messages.observeForever(messagesObserver);
  }

  private void publishState() {
    NicknameResult result = new NicknameResult(
        this.contactLiveData.getValue(),
        this.messages.getValue()
    );
    // setValue must run on the main thread, which holds here because LiveData delivers both
    // observers' callbacks there.
    stateLiveData.setValue(result);
  }

  /**
   * Detaches the previous chat first so it stops calling this listener, then registers and loads
   * the new chat's profiles at once instead of waiting for a change.
   */
  public void setConversation(Recipient chat) {
    detachConversation();

    this.conversation = chat;
    chat.addListener(this);
    onRecipientChanged(chat);
  }

  @Override protected void onCleared() {
    detachConversation();
    contactLiveData.removeObserver(contactObserver);
    messages.removeObserver(messagesObserver);
  }

  private void detachConversation() {
    if (conversation != null) {
      conversation.removeListener(this);
      conversation = null;
      // Posting null makes switchMap stop following the previous chat's query.
      messagesSource.postValue((LiveData<List<UserProfile>>) null);
    }
  }

  public LiveData<NicknameResult> getStateLiveData() {
    return stateLiveData;
  }

  /**
   * Returns the single profile's isBlockedYou flag only for a non-group chat whose current list
   * holds exactly one profile; every other case, including no data yet, gives false.
   */
  public boolean hasUnreadMessage() {
    if (conversation != null
        && !conversation.isGroup()) {
      List<UserProfile> contacts = messages.getValue();
      if (contacts != null &&
          contacts.size() == 1) {
        return contacts.get(0).isBlockedYou();
      }
    }
    return false;
  }

  @Override public void onRecipientChanged(Recipient chat) {
    // postValue is used so a change reported from any thread reaches the main thread before
    // switchMap swaps sources.
    messagesSource.postValue(
        contactDao.observeProfilesForChat(userPhone, chat)
    );
  }
}
