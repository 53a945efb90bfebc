/*
 * Deletes each given attachment in doInBackground, using the owner's conversation id. In
 * onPostExecute it then calls the owner's reloadMedia, so the list and the selection count reflect
 * the deletion. The progress title and message resource ids are passed on to AsyncTaskBase.
 */
package news.letknow.fragment.sharedmedia;

import android.content.Context;

import news.letknow.database.MediaDao.MediaItem;
import news.letknow.util.MediaFileUtils;
import news.letknow.util.tasks.AsyncTaskBase;

class DeleteMediaTask extends AsyncTaskBase<MediaItem, Void, Void> {
  final DeletableSharedMediaFragment owner;

  DeleteMediaTask(final DeletableSharedMediaFragment owner, Context context, int titleRes, int messageRes) {
    super(context, titleRes, messageRes);
    this.owner = owner;
  }

  @Override
  protected Void doInBackground(MediaItem... attachments) {
    if (attachments == null || attachments.length == 0) {
      return null;
    }
    for (MediaItem attachment : attachments) {
      MediaFileUtils.deleteAttachment(getContext(), attachment.getAttachment(), owner.getConversationId());
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    owner.reloadMedia();
  }
}
