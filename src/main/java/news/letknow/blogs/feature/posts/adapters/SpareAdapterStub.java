package news.letknow.blogs.feature.posts.adapters;

/**
 * Empty package-private class with no members and no behavior.
 */
class SpareAdapterStub {

}
