package news.letknow.room.dao;

import news.letknow.room.entity.PostEntry;

public abstract class SharedBlogPostInfoDao {
    public abstract void insert(PostEntry entry);

    public abstract PostEntry getInfo(int type, long id);

    // Looks up an entry stored with type 2 (a post).
    public PostEntry getPostInfo(long id) {
        // Type 1 and type 2 entries share the table, so the same id can exist under both.
        return this.getInfo(2, id);
    }

    // Looks up an entry stored with type 1 (a blog).
    public PostEntry getBlogInfo(long id) {
        return this.getInfo(1, id);
    }
}
