/*
 * Collects pairs of a source key and an AdInfo2 in a list that is created on first use, either by
 * reading or by adding.
 */
package app.tracking;

import model.AdInfo2;

import java.util.ArrayList;
import java.util.List;

public class TrackerList {

    public List items;

    public List getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Entries keep insertion order; duplicate keys and null values are accepted without checks.
     */
    public synchronized void addItem(String sourceKey, AdInfo2 tracker) {
        if (items == null) {
            items = new ArrayList<>();
        }
        Entry item = new Entry(sourceKey, tracker);
        items.add(item);


    }

    /**
     * Non-static inner class, so every Entry holds a reference to its owning TrackerList.
     */
    public class Entry
    {
        public String key;
        public AdInfo2 tracker;
        public Entry(String key, AdInfo2 tracker){
            this.key = key;
            this.tracker = tracker;
        }
        public AdInfo2 getTracker() {
            return tracker;
        }
    }

}
