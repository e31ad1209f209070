package app.model;

/** A country entry of the complaint form's place lists; the form only declares a list of them. */
public class Section {
}
