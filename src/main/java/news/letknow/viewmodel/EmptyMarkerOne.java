package news.letknow.viewmodel;

/**
 * Empty package-private class with no fields, methods or state.
 */
class EmptyMarkerOne {
}
