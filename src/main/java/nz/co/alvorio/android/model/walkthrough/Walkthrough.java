/*
 * Holds the pages of a walkthrough in order, filled by Gson from the pages key. The getter returns
 * the stored list itself.
 */
package nz.co.alvorio.android.model.walkthrough;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A walkthrough: its pages in order.
 */
public class Walkthrough {
    @SerializedName("pages")
    private List<WalkthroughPage> pages;

    public Walkthrough(List<WalkthroughPage> pages) {
        this.pages = pages;
    }

    public List<WalkthroughPage> getPages() {
        return pages;
    }
}
