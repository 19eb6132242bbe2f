/*
 * Plain holder for one notification: each setter stores its value as given and each getter returns
 * it unchanged, with most accessor names continuing in lower case after get or set. The ints id
 * and isclose start at 0, and the strings stay null until set.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

/**
 * One notification of the inbox (a noti_cal or save_noti row) as Noti_Search lists it.
 */
public class Item_noti {
    private int id;
    private String title;
    private String message;
    private String msgType;
    /**
     * An int rather than a boolean, so callers compare it with a number.
     */
    private int isclose;
    private String bm;
    private String url;
    private String ntype;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    public String getmsgType() {
        return msgType;
    }

    public void setmsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getisclose() {
        return isclose;
    }

    public void setisclose(int isclose) {
        this.isclose = isclose;
    }

    public String getbm() {
        return bm;
    }

    public void setbm(String bm) {
        this.bm = bm;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public String getntype() {
        return ntype;
    }

    public void setntype(String ntype) {
        this.ntype = ntype;
    }
}
