package brinoria.milkmanagement.materialview;

/** Settings shared by the items of a showcase sequence. */
public class ShowcaseConfig {

    private long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
