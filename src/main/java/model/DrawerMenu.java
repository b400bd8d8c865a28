package model;

/**
 * One group row of the navigation drawer: its title and its icon's drawable id.
 */
public class DrawerMenu {

    private String name;
    private int icon;

    public DrawerMenu(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
