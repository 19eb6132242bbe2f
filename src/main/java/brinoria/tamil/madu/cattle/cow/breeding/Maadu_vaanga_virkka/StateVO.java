package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

/**
 * One row of a multi-select list in the buy screen's filter (district, taluk, category, product):
 * its id, its title and whether it is ticked.
 */
public class StateVO {

    private int id;
    private String title;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
