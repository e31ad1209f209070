package model;

import java.util.ArrayList;

/**
 * One guidance category of a department: its title and its questions. category is what the
 * question rows hand on to the answer screen.
 */
public class FaqCategory {

    public String category;
    private String title;
    private ArrayList<FaqQuestion> faqs = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<FaqQuestion> getFaqs() {
        return faqs;
    }

    public void setFaqs(ArrayList<FaqQuestion> faqs) {
        this.faqs = faqs;
    }
}
