/*
 * fetchItems only reads and returns items, and setItems stores them and notifies, so a caller can
 * fetch on a background thread and set on the main one.
 */
package flipboard.service;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import flipboard.io.NetworkManager;

/**
 * A feed of items; observers hear when new items are set.
 */
public class Section extends Observable {

    public final String sectionId;
    public String feedUrl;
    public String feedType;
    public final Meta meta = new Meta();
    /**
     * Starts as an empty immutable list, so readers never see null before the first fetch.
     */
    public List<Item> items = Collections.emptyList();

    public static class Meta {
        public String noItemsText;
    }

    public static class Item {
        public String title;
    }

    public Section(String sectionId, String feedUrl) {
        this.sectionId = sectionId;
        this.feedUrl = feedUrl;
    }

    /** Reads the feed, a JSON array of items, through NetworkManager. */
    public List<Item> fetchItems() throws IOException {
        try (Reader reader = new InputStreamReader(NetworkManager.instance.open(feedUrl), "UTF-8")) {
            // Decodes as UTF-8; the result is a fixed-size list backed by the array.
            return Arrays.asList(new Gson().fromJson(reader, Item[].class));
        }
    }

    public void setItems(List<Item> items) {
        this.items = items;
        // Observable notifies only when the changed mark is set, and notifyObservers clears it, so
        // each setItems reaches every observer once.
        setChanged();
        notifyObservers();
    }
}
