package annotation.ui;

/**
 * The drawables of one annotation category icon: its carousel image, its grid icon and its graph
 * icon (from the annotation_category_images, annotation_grid_icons and annotation_graph_icons
 * arrays).
 */
public class CategoryIcon {
    public final int drawableRes;
    public final int iconRes;
    public final int graphIconRes;

    public CategoryIcon(int drawableRes, int iconRes, int graphIconRes) {
        this.drawableRes = drawableRes;
        this.iconRes = iconRes;
        this.graphIconRes = graphIconRes;
    }
}
