/*
 * Keeps two lists guarded by the queue's own lock, since every method is synchronized. ReflectBase
 * items are appended at the tail and read back from it. The module list receives a reward module
 * only when it is empty.
 */
package ad.reward2;

import adapter.ReflectBase;
import adapter.Showable;

import java.util.LinkedList;

public class AdModuleQueue {
    public static final String TAG = "2131.v" + AdModuleQueue.class.getCanonicalName();
    /**
     * Untyped list holding AdModule objects; getLastAdModule casts its tail back to AdModule.
     */
    public LinkedList modules = new LinkedList();
    public LinkedList<ReflectBase> items = new LinkedList<ReflectBase>();

    public AdModuleQueue() {
    }

    public synchronized ReflectBase peekLastItem() {
        return items.peekLast();
    }

    public synchronized void addItem(ReflectBase item) {
        items.add(item);
    }

    // 仅在队列为空时加入新的激励广告模块
    public synchronized boolean addRewardModule(Showable ad, AdModule.ShowStatus status, long time, String id, String statInfo, String ads5, String extra) {
        // While any module is queued, this returns false and changes nothing, so a new reward
        // module is accepted only after clear empties the list.
        if (modules != null && modules.size() == 0) {
            AdModule module = new AdModule();
            module.setQueue(AdModule.AdType2.AD_REWARD);
            module.setAd(ad);
            module.setStatus(status);
            module.setTime(time);
            modules.add(module);
            return true;
        }
        return false;
    }

    public synchronized void clear() {
        if (modules != null && modules.size() > 0) {
            modules.clear();
        }
    }

    public synchronized AdModule getLastAdModule() {
        if (modules != null && modules.size() > 0) {
            return (AdModule) modules.peekLast();
        }
        return null;
    }
}
