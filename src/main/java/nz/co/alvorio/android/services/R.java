package nz.co.alvorio.android.services;

public final class R {

    private R() {
    }

    public static final class style {
        private style() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class styleable {
        private styleable() {
        }
    }
}
