package app.model;

/**
 * A colour of the history screen; the screen keeps a list of them that it only clears.
 */
public class Caption {
}
