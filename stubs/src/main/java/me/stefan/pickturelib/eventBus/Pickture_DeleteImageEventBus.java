/*
 * Stand-in for me.stefan.pickturelib's Pickture_DeleteImageEventBus (the picture picker library
 * is not served): EventBus event posted by ViewPagerActivity when a picture is deleted there;
 * receive marks that a subscriber has handled it.
 */
package me.stefan.pickturelib.eventBus;

public class Pickture_DeleteImageEventBus {

    private final String picPath;
    private boolean receive;

    public Pickture_DeleteImageEventBus(String picPath) {
        this.picPath = picPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
