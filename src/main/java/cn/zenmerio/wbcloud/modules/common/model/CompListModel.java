package cn.zenmerio.wbcloud.modules.common.model;

/**
 * A company row of the company list; ExpandableItem shows its name.
 */
public class CompListModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
