package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

/** The zoomable picture view of Maadu_vaanga_virkka, under the name this package uses. */
public class TouchImageView extends brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.TouchImageView {

    public TouchImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
