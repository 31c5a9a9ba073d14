package nz.co.alvorio.android.model;

/**
 * Whether the app runs in demo (mock) mode.
 */
public class DemoConfig {
    private final boolean demo;

    public DemoConfig(boolean demo) {
        this.demo = demo;
    }

    public boolean isDemo() {
        return demo;
    }
}
