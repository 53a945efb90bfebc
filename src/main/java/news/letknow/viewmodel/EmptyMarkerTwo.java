package news.letknow.viewmodel;

/**
 * Package-private class without members; instances carry no data at all.
 */
class EmptyMarkerTwo {
}
