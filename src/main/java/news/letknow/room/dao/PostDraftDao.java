/*
 * Data access for drafts: insert, update, read the newest, delete all.
 */
package news.letknow.room.dao;

import news.letknow.room.entity.ProfileDetails;

public interface PostDraftDao {
    void update(ProfileDetails draft);

    long insert(ProfileDetails draft);

    ProfileDetails getProfile();

    void deleteAll();
}
