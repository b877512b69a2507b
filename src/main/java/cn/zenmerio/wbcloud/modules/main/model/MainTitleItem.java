package cn.zenmerio.wbcloud.modules.main.model;

public class MainTitleItem extends MainNavigateMultiItem {

    public boolean showMoreButton;
    /**
     * Hides the inherited title, which stays null, so code reading through the parent type sees no
     * header text.
     */
    public String title;

    public MainTitleItem(String title, boolean showMoreButton) {
        super(3);
        this.title = title;
        this.showMoreButton = showMoreButton;
    }
}
