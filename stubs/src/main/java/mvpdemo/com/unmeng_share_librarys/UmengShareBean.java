/*
 * Plain stand-in for the maker's Umeng share wrapper bean (the wrapper and the Umeng SDK are not
 * rebuilt): holds what a page asks to share (title, text, link, image address).
 */
package mvpdemo.com.unmeng_share_librarys;

public class UmengShareBean {

    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
