/*
 * Lets a view re-skin itself; ViewAttrs then skips its recorded attributes.
 */
package app.skin;

public interface SkinnableView {

    /**
     * 收到应用皮肤通知
     */
    public void applySkin();
}
