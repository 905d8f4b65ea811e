package app.monitor;

public class ConfigState {
    private boolean statusBarVisible;
    private boolean navBarVisible;
    private boolean fullScreen;
    private boolean immersive;
    private boolean landscape;
    private int statusBarHeight;
    private int navBarHeight;
    private int cutoutHeight;
    private int topInset;
    private int bottomInset;

    void setStatusBarVisible(boolean statusBarVisible) {
        this.statusBarVisible = statusBarVisible;
    }

    void setNavBarVisible(boolean navBarVisible) {
        this.navBarVisible = navBarVisible;
    }

    void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    void setNavBarHeight(int navBarHeight) {
        this.navBarHeight = navBarHeight;
    }

    void setCutoutHeight(int cutoutHeight) {
        this.cutoutHeight = cutoutHeight;
    }

    void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }
}
