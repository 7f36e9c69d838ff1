package gm.passion.app.ui;

import coil.ImageLoaders;

public final class WindowType$Medium extends ImageLoaders {
    /**
     * Three distinct instances, none equal by reference to another, so identity checks must use
     * the intended one.
     */
    public static final WindowType$Medium INSTANCE$1 = new WindowType$Medium();
    public static final WindowType$Medium INSTANCE$2 = new WindowType$Medium();
    public static final WindowType$Medium INSTANCE;

    static {
        WindowType$Medium windowType$Medium = new WindowType$Medium();
        INSTANCE = windowType$Medium;
    }
}
