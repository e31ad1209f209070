package app.model;

/**
 * An entry of the credits screen's second list, which that screen only ever clears.
 */
public class Song {
}
