/*
 * ImageView that can be moved by a CurvePoint, setting its X and Y translation from the point's
 * coordinates.
 */
package app.ui.translate;

import android.content.Context;
import android.widget.ImageView;

import app.ui.animation.bezier.CurvePoint;

public class TranslatableImageView extends ImageView {

    public TranslatableImageView(Context context) {
        super(context);
    }

    public void setTranslation(CurvePoint point) {
        setTranslationX(point.pointX);
        setTranslationY(point.pointY);
    }

}
