package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import news.letknow.room.entity.PostEntry;

class SharedBlogPostInfoInsertionAdapter extends c_2<PostEntry> {
    final SharedBlogPostInfoDaoImpl dao;

    SharedBlogPostInfoInsertionAdapter(SharedBlogPostInfoDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // INSERT OR REPLACE: a stored row clashing on a unique key is replaced by this one.
        return "INSERT OR REPLACE INTO `shared_blogs_posts_info`(`type`,`id`,`response`,`next_sync_timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, PostEntry value) {
        // Kind is bound as type, item id as id, content as response (NULL when absent).
        stmt.a(1, value.getKind());
        stmt.a(2, value.getItemId());
        if (value.getContent() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getContent());
        }

        stmt.a(4, value.getExpiresAt());
    }
}
