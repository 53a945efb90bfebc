/*
 * Empty package-private class, declaring no fields, methods or behaviour.
 */
package news.letknow.blogs.view;

class PlaceholderViewSix {
}
