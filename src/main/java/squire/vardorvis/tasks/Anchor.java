/*
 * Mutable holder pairing a tick count with a safe-tile number and an enabled flag. The fields are
 * public, so the accessors are only conveniences, and nothing checks or limits the values stored.
 */
package squire.vardorvis.tasks;

public class Anchor {
    public int safeTile;
    public boolean enabled;
    public int tick;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSafeTile(int safeTile) {
        this.safeTile = safeTile;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Anchor(int tick, int safeTile, boolean enabled) {
        this.tick = tick;
        this.safeTile = safeTile;
        this.enabled = enabled;
    }

    public int getSafeTile() {
        return this.safeTile;
    }

    public int getTick() {
        return this.tick;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

}
