/*
 * Declares an empty package-private class with no fields or methods.
 */
package news.letknow.blogs.model;

class PlaceholderModel {
}
