package news.letknow.blogs.feature.posts.adapters.comments;

/**
 * Empty package-private class with no members and no behavior.
 */
class UnusedCommentStub {

}
