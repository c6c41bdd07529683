/*
 * Stand-in for com.homemenuviewpager's HomeMenuBean (the menu library is not served): one menu
 * entry: title, link, and its icon either as an image url (menu_icon) or as a drawable resource
 * (menuResource_icon, 0 for none).
 */
package com.homemenuviewpager;

public class HomeMenuBean {

    private String menu_title;
    private String menu_url;
    private String menu_icon;
    private int menuResource_icon;

    public String getMenu_title() {
        return menu_title;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public void setMenu_url(String menu_url) {
        this.menu_url = menu_url;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public int getMenuResource_icon() {
        return menuResource_icon;
    }

    public void setMenuResource_icon(int menuResource_icon) {
        this.menuResource_icon = menuResource_icon;
    }
}
