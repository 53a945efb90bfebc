package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.H;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a_2;
import androidx.lifecycle.w;

import java.util.List;

import news.letknow.misc.NicknameResult;
import news.letknow.recipients.ConversationListener;
import news.letknow.recipients.Recipient;
import news.letknow.room.AppDatabase;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.entity.UserProfile;
import news.letknow.util.AccountUtils;

/**
 * Combines the current user's profile with the profiles for the active chat and republishes a
 * NicknameResult whenever either changes.
 */
public class ConversationViewModel
    extends a_2
    implements ConversationListener {

  private final String userPhone;
  private final ProfileDao contactDao;
  private final w<LiveData<List<UserProfile>>> messagesSource = new w<>();
  /**
   * messagesSource holds the LiveData for the current chat; it is replaced on each recipient
   * change and set to null in k().
   */
  private final LiveData<List<UserProfile>> messages = H.b(messagesSource, l -> l);
  private final LiveData<UserProfile> contactLiveData;
  private final w<NicknameResult> stateLiveData = new w<>();
  private Recipient conversation;

  public ConversationViewModel(Application application) {
    super(application);
    this.userPhone = AccountUtils.getPhoneNumber(application);
    contactDao = AppDatabase.getInstance(application).userProfileDao();
    this.contactLiveData = contactDao.observeProfile(userPhone);
    this.contactLiveData.a(
        input -> publishState()
    );
    this.messages.a(
        input -> publishState()
    );
  }

  private void publishState() {
    // Either part may still be null before its first value arrives; both are passed as they are.
    NicknameResult result = new NicknameResult(
        this.contactLiveData.a(),
        this.messages.a()
    );
    stateLiveData.b(result);
  }

  public void setConversation(Recipient chat) {
    // Detaches from the previous chat first, so only one Recipient holds this listener at a time.
    k();

    this.conversation = chat;
    chat.addListener(this);
    // Called directly so profiles load without waiting for the first change callback.
    onRecipientChanged(chat);
  }

  @Override protected void k() {
    if (conversation != null) {
      conversation.removeListener(this);
      conversation = null;
      messagesSource.a((LiveData<List<UserProfile>>) null);
    }
  }

  public LiveData<NicknameResult> getStateLiveData() {
    return stateLiveData;
  }

  public boolean hasUnreadMessage() {
    // True only for a non-group chat with exactly one loaded profile whose isBlockedYou() is true;
    // otherwise false.
    if (conversation != null
        && !conversation.isGroup()) {
      List<UserProfile> contacts = messages.a();
      if (contacts != null &&
          contacts.size() == 1) {
        return contacts.get(0).isBlockedYou();
      }
    }
    return false;
  }

  @Override public void onRecipientChanged(Recipient chat) {
    messagesSource.a(
        contactDao.observeProfilesForChat(userPhone, chat)
    );
  }
}
