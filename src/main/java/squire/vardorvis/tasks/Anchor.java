package squire.vardorvis.tasks;

public class Anchor {
    public int count;
    public boolean enabled;
    public int width;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Anchor(int width, int count, boolean enabled) {
        this.width = width;
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return this.count;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
