package news.letknow.viewmodel;

/**
 * Has no members and no behaviour; it only exists as a type.
 */
class EmptyMarkerThree {
}
