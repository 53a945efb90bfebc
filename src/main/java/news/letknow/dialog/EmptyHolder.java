/*
 * Declares an empty package-private class with no fields or methods.
 */
package news.letknow.dialog;

class EmptyHolder {
}
