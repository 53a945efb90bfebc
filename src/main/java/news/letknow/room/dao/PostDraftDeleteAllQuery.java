package news.letknow.room.dao;

import androidx.room.B;
import androidx.room.t;

class PostDraftDeleteAllQuery extends B {
    final PostDraftDaoImpl dao;

    PostDraftDeleteAllQuery(PostDraftDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // There is no WHERE clause, so every draft row is removed.
        return "DELETE FROM post_draft";
    }
}
