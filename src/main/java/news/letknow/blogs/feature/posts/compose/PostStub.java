/*
 * Declares an empty package-private class with no members.
 */
package news.letknow.blogs.feature.posts.compose;

class PostStub {
}
