package app.model;

/**
 * A complaint's second level, in English and Urdu, read as its first level (Source) is.
 */
public class Format extends Source {
}
