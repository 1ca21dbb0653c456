/*
 * Holds a mutable preload flag, off by default, that the reward loader reads.
 */
package ad.reward;

public class PreloadState {
    public boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
