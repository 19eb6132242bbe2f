/*
 * Holds one forum question's display data: image URL, answer and like counts, poster name and
 * date, heading and a numeric id, set and read through plain accessors.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer;

public class Fourm_class {
    /**
     * The counts are strings, so arithmetic needs parsing first. qus_id is the only numeric field.
     */
    String imageurl,answer_count,like_count,username_qus,userdate_qus,qus_head;
    int qus_id;

    public String getImageurl() {
        return imageurl;
    }

    public String getAnswer_count() {
        return answer_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getUsername_qus() {
        return username_qus;
    }

    public String getUserdate_qus() {
        return userdate_qus;
    }

    public String getQus_head() {
        return qus_head;
    }

    public int getQus_id() {
        return qus_id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setAnswer_count(String answer_count) {
        this.answer_count = answer_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setUsername_qus(String username_qus) {
        this.username_qus = username_qus;
    }

    public void setUserdate_qus(String userdate_qus) {
        this.userdate_qus = userdate_qus;
    }

    public void setQus_head(String qus_head) {
        this.qus_head = qus_head;
    }

    public void setQus_id(int qus_id) {
        this.qus_id = qus_id;
    }
}
